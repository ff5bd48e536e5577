/*
 * Screen that shows image categories as tabs, with one AiImgListFragment page per category. start
 * either opens it at once, opens it after IDCheckUtil, or sends the user to LoginActivity instead.
 * initView builds one label list and feeds it both to the tab bar and to the fragment list, so
 * label i and page i come from the same entry.
 */
package com.obbedor.aiwnzs.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hhjz.adlib.HHADSDK
import com.obbedor.aiwnzs.R
import com.obbedor.aiwnzs.databinding.ActivityTabBinding
import com.obbedor.aiwnzs.net.utils.MyFragmentPagerAdapter
import com.obbedor.aiwnzs.ui.fragment.AiImgListFragment
import com.obbedor.aiwnzs.ui.mine.LoginActivity
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmActivity
import com.galrozo.ailibrary.utils.IDCheckUtil

import m.c.a.a.a_2
import m.z.a.g.e_2

class AiImgActivity : MvvmActivity<ActivityTabBinding, BaseViewModel>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            //总开关关闭时按条件先跳转登录页
            var canGo = !a_2.j(context, "context", context, "context", context) || HHADSDK.getAllSwitch(context)
            // Example: a_2.j true with the switch off gives canGo false and opens LoginActivity;
            // a_2.j false with the switch off gives canGo true, but the jump still goes through
            // IDCheckUtil.
            if (canGo) {
                val jump: () -> Unit = {
                    JumpUtils.jump(activity = context, cls = AiImgActivity::class.java)
                }
                // The switch is read again here. When it is on, the jump runs at once; when it is
                // off, the jump lambda is passed to IDCheckUtil.idCheck instead of being invoked
                // here.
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

    override fun getLayoutId(): Int = R.layout.activity_tab

    override fun m(): Int = 1

    override fun n(): BaseViewModel? {
        return o(BaseViewModel::class.java)
    }

    override fun i() {
        e_2.a().c(this, 16, "Ai写真插屏", null)
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        A.root.setBackgroundResource(R.drawable.bg_ai_img)

        A.titleBar.tvTitle.apply {
            text = "Ai写真"
        }
        // Each label is used twice: as a tab text and as the type argument of its page fragment.
        // Renaming an entry therefore also changes the type that fragment receives.
        val imgList: MutableList<String> =
            mutableListOf("全部分类", "氛围感", "高级感", "清冷感", "清纯", "古风")
        // The selected tab shows its line view and uses 15f text. Other tabs use 13f text and hide
        // the line with INVISIBLE, which keeps its space so the layout does not shift.
        A.tabBar.b(imgList, R.layout.item_tab, R.id.tv_tab) { holder: BaseViewHolder, _: String, isSelected: Boolean ->
            holder.getView<View>(com.hhjz.adlib.R.id.line).visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
            holder.getView<TextView>(R.id.tv_tab).textSize = if (isSelected) 15f else 13f
        }
        A.tabBar.a(A.viewPager)

        //设置适配器
        A.viewPager.let { vp ->
            var fragments = imgList.map { text ->
                AiImgListFragment().apply {
                    // Each fragment gets its own label under the key type, in the same order as
                    // imgList.
                    arguments = bundleOf("type" to text)
                }
            }
            // Passes the six fragments, in label order, together with supportFragmentManager.
            vp.adapter = MyFragmentPagerAdapter(supportFragmentManager, fragments)

        }
    }
}
