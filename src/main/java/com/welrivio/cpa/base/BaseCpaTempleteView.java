/*
 * Abstract FrameLayout base for CPA template views that holds a presenter, a WebViewListener and a
 * disabled flag, and supplies grid sizing helpers. getSpanCount picks 2 or 3 columns, and
 * getRowHeight and getPadding map that column count to sizes. Subclasses must implement setData
 * and updateState. release drops the listener and detaches the presenter, leaving both null. The
 * remaining hooks have empty or null defaults for subclasses to override.
 */
package com.welrivio.cpa.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.welrivio.cpa.bean.CpaAttributeInfo;
import com.welrivio.cpa.bean.ResolutionInfo;
import com.welrivio.cpa.bean.TempleteItem;
import com.welrivio.cpa.ui.activity.CpaImagePreviewActivity;

import app.core.mvp.BasePresenter;
import app.core.text.helper.HighlightHelper;
import d.core.cpa.listener.WebViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * CPA模板的基类
 */
public abstract class BaseCpaTempleteView<P extends BasePresenter> extends FrameLayout {
    /**
     * Detached and cleared by release, so it is null after that call.
     */
    public P presenter;
    /**
     * Written only through setFunctionDisabled; nothing in this class reads it.
     */
    public boolean functionDisabled;

    public BaseCpaTempleteView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * 设置监听器
     */
    public void setListener(WebViewListener listener) {
        this.listener = listener;
    }

    /**
     * Set to null by release.
     */
    public WebViewListener listener;

    public BaseCpaTempleteView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, passing null attrs and style 0 where they were not
     * given.
     */
    public BaseCpaTempleteView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


    }

    public abstract boolean updateState(boolean mode);

    /**
     * Three columns only when the list has more than 2 items and a multiple of 3. For example, 3,
     * 6 or 9 items give 3, while 4 or 5 items or a null list give 2.
     */
    public int getSpanCount(List<?> list) {
        int spanCount;
        if ((list != null && list.size() > 2) && list.size() % 3 == 0) { // 大于2 且能被3整除则 为3
            spanCount = 3;
        } else { // 其他为 2列
            spanCount = 2;
        }
        return spanCount;
    }

    /**
     * Exactly 2 gives 48; any other value, including 3 or 0, gives 64. The unit is not fixed here.
     */
    public float getRowHeight(int spanCount) {
        float rowHeight;
        if (spanCount == 2) { // 为 2列
            rowHeight = 48;
        } else {
            rowHeight = 64;
        }
        return rowHeight;
    }
    /**
     * Same split as getRowHeight: 2 columns give 36 and anything else gives 48.
     */
    public float getPadding(int spanCount) {
        float padding;
        if (spanCount == 2) { // 为 2列
            padding = 36;
        } else {
            padding = 48;
        }
        return padding;
    }

    /**
     * 返回图片中高度最大者的分辨率，取不到时默认 1080x1920；列表为空时返回空的分辨率
     */
    public ResolutionInfo getMaxResolution(List<String> imageLists) {
        // Width follows the tallest image, not the widest. For example, 1080x1920 and 1440x1600
        // give 1080x1920.
        int maxHeight = 0;
        int width = 0;
        if(imageLists!=null&&imageLists.size()>0){
            for (int i = 0; i < imageLists.size(); i++) {
                ResolutionInfo temp = HighlightHelper.getInstance().getImageResolution(imageLists.get(i),false);
                // Images whose resolution lookup returns null are skipped.
                if(temp!=null) {
                    // Strict less-than keeps the first of several equally tall images.
                    if (maxHeight < temp.getHeight()) {
                        maxHeight = temp.getHeight();
                        width = temp.getWidth();
                    }
                }
            }
            // The two defaults are applied separately, so a found height paired with a zero width
            // keeps that height and gets width 1080.
            if (maxHeight <= 0) {
                maxHeight = 1920;
            }
            if(width<=0){
                width = 1080;
            }
            ResolutionInfo resolution= new ResolutionInfo();
            resolution.setWidth(width);
            resolution.setHeight(maxHeight);
            return resolution;
        }
        return new ResolutionInfo();
    }

    /**
     * 设置数据，需要子类实现
     */
    public abstract void setData(TempleteItem itemInfo);

    public void bindAttributes(String key, CpaAttributeInfo infos) {
    }

    /**
     * setLoading, setAdStatus and bindAttributes have empty bodies, so calling them does nothing
     * unless a subclass overrides them.
     */
    public void setLoading(boolean loading) {
    }

    public void setAdStatus(String status) {
    }

    /**
     * Click handler that opens the preview screen with a one-item list at index 0; a null or empty
     * URL makes the click do nothing.
     */
    public class ImagePreviewClickListener implements OnClickListener{

        public final String imageUrl;

        public ImagePreviewClickListener(String imageUrl){
            this.imageUrl = imageUrl;
        }

        @Override
        public void onClick(View v) {
            if(!TextUtils.isEmpty(imageUrl)) {
                ArrayList<String> list = new ArrayList<>();
                list.add(imageUrl);
                // getContext() is the enclosing view's context, because this is an inner class.
                CpaImagePreviewActivity.start(getContext(), list, 0);
            }
        }
    }

    /**
     * Returns null by default, so callers must handle null when a subclass does not override it.
     */
    public List<String> getTempleteFormBody(){
        return  null;
    };

    public String getTempleteScreenshot(){
        return  null;
    };

    /**
     * Clears the listener first, then detaches the presenter once; a second call finds the
     * presenter null and only clears the listener again.
     */
    public void release() {
        listener = null;
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }

    /**
     * Null until getMainHandler first runs, so read it through that method.
     */
    public Handler mainHandler;

    public Handler getMainHandler() {
        if (mainHandler == null) {
            // Created on the first call, from any thread, and bound to the main looper.
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public void setFunctionDisabled(boolean functionDisabled) {
        this.functionDisabled = functionDisabled;
    }
}
