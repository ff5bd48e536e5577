// Stand-in for the tools library's image-and-title row (not served): a plain horizontal row.
package com.wpf.tools.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ImgTitleItemView extends LinearLayout {
    public ImgTitleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
