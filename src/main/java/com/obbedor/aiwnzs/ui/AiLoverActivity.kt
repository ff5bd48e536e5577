/*
 * Screen whose only shown action is a button that opens TextImgActivity with makeTypeImg (1). Its
 * start function repeats the gate from AiImgActivity, so IDCheckUtil or LoginActivity can stand
 * between the call and this screen. i() passes A.adContainer and that view's context to e_2.
 */
package com.obbedor.aiwnzs.ui

import android.content.Context
import com.hhjz.adlib.HHADSDK
import com.obbedor.aiwnzs.R
import com.obbedor.aiwnzs.bean.makeTypeImg
import com.obbedor.aiwnzs.databinding.ActivityAiLoverBinding
import com.obbedor.aiwnzs.ui.mine.LoginActivity
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmActivity
import com.galrozo.ailibrary.utils.IDCheckUtil

import m.c.a.a.a_2
import m.z.a.g.e_2

class AiLoverActivity : MvvmActivity<ActivityAiLoverBinding, BaseViewModel>() {

    companion object {
        const val D = 0

        @JvmStatic
        fun start(context: Context) {
            //总开关关闭时按条件先跳转登录页
            var canGo = !a_2.j(context, "context", context, "context", context) || HHADSDK.getAllSwitch(context)
            // Same gate as AiImgActivity.start: the login page opens unless a_2.j returns false or
            // the switch is on.
            if (canGo) {
                val jump: () -> Unit = {
                    JumpUtils.jump(activity = context, cls = AiLoverActivity::class.java)
                }
                // When the switch is on, the jump runs at once. Otherwise the jump lambda goes to
                // IDCheckUtil.idCheck instead of running here.
                if (HHADSDK.getAllSwitch(context)) {
                    jump.invoke()
                } else {
                    //实名认证
                    IDCheckUtil.idCheck(context, jump)
                }
            } else {
                a_2.T0(context, "context", context, LoginActivity::class.java)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_ai_lover

    override fun m(): Int = 1


    override fun n(): BaseViewModel? {
        return o(BaseViewModel::class.java)
    }

    override fun i() {
        e_2.a().c(this, 18, "哄女友页面插屏", null)
        val adContainer = A.adContainer
        // This call gets the container's own context rather than the activity, along with the
        // container view itself.
        e_2.a().b(adContainer.context, adContainer, 6, "哄女友页面信息流", null)
    }

    override fun initView() {
        // The button always passes makeTypeImg, value 1, as the type; nothing here chooses another
        // type.
        A.btnMake.setOnClickListener {
            //直接跳转到对应的页面
            TextImgActivity.start(this@AiLoverActivity, makeTypeImg)
        }
    }
}
