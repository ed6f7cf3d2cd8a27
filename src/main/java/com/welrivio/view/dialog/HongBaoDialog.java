/*
 * Full-screen image popup. Three setters copy the id, title, size strings and image URL from a
 * config bean into setupImage, which sizes the image to the screen width and loads it. show dims
 * the window, reveals the overlay and reports a show event. An image click reports a click and
 * calls onImageClick, and an overlay click calls onCloseClick. getInstance keeps one cached dialog
 * per activity in a static field.
 */
package com.welrivio.view.dialog;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welrivio.base.BaseDialog;
import com.welrivio.splash.bean.UserConfigBean;
import com.welrivio.user.bean.UserPopupWindow;
import com.welrivio.util.ScreenUtils;

import app.core.stats.event.EventTracker;
import app.core.utils.ImageLoader;

import java.math.BigDecimal;

public class HongBaoDialog extends BaseDialog {

    /**
     * Replaced only when getInstance is called from a different activity; until then it holds the
     * last dialog built.
     */
    public static HongBaoDialog instance;
    public ImageView image;
    public ImageView overlayView;
    /**
     * Final pixel size chosen by setupImage; it stays 0 until setupImage runs with a non-empty
     * URL.
     */
    public int height;
    public int width;
    public String imageUrl;
    public ActionListener listener;
    public String popupId;
    public String popupTitle;

    public HongBaoDialog(@NonNull Activity context) {
        super(context, 2131624147);
        setContentView(2131427472);
        // Stretches the window to the full screen in both directions.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
    }

    /**
     * 点击处理
     *
     */
    public interface ActionListener {
        void onImageClick();

        void onCloseClick();
    }

    /**
     * Caches the dialog in a static field. Later calls from the same activity return that same
     * dialog; another activity gets a new one.
     */
    public static HongBaoDialog getInstance(Activity activity){
        if(instance ==null || instance.getActivity() != activity){
            instance = new HongBaoDialog(activity);
        }
        return instance;
    }

    @Override
    public void initViews() {
        overlayView = findViewById(2131231238);
        findViewById(2131231237).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Nothing is reported or called without a listener. The click event carries the
                // same id and title as the show event.
                if (listener != null) {
                    EventTracker.getInstance().reportClick("2",popupId,"0",popupTitle);
                    listener.onImageClick();
                }
            }
        });
        overlayView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only notifies the listener; closing is left to it.
                if (listener != null) {
                    listener.onCloseClick();
                }
            }
        });
    }

    public int getHeight() {
        return this.height;
    }

    public ImageView getImage() {
        return this.image;
    }

    public int getWidth() {
        return this.width;
    }

    /**
     * Clears the dim and hides the overlay; the next show sees the overlay hidden and restores
     * both.
     */
    public void hideOverlay() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.dimAmount = 0.0f;
        getWindow().setAttributes(params);
        overlayView.setVisibility(View.GONE);
    }


    public void setInterceptPage(UserConfigBean.InterceptPageBean page){
        if(page!=null){
            setupImage(page.getId(),page.getTitle(),page.getImg_width(),page.getImg_height(),page.getImage_max(),page.getIntercept_type());
        }
    }

    public void setPopupWindow(UserConfigBean.PopupWindowBean page) {
        if (page != null) {
            setupImage(page.getId(),page.getTitle(),page.getImg_width(),page.getImg_height(),page.getImage_max(), page.getPopup_type());
        }

    }

    public void setUserPopupWindow(UserPopupWindow page) {
        if (page != null) {
            setupImage(page.getId(), page.getTitle(), page.getImg_width(), page.getImg_height(), page.getImage_max(), page.getPopup_type());
        }
    }

    @Override
    public void dismiss(){
        super.dismiss();
    }

    /**
     * The last argument is not read. With an empty URL the image view is left untouched, but the
     * dialog is still made cancelable.
     */
    public final void setupImage(String id, String title, String imgWidth, String imgHeight, String image_max,String popupType) {
        if(!TextUtils.isEmpty(image_max)){
            this.image = findViewById(2131231237);
            this.image.setVisibility(View.VISIBLE);
            this.popupId = id;
            this.popupTitle = title;
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.image.getLayoutParams();
            int screenWidth = ScreenUtils.getScreenWidth();
            int width = screenWidth;
            // Fallback size is the full screen width at a 302:400 ratio. For example, a width of
            // 1080 gives 1080 * 400 / 302 = 1430 after integer division.
            int height = (screenWidth * 400) / 302;
            try {
                // Both values are assigned only after both strings parse, so one bad or null
                // string keeps both defaults.
                int parsedWidth = Integer.parseInt(imgWidth);
                int parsedHeight = Integer.parseInt(imgHeight);
                width = parsedWidth;
                height = parsedHeight;
            } catch (NumberFormatException e) {
                ;
            }

            // Wider images are scaled to the screen width using the height/width ratio rounded to
            // two places. For example, 1200x1600 on a 1080 screen gives 1.33, and 1080 * 1.33 =
            // 1436.4, cast to 1436. Narrower images keep their own size.
            if (width > screenWidth) {
                double scale = new BigDecimal((float) height / width).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                this.width = screenWidth;
                this.height = (int) (screenWidth * scale);
            } else {
                this.width = width;
                this.height = height;
            }
            params.width = this.width;
            params.height = this.height;
            this.imageUrl = image_max;
            this.image.setLayoutParams(params);
            ImageLoader.getInstance().loadImage(this.getContext(), this.image, this.imageUrl, 0, 0);
        }
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
    }

    public HongBaoDialog setListener(ActionListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void show() {
        // Showing first attaches the views, and isShown cannot return true before that.
        super.show();
        if(!overlayView.isShown()){
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.dimAmount = 0.6f;
            getWindow().setAttributes(params);
            overlayView.setVisibility(View.VISIBLE);
            // Reported only when the overlay was hidden, so repeated shows without hideOverlay
            // send no extra event.
            EventTracker.getInstance().reportShow("2",this.popupId,"0",this.popupTitle);
        }
    }
}
