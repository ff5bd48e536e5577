/*
 * An AppCompatImageView with the two-argument constructor that layout inflation calls.
 */
package com.obbedor.aiwnzs.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class MyImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs)
