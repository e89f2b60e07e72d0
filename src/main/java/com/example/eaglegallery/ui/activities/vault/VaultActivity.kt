/*
 * Shows vault images from a Room DAO in a four-column grid and stores new files in encrypted form.
 * onCreate attaches MediaAdapter2 with an empty list and starts VaultImageLoader on the IO
 * dispatcher. If the launching intent carries an "images" path list, it also starts
 * VaultFileNamesLoader. showFileNames forwards path and name lists to encryptAndSaveFiles. That
 * method reads each file, encrypts its bytes with CipherUtil, inserts every row with one insertAll
 * and starts a new VaultImageLoader. The pick-media launcher is registered during construction.
 */
package com.example.eaglegallery.ui.activities.vault

import app.gallery.adapters.DelegatingClickListener
import app.gallery.adapters.MediaAdapter2
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import crypto.CipherUtil
import dialogs.DialogDismissListener
import effects.BaseEffect
import app.vault.ImageEntity
import app.vault.VaultFileNamesLoader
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
    /**
     * registerForActivityResult must run before the activity is started, so the launcher is
     * registered in init.
     */
    val pickMediaLauncher: ActivityResultLauncher<Intent>

    init {
        val contract = ActivityResultContracts.StartActivityForResult()
        pickMediaLauncher = this.registerForActivityResult(
            contract,
            DialogDismissListener(this, 24)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131558449)
        recyclerView = findViewById(2131362681)
        tvEmpty = findViewById(2131362980)
        recyclerView.layoutManager = GridLayoutManager(this, 4)
        adapter = MediaAdapter2(2)
        // An empty list lets the adapter be attached before the loader has produced any rows.
        adapter.items = emptyList()
        adapter.context = this
        recyclerView.adapter = adapter
        val imageDao = BaseEffect.getInstance(this).imageDao()
        // Dispatchers.IO keeps the DAO query off the main thread. The scope is not tied to the
        // activity's lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            VaultImageLoader(imageDao, this@VaultActivity).load() }
        findViewById<ImageView>(2131361970).setOnClickListener(DelegatingClickListener(this,
            12))
        // Paths sent by MainActivity's vault action are stored like picked ones.
        val images = intent.getStringArrayListExtra("images")
        if (images != null && images.size > 0) {
            CoroutineScope(Dispatchers.IO).launch { VaultFileNamesLoader(images, this@VaultActivity).load() }
        }
    }

    fun showFileNames(imagePaths: ArrayList<String>, fileNames: ArrayList<String>) {
        encryptAndSaveFiles(imagePaths, fileNames)
    }

    @Throws(NoSuchAlgorithmException::class)
    fun encryptAndSaveFiles(imagePaths: ArrayList<String>, fileName: ArrayList<String>) {
        val imageDao = BaseEffect.getInstance(this).imageDao()
        val keyGenerator = KeyGenerator.getInstance("AES")
        keyGenerator.init(256)
        val secretKey: SecretKey = keyGenerator.generateKey()
        val imageDataList: MutableList<ImageEntity> = ArrayList<ImageEntity>()
        for ((path, name) in imagePaths.zip(
            fileName
        )) {
            try {
                val file = File(path)
                val fis = FileInputStream(file)
                // Starts the buffer at 8192 bytes or the stream's available() estimate, whichever
                // is larger.
                val byteArrayOutputStream = ByteArrayOutputStream(8192.coerceAtLeast(fis.available()))
                val buffer = ByteArray(8192)
                var bytesRead: Int
                // read returns -1 at end of stream, so the loop copies the file in 8 KB chunks
                // until then.
                while ((fis.read(buffer).also { bytesRead = it }) >= 0) {
                    byteArrayOutputStream.write(buffer, 0, bytesRead)
                }
                val bytes = byteArrayOutputStream.toByteArray()
                fis.close()
                // A null result throws NullPointerException. The IOException handler does not
                // catch it, so the whole call ends before insertAll.
                val encryptedBytes = CipherUtil.encrypt(bytes)!!
                imageDataList.add(ImageEntity(0L, name, encryptedBytes))
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // All rows go in one call, which also runs when every file failed and the list is empty.
        imageDao.insertAll(imageDataList)
        val dao = BaseEffect.getInstance(this).imageDao()
        // Reloads the grid so the new rows appear.
        CoroutineScope(Dispatchers.IO).launch {
            VaultImageLoader(dao, this@VaultActivity).load() }
    }
    companion object {
    const val defaultPosition: Int = 0
    }
}
