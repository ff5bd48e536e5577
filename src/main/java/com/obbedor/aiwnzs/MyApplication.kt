/*
 * Connects the app to the library at startup and keeps the real-name flag. onCreate stores the app
 * in AiSdk as both application and aiInit, registers for EventBus events, then starts the
 * sensitive-word download. isChecked reads KEY_SHI_MING from the private "user" preferences, and
 * onRefreshShiMing sets that key.
 */
package com.obbedor.aiwnzs

import android.app.Application
import android.content.Context
import com.galrozo.ailibrary.AiInit
import com.galrozo.ailibrary.AiSdk
import com.galrozo.ailibrary.bean.RefreshShiMing
import com.galrozo.ailibrary.utils.SensitiveWordManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MyApplication : Application(), AiInit {

    override fun onCreate() {
        super.onCreate()
        // Both fields are set before the download starts, because library calls go through AiSdk.
        AiSdk.application = this
        AiSdk.aiInit = this
        EventBus.getDefault().register(this)
        SensitiveWordManager.downloadSensitiveWord()
    }

    override fun isChecked(context: Context): Boolean =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_SHI_MING, false)

    override val mySensitiveWord: List<String> = listOf("自定义敏感词")

    /**
     * A real-name check passed: later checks are skipped.
     */
    @Subscribe
    fun onRefreshShiMing(event: RefreshShiMing) {
        // apply updates memory at once and writes to disk later, so isChecked returns true
        // straight away.
        getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_SHI_MING, true).apply()
    }

    companion object {
        const val PREFS = "user"
        const val KEY_SHI_MING = "shi_ming"
        const val KEY_LOGIN = "login"
    }
}
