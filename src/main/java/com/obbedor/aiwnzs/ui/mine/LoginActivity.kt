/*
 * Sets KEY_LOGIN to true in the private "user" preferences and closes when the login button is
 * pressed, after which a_2.j returns false.
 */
package com.obbedor.aiwnzs.ui.mine

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.obbedor.aiwnzs.MyApplication
import com.obbedor.aiwnzs.R

/**
 * Sign-in is a plain stand-in: the login button marks the user logged in and closes.
 */
class LoginActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        findViewById<View>(R.id.btn_login).setOnClickListener {
            // apply updates memory at once and writes to disk later, so the flag already reads
            // true when the previous screen resumes.
            getSharedPreferences(MyApplication.PREFS, Context.MODE_PRIVATE).edit().putBoolean(MyApplication.KEY_LOGIN, true).apply()
            finish()
        }
    }
}
