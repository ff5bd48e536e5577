/*
 * Shows a cancelable confirmation dialog, built once per TipDialog instance and reused across show
 * calls. init creates the binding and Dialog on the first call only and makes the cancel text
 * dismiss it. Each show then rewrites the title, content and confirm handler and shows the dialog.
 * Only after showing does it clear the window background and set the width.
 */
package com.galrozo.ailibrary.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import com.galrozo.ailibrary.databinding.AiDialogTipBinding
import com.galrozo.ailibrary.utils.UIUtils

class TipDialog(private val context: Context) {

    var binding: AiDialogTipBinding? = null
        private set
    var dialog: Dialog? = null
        private set

    private fun init() {
        if (dialog != null) return
        binding = AiDialogTipBinding.inflate(LayoutInflater.from(context))

        dialog = Dialog(context)
        dialog!!.setContentView(binding!!.root)
        dialog!!.setCanceledOnTouchOutside(true)
        dialog!!.setCancelable(true)

        binding!!.tvCancel.setOnClickListener {
            dialog!!.dismiss()
        }
    }

    fun show(tip: String?, listener: OnEventListener?) {
        show("提示", tip, listener)
    }

    fun show(title: String?, tip: String?, listener: OnEventListener?) {
        init()
        binding!!.tvTitle.text = title
        binding!!.tvContent.text = tip
        // The handler is replaced on every show, so confirm dismisses first and then notifies only
        // the latest listener; a null listener just dismisses.
        binding!!.tvSure.setOnClickListener {
            dialog!!.dismiss()
            listener?.onSure()
        }
        dialog!!.show()

        dialog!!.window?.let { window ->
            window.setBackgroundDrawable(null)
            //设置宽度
            val lp = window.attributes
            // The dialog is as wide as the screen minus dip2px(context, 60f).
            val width =
                UIUtils.getScreenWidth(context) - UIUtils.dip2px(context, 60f)
            lp.width = width
            window.attributes = lp
        }
    }

    interface OnEventListener {
        fun onSure()
    }
}
