/*
 * Single callback that shows a prompt with its title, content, jump URL and time.
 */
package app.index.contract;

import app.core.base.BaseView;

public interface PromptView extends BaseView {
    void showPrompt(String title, String content, String jumpUrl, String systime);
}
