/*
 * The start screen. Its two buttons open AiImgActivity and AiLoverActivity through their start
 * helpers.
 */
package com.obbedor.aiwnzs.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.obbedor.aiwnzs.R

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the findViewById lookups below can find the buttons.
        setContentView(R.layout.activity_main)
        findViewById<View>(R.id.btn_ai_img).setOnClickListener { AiImgActivity.start(this) }
        findViewById<View>(R.id.btn_ai_lover).setOnClickListener { AiLoverActivity.start(this) }
    }
}
