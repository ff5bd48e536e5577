/*
 * Wraps an already inflated title bar. bind takes its root and finds tvTitle once, so callers set
 * the title text through the field.
 */
package com.obbedor.aiwnzs.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obbedor.aiwnzs.R;

public final class LayoutTitleBarBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView tvTitle;

    private LayoutTitleBarBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.tvTitle = rootView.findViewById(R.id.tv_title);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * bind does not inflate anything. ActivityTabBindingImpl passes the included title_bar view
     * here.
     */
    @NonNull
    public static LayoutTitleBarBinding bind(@NonNull View rootView) {
        return new LayoutTitleBarBinding(rootView);
    }
}
