// Stand-in for the tools library's tab bar (not served): a horizontal RecyclerView of titles
// through a BRVAH adapter, kept in step with a ViewPager both ways.
package com.wpf.tools.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TabRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    private var selected = 0
    private var viewPager: ViewPager? = null

    fun b(titles: List<String>, itemLayout: Int, textViewId: Int, convert: (BaseViewHolder, String, Boolean) -> Unit) {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        adapter = object : BaseQuickAdapter<String, BaseViewHolder>(itemLayout, titles.toMutableList()) {
            override fun convert(holder: BaseViewHolder, item: String) {
                holder.setText(textViewId, item)
                convert(holder, item, getItemPosition(item) == selected)
            }
        }.apply {
            setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) = select(position)
            })
        }
    }

    fun a(viewPager: ViewPager) {
        this.viewPager = viewPager
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = select(position)
        })
    }

    private fun select(position: Int) {
        if (position == selected) return
        selected = position
        adapter?.notifyDataSetChanged()
        viewPager?.currentItem = position
    }
}
