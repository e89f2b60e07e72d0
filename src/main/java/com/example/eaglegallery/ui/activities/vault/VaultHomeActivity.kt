/*
 * Vault landing screen that inflates its layout and hands taps on the photos card to
 * DelegatingClickListener.
 */
package com.example.eaglegallery.ui.activities.vault

import app.gallery.adapters.DelegatingClickListener
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView

class VaultHomeActivity : AppCompatActivity() {
    lateinit var cvPhotos: CardView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131558450)
        cvPhotos = findViewById(2131362172)
        val cvVault: CardView = findViewById(2131362173)
        cvPhotos.setOnClickListener(DelegatingClickListener(this, 13))
    }

    companion object {
    const val defaultPosition: Int = 0
    }
}
