/*
 * Takes a prompt, rejects it when it is empty or when SensitiveWordUtil flags it, and for the
 * image type sends it through BaiduServerApi.getBaiDuImgResult. tvResult shows the progress text,
 * then the first returned URL or the error message. The type comes from the "type" extra that
 * start puts on the intent.
 */
package com.obbedor.aiwnzs.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.galrozo.ailibrary.bean.BaiduImageRequestMessage
import com.galrozo.ailibrary.bean.BaiduResultResponse
import com.galrozo.ailibrary.net.BaiduServerApi
import com.galrozo.ailibrary.net.OnResponseListener
import com.galrozo.ailibrary.utils.SensitiveWordUtil
import com.galrozo.ailibrary.utils.ToastUtil
import com.obbedor.aiwnzs.R
import com.obbedor.aiwnzs.bean.MakeInfo
import com.obbedor.aiwnzs.bean.makeTypeImg

/**
 * Makes content of one type from a prompt.
 */
class TextImgActivity : AppCompatActivity() {

    companion object {
        /**
         * The model name sent with every image request made from this screen.
         */
        const val IMG_MODEL = "irag-1.0"

        @JvmStatic
        fun start(context: Context, type: Int) {
            // The type travels as the "type" int extra, which onCreate reads back.
            context.startActivity(Intent(context, TextImgActivity::class.java).putExtra("type", type))
        }
    }

    private lateinit var tvResult: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_text_img)
        // Without the extra, the screen behaves as the image type.
        val type = intent.getIntExtra("type", makeTypeImg)
        val etPrompt = findViewById<EditText>(R.id.et_prompt)
        tvResult = findViewById(R.id.tv_result)
        findViewById<TextView>(R.id.btn_make).setOnClickListener {
            // The prompt is trimmed, so a prompt of only spaces counts as empty.
            val prompt = etPrompt.text.toString().trim()
            // The branches are tried in order: the empty check comes before the word check, and a
            // flagged prompt never reaches a request.
            when {
                prompt.isEmpty() -> ToastUtil.showToast(this, "请输入内容")
                SensitiveWordUtil.contains(prompt) -> ToastUtil.showToast(this, "内容包含敏感词，请修改后再试")
                type == makeTypeImg -> makeImg(MakeInfo(type, imgRequest = BaiduImageRequestMessage(IMG_MODEL, prompt)))
            }
        }
    }

    private fun makeImg(makeInfo: MakeInfo) {
        // Shown until the listener replaces it with the result or the error message.
        tvResult.text = "生成中…"
        BaiduServerApi.getBaiDuImgResult(makeInfo.imgRequest, object : OnResponseListener {
            override fun onSuccess(bean: Any?) {
                // Takes the first entry's url and keeps it in makeInfo. A bean of another type or
                // empty data leaves the result null and the view blank.
                makeInfo.result = (bean as? BaiduResultResponse)?.data?.firstOrNull()?.url
                tvResult.text = makeInfo.result
            }

            override fun onError(code: String?, msg: String?, json: String?) {
                // Replaces the progress text; a null msg leaves the view blank.
                tvResult.text = msg
            }
        })
    }
}
