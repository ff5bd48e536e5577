/*
 * View binding for the ai_dialog_id_card layout. inflate builds the layout detached, and the
 * constructor then looks up the title, the two edit fields and the two buttons once, so callers
 * read fields instead of searching again. getRoot gives the view that is placed into a dialog.
 */
package com.galrozo.ailibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galrozo.ailibrary.R;

public final class AiDialogIdCardBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final EditText et1;
    @NonNull
    public final EditText et2;
    @NonNull
    public final TextView tvSure;
    @NonNull
    public final TextView tvCancel;

    private AiDialogIdCardBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.tvTitle = rootView.findViewById(R.id.tv_title);
        this.et1 = rootView.findViewById(R.id.et1);
        this.et2 = rootView.findViewById(R.id.et2);
        this.tvSure = rootView.findViewById(R.id.tv_sure);
        this.tvCancel = rootView.findViewById(R.id.tv_cancel);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AiDialogIdCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root comes back unattached and without
        // layout params, so whoever shows it decides its size.
        return new AiDialogIdCardBinding(inflater.inflate(R.layout.ai_dialog_id_card, null, false));
    }
}
