/*
 * Subclass that adds nothing, so all behavior comes from WeiXinEntryActivity.
 */
package com.welrivio.capture.counterpart.wxapi;

import com.welrivio.wx.view.WeiXinEntryActivity;

public class WXEntryActivity extends WeiXinEntryActivity {
}
