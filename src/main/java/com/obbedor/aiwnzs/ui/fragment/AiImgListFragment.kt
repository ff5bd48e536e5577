/*
 * Builds a centred TextView in code, with no layout file, and shows the "type" argument as its
 * text.
 */
package com.obbedor.aiwnzs.ui.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * One page of the Ai写真 screen, for the category in its "type" argument.
 */
class AiImgListFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            gravity = Gravity.CENTER
            // With no arguments or no "type" key, the text is null and the view shows nothing.
            text = arguments?.getString("type")
        }
}
