/*
 * View binding for the ai_dialog_tip layout. inflate creates the views with no parent, and the
 * constructor finds the title, content and two button texts once. The dialog code sets text and
 * click handling on these fields and shows getRoot.
 */
package com.galrozo.ailibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galrozo.ailibrary.R;

public final class AiDialogTipBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvSure;
    @NonNull
    public final TextView tvCancel;

    private AiDialogTipBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.tvTitle = rootView.findViewById(R.id.tv_title);
        this.tvContent = rootView.findViewById(R.id.tv_content);
        this.tvSure = rootView.findViewById(R.id.tv_sure);
        this.tvCancel = rootView.findViewById(R.id.tv_cancel);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AiDialogTipBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is returned detached and its layout params are left unset until
        // it is added somewhere.
        return new AiDialogTipBinding(inflater.inflate(R.layout.ai_dialog_tip, null, false));
    }
}
