package com.example.eaglegallery.ui.activities.vault

import app.gallery.adapters.DelegatingClickListener
import app.gallery.adapters.MediaAdapter2
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.c_2
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.y_2
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import collections.EmptyItems
import collections.ListZipper
import coroutines.CoroutineLauncher
import coroutines.DispatcherPool
import crypto.CipherUtil
import dialogs.DialogDismissListener
import effects.BaseEffect
import app.vault.ImageEntity
import app.vault.VaultImageLoader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.security.NoSuchAlgorithmException
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

class VaultActivity : AppCompatActivity() {
    lateinit var recyclerView: RecyclerView
    lateinit var adapter: MediaAdapter2
    lateinit var tvEmpty: TextView
    val resultLauncher: c_2<*>

    init {
        val contract = y_2(2)
        resultLauncher = this.z(
            DialogDismissListener(this, 24),
            contract
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131558449)
        recyclerView = findViewById(2131362681)
        tvEmpty = findViewById(2131362980)
        recyclerView.layoutManager = GridLayoutManager(4)
        adapter = MediaAdapter2(2)
        adapter.items = EmptyItems.INSTANCE
        adapter.context = this
        recyclerView.adapter = adapter
        val imageDao = BaseEffect.getInstance(this).imageDao()
        CoroutineLauncher.launch(CoroutineLauncher.scopeOf(DispatcherPool.background), null,
            VaultImageLoader(imageDao, this, null), 3)
        findViewById<ImageView>(2131361970).setOnClickListener(DelegatingClickListener(this,
            12))
    }

    @Throws(NoSuchAlgorithmException::class)
    fun encryptAndSaveFiles(imagePaths: ArrayList<String>, fileName: ArrayList<String>) {
        val imageDao = BaseEffect.getInstance(this).imageDao()
        val keyGenerator = KeyGenerator.getInstance("AES")
        keyGenerator.init(256)
        val secretKey: SecretKey = keyGenerator.generateKey()
        val imageDataList: MutableList<ImageEntity> = ArrayList<ImageEntity>()
        for ((path, name) in ListZipper.zip(
            imagePaths,
            fileName
        )) {
            try {
                val file = File(path)
                val fis = FileInputStream(file)
                val byteArrayOutputStream = ByteArrayOutputStream(8192.coerceAtLeast(fis.available()))
                val buffer = ByteArray(8192)
                var bytesRead: Int
                while ((fis.read(buffer).also { bytesRead = it }) >= 0) {
                    byteArrayOutputStream.write(buffer, 0, bytesRead)
                }
                val bytes = byteArrayOutputStream.toByteArray()
                fis.close()
                val encryptedBytes = CipherUtil.encrypt(bytes)!!
                imageDataList.add(ImageEntity(0L, name, encryptedBytes))
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        imageDao.insertAll(imageDataList)
        val dao = BaseEffect.getInstance(this).imageDao()
        CoroutineLauncher.launch(CoroutineLauncher.scopeOf(DispatcherPool.background), null,
            VaultImageLoader(dao, this, null), 3)
    }
    companion object {
    const val defaultPosition: Int = 0
    }
}
