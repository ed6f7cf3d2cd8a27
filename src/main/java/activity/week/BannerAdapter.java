/*
 * Binds banner images into a grid row. Every cell gets the same height, computed once in the
 * constructor from the screen width, the column count and a width/height pair. Each bound item is
 * stored as the row view's tag, so a click listener can read it back.
 */
package activity.week;

import android.os.Build;
import android.support.annotation.Nullable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.welrivio.R;
import com.welrivio.activity.bean.BannerInfo;
import com.welrivio.base.adapter.BaseQuickAdapter;
import com.welrivio.util.ScreenUtils;

import app.core.base.adapter.AdapterViewHolder;
import app.core.utils.ImageLoader;
import app.core.widget.outline.RoundOutlineProvider;

import java.math.BigDecimal;
import java.util.List;

public class BannerAdapter extends BaseQuickAdapter<BannerInfo, AdapterViewHolder> {

    public int itemHeight;

    public BannerAdapter(@Nullable List<BannerInfo> data ,String width,String height,int column) {
        super(R.layout.layout_view_week_banner_item,data);
        // Screen width minus 21dp, split evenly among the columns. For example, on a 1080px screen
        // at 3x density, 21dp is 63px, so two columns give (1080-63)/2 = 508px per cell.
        int screenWidth = ScreenUtils.getScreenWidth()- ScreenUtils.dpToPxRounded(21);
        screenWidth = screenWidth / column;

        // Width and height must be integer strings. A zero width makes the scale infinite, which
        // the BigDecimal constructor rejects with NumberFormatException.
        float orginW = Integer.parseInt(width);
        float orginH = Integer.parseInt(height);
        float scale = orginH / orginW;
        BigDecimal b = new BigDecimal(scale);
        // The ratio is rounded half-up to two decimals. For example, 300x200 gives 0.67, so a
        // 508px cell becomes 340px tall.
        double ratio = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        itemHeight = (int)(screenWidth * ratio);
    }

    @Override
    public void convert(AdapterViewHolder helper, BannerInfo item) {
        if(item!=null){
            ImageView iconImg = helper.getView(R.id.iv_week_ad_banner);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) iconImg.getLayoutParams();
            params.height = itemHeight;
            iconImg.setLayoutParams(params);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                iconImg.setOutlineProvider(new RoundOutlineProvider(ScreenUtils.dpToPxRounded(6)));
            }
            // The tag lets the click handler set in WeekItemAdapter recover this BannerInfo.
            helper.itemView.setTag(item);
            ImageLoader.getInstance().loadImage(iconImg, item.getIcon());
        }
    }
}
