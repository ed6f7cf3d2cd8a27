/*
 * Binds search results into rows and highlights the current keyword inside each title. The keyword
 * is read during convert, so setKeyword must be called before rows are bound for the highlight to
 * match the query.
 */
package app.index.adapter;

import android.os.Build;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrivio.R;
import com.welrivio.base.adapter.BaseQuickAdapter;
import com.welrivio.index.bean.SearchGame;
import com.welrivio.util.ScreenUtils;

import app.core.base.adapter.AdapterViewHolder;
import app.core.text.helper.HighlightHelper;
import app.core.utils.ImageLoader;
import app.core.widget.outline.RoundOutlineProvider;

import java.util.List;

public class SearchGameAdapter extends BaseQuickAdapter<SearchGame, AdapterViewHolder> {
    /**
     * Null until setKeyword is called, and passed to highlight unchanged.
     */
    public String keyword;

    public SearchGameAdapter(@Nullable List<SearchGame> data) {
        super(R.layout.app_item_search_game, data);
    }

    @Override
    public void convert(AdapterViewHolder helper, SearchGame item) {
        if (item == null) {
            return;
        }
        helper.itemView.setTag(item);

        TextView money = helper.getView(R.id.money);
        TextView content = helper.getView(R.id.content);
        String title = item.getTitle();
        // highlight marks the keyword within the title, and format turns that result into the
        // styled text for the row.
        CharSequence newTitle = HighlightHelper.getInstance().format(HighlightHelper.getInstance().highlight(title, keyword));
        content.setText(newTitle);
        helper.setText(R.id.desc, item.getSub_title());
        money.getPaint().setFakeBoldText(true);
        // Prefixed with a plus sign, so a money value of "1.5" shows as "+1.5".
        money.setText("+" + item.getMoney());
        ImageView icon = helper.getView(R.id.icon);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            icon.setOutlineProvider(new RoundOutlineProvider(ScreenUtils.dpToPxRounded(12.0F)));
        }
        ImageLoader.getInstance().loadImage(icon, item.getIcon());
    }

    /**
     * Rows that are already bound are not rebound here; they update only on their next convert.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
