/*
 * Reuses the bind-phone form and checks, sending the number to `VerifyPhoneHelper` instead.
 */
package com.welrivio.user.ui;

import user.account.manager.VerifyPhoneHelper;

/**
 * 验证手机号：与绑定页相同的输入，号码发给 VerifyPhoneHelper 的 subject。
 */
public class VerifyPhoneActivity extends BindPhoneActivity {

    @Override
    protected void deliver(String phone) {
        VerifyPhoneHelper.getInstance().getOrCreateSubject().onNext(phone);
    }
}
