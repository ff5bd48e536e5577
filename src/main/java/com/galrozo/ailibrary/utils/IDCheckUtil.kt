/*
 * Gates a feature behind real-name verification. idCheck runs the callback at once if AiSdk
 * reports the user as verified. Otherwise it asks for confirmation in a TipDialog and then opens
 * IdCardDialog. The entered ID number and name go to the server, and on success the callback runs
 * and a RefreshShiMing event is posted on the default EventBus.
 */
package com.galrozo.ailibrary.utils

import android.content.Context
import com.galrozo.ailibrary.AiSdk
import com.galrozo.ailibrary.bean.RefreshShiMing
import com.galrozo.ailibrary.dialog.IdCardDialog
import com.galrozo.ailibrary.dialog.TipDialog
import com.galrozo.ailibrary.net.OnResponseListener
import com.galrozo.ailibrary.net.YouMengServerApi
import org.greenrobot.eventbus.EventBus

object IDCheckUtil {

    /**
     * 实名认证
     */
    fun idCheck(context: Context, function: (() -> Unit)? = null) {
        if (isChecked(context)) {
            function?.invoke()
            return
        }
        TipDialog(context)
            .show("当前功能需要实名认证，是否进行实名认证？",
                object : TipDialog.OnEventListener {
                    override fun onSure() {
                        showIdCardDialog(context) {
                            function?.invoke()
                            EventBus.getDefault().post(RefreshShiMing())
                        }
                    }
                })
    }

    /**
     * 是否已实名认证
     */
    fun isChecked(context: Context): Boolean = AiSdk.aiInit?.isChecked(context) ?: false

    /**
     * 显示身份证验证弹窗
     */
    fun showIdCardDialog(context: Context, action: () -> Unit) {
        IdCardDialog(context).show { idCardNO, name ->
            YouMengServerApi.idCardCheck(idCardNO, name, object : OnResponseListener {
                // On failure only a toast appears. action never runs, so the gated feature is
                // skipped and the user must start over.
                override fun onError(errCode: String?, errMsg: String?, msg: String?) {
                    ToastUtil.showToast(context, "验证失败")
                }

                override fun onSuccess(obj: Any?) {
                    ToastUtil.showToast(context, "验证成功")
                    // action runs only after the server reports success, after the toast.
                    action()
                }
            })
        }
    }

}
