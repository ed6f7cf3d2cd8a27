/*
 * Builds a phone-entry form in code. On confirm it trims the input, rejects an empty result with a
 * toast, passes the number to `deliver`, and then closes. `deliver` is the one hook that
 * `VerifyPhoneActivity` overrides to send the number to a different helper.
 */
package com.welrivio.user.ui;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.welrivio.base.TopBaseActivity;

import app.core.utils.ToastUtils;
import user.account.manager.BindPhoneHelper;

/**
 * 绑定手机号：输入号码后在 BindPhoneHelper 的 subject 上发出，空号码不接受。
 */
public class BindPhoneActivity extends TopBaseActivity {

    public EditText phoneEdit;
    public Button confirmButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        phoneEdit = new EditText(this);
        phoneEdit.setInputType(InputType.TYPE_CLASS_PHONE);
        phoneEdit.setHint("请输入手机号");
        confirmButton = new Button(this);
        confirmButton.setText("确定");
        // Confirm is the only path that sends a number; leaving by Back sends nothing.
        confirmButton.setOnClickListener(v -> confirm());
        root.addView(phoneEdit);
        root.addView(confirmButton);
        setContentView(root);
    }

    public void confirm() {
        // Trimming makes spaces-only input count as empty. "  138 " becomes "138".
        String phone = phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("请输入手机号");
            return;
        }
        // Delivery happens before `finish()`, so subscribers get the number while this screen is
        // still open.
        deliver(phone);
        finish();
    }

    /**
     * Called only with a non-empty, trimmed number. Subclasses choose the subject it is pushed to.
     */
    protected void deliver(String phone) {
        BindPhoneHelper.getInstance().getOrCreateSubject().onNext(phone);
    }
}
