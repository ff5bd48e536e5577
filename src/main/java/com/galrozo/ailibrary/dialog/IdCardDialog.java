/*
 * Builds a cancelable, full-width dialog from the ID-card layout on first show and reuses it
 * afterwards. It collects an 18-character ID number and a name, then hands both to the caller's
 * listener. init creates the binding and the Dialog only once, so getBinding and getDialog return
 * null until show has run. Each show call sets the title and replaces the confirm handler, so only
 * the latest listener is notified.
 */
package com.galrozo.ailibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.galrozo.ailibrary.databinding.AiDialogIdCardBinding;
import com.galrozo.ailibrary.utils.ToastUtil;

public class IdCardDialog {
    private final Context context;
    private Dialog dialog = null;
    private AiDialogIdCardBinding binding;

    public AiDialogIdCardBinding getBinding() {
        return binding;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public IdCardDialog(Context context) {
        this.context = context;
    }

    private void init() {
        // The binding is built once per instance, so text typed into the fields is kept between
        // shows.
        if (dialog != null) {
            return;
        }
        binding = AiDialogIdCardBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context);
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // Cancel only dismisses the dialog and never calls the listener; tapping outside or
        // pressing back does the same.
        binding.tvCancel.setOnClickListener(view -> dialog.dismiss());
    }

    public void show(@Nullable OnEventListener listener) {
        show("实名认证", listener);
    }

    public void show(String title, @Nullable OnEventListener listener) {
        init();
        binding.tvTitle.setText(title);
        binding.tvSure.setOnClickListener(view -> {
            String idCard = binding.et1.getText().toString();
            String name = binding.et2.getText().toString();
            // The ID is checked first, so with both fields wrong only the ID toast shows. For
            // example, a 17-character entry shows the toast and returns, and the dialog stays
            // open.
            if (TextUtils.isEmpty(idCard) || (idCard.length() != 18)) {
                ToastUtil.showToast(context, "请输入正确的身份证号码");
                return;
            }
            if (TextUtils.isEmpty(name)) {
                ToastUtil.showToast(context, "请输入姓名");
                return;
            }
            // The dialog is dismissed before onSure runs, so the listener sees it already closed.
            dialog.dismiss();
            if (listener != null) {
                listener.onSure(idCard, name);
            }
        });

        // Window changes follow dialog.show(): the default background is cleared and the width is
        // stretched to MATCH_PARENT.
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(null);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);
        }

    }

    public interface OnEventListener {
        /**
         * Receives the raw field text, ID first then name, and is reached only after both checks
         * pass.
         */
        void onSure(String idCardNO, String name);
    }

}
