/*
 * Robolectric tests for four list adapters: game rows, search rows with keyword highlighting,
 * reward cards, and sign records. Rows are either laid out through Screen.list or created and
 * rebound directly with onCreateViewHolder and onBindViewHolder on a bare FrameLayout parent.
 * Beans are built with lenient Gson JSON. Rebinding one holder with different items checks that
 * each bind resets visibility, drawables and text instead of keeping a recycled row's state.
 */
package app.index.adapter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.*;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.*;

import com.google.gson.Gson;
import com.welrivio.R;
import com.welrivio.index.bean.*;
import com.welrivio.user.bean.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.*;

import app.core.base.adapter.AdapterViewHolder;
import app.web.GameItemListener;
import user.sign.adapter.*;

@RunWith(RobolectricTestRunner.class)
public class ListAdaptersTest {
    private final Gson gson = new Gson();
    private final Activity activity = testsupport.Screen.host();

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Returns the View visibility constant, such as VISIBLE or GONE, for comparison.
     */
    private static int shown(View row, int id) {
        return row.findViewById(id).getVisibility();
    }

    @Test
    public void gameRowBindsAndReportsClickAndMenuWithItsGame() {
        GameInfo full = gson.fromJson("{adname:'G1',last_money:'L',showmoney:'9元',task_list:"
                + "{profit:{describe:'PD'},money:{describe:'MD'}}}", GameInfo.class);
        GameInfo none = new GameInfo();
        // This game has a task_list holding only a money entry, with no profit entry.
        GameInfo moneyOnly = gson.fromJson("{task_list:{money:{}}}", GameInfo.class);
        final List<Object> calls = new ArrayList<>();
        GameInfoAdapter adapter = new GameInfoAdapter(Arrays.asList(full, none, moneyOnly), new GameItemListener() {
            public void onGameItemClick(View v, int position, GameInfo item) {
                calls.addAll(Arrays.asList("click", position, item));
            }

            public void onGameItemAction(View v, int position, GameInfo item) {
                calls.addAll(Arrays.asList("action", position, item));
            }
        });
        RecyclerView rv = testsupport.Screen.list(activity, adapter);
        View row0 = rv.getChildAt(0);
        View row1 = rv.getChildAt(1);
        // A full game shows its name, last money, showmoney, and the two task describes, in that
        // order.
        assertEquals("G1 L 9元 PD MD", text(row0, R.id.content) + " " + text(row0, R.id.tip_txt) + " "
                + text(row0, R.id.money) + " " + text(row0, R.id.tixian_text2) + " " + text(row0, R.id.tixian_text4));
        // A game with no fields shows the fixed earned label with 0.00 instead of empty text.
        assertEquals("已赚 ￥ 0.00", text(row1, R.id.tip_txt));
        // Without a task_list, both task rows are hidden.
        assertEquals(View.GONE, shown(row1, R.id.tixian_items_layout));
        assertEquals(View.GONE, shown(row1, R.id.tixian_items1_layout));
        // row 0 recycled for items that miss the task rows
        AdapterViewHolder holder0 = (AdapterViewHolder) rv.getChildViewHolder(row0);
        // Row 0 was bound with both task rows visible. Rebinding it for moneyOnly hides the profit
        // row and shows the money row, and rebinding it for the empty game hides the money row
        // too.
        adapter.onBindViewHolder(holder0, 2);
        assertEquals(View.GONE, shown(row0, R.id.tixian_items_layout));
        assertEquals(View.VISIBLE, shown(row0, R.id.tixian_items1_layout));
        adapter.onBindViewHolder(holder0, 1);
        assertEquals(View.GONE, shown(row0, R.id.tixian_items1_layout));

        row1.findViewById(R.id.content_root).performClick();
        row1.findViewById(R.id.menu_container).performClick();
        // The row click and the menu click each report position 1 and the same bean, in the order
        // they were performed.
        assertEquals(Arrays.asList("click", 1, none, "action", 1, none), calls);
    }

    @Test
    public void searchRowHighlightsKeyword() {
        SearchGameAdapter adapter = new SearchGameAdapter(Arrays.asList(
                gson.fromJson("{title:'Star Wars star',money:'1.5'}", SearchGame.class)));
        // The upper-case keyword still matches "Star" at 0 and "star" at 10, so matching ignores
        // case and marks every occurrence.
        adapter.setKeyword("STAR");
        View row = testsupport.Screen.list(activity, adapter).getChildAt(0);
        Spanned title = (Spanned) ((TextView) row.findViewById(R.id.content)).getText();
        assertEquals("Star Wars star", title.toString());
        ForegroundColorSpan[] spans = title.getSpans(0, title.length(), ForegroundColorSpan.class);
        assertEquals(2, spans.length);
        // "Star Wars " is 10 characters long, so the second span starts at 10.
        assertEquals(10, title.getSpanStart(spans[1]));
        assertEquals(0xFFFF5722, spans[0].getForegroundColor());
        assertEquals("+1.5", text(row, R.id.money));
    }

    @Test
    public void rewardCardImageByStateAndRecordPlusAndArrow() {
        RewardCardAdapter cards = new RewardCardAdapter(Arrays.asList(gson.fromJson(
                "[{data_state:'1'},{data_state:'2'},{data_state:'x'}]", SignSuccessBean.RewardCardBean[].class)));
        // View type 0 with a bare FrameLayout parent is enough to create a card holder.
        AdapterViewHolder holder = cards.onCreateViewHolder(new FrameLayout(activity), 0);
        ImageView state = holder.getView(R.id.card_state);
        int[] expected = {R.drawable.icon_card_suc_get, R.drawable.icon_card_chai, R.drawable.icon_card_unchai};
        for (int i = 0; i < 3; i++) {
            // The same holder is rebound three times. data_state '1' and '2' pick their own icons,
            // and any other value, such as 'x', picks the unopened-card icon.
            cards.onBindViewHolder(holder, i);
            assertEquals(expected[i], shadowOf(state.getDrawable()).getCreatedFromResId());
        }
        // tighter, yet not so tight that the point of "0.30" hides under its neighbours
        float spacing = ((TextView) holder.getView(R.id.card_money)).getLetterSpacing();
        // The letter spacing is negative, but greater than -0.1 em.
        assertTrue(spacing < 0 && spacing > -0.1f);

        SignRecordAdapter records = new SignRecordAdapter(Arrays.asList(gson.fromJson(
                "[{money:'1.5',jump_url:'http://example.com'},{}]", SignRecordBean.RewardNoteBean[].class)));
        holder = records.onCreateViewHolder(new FrameLayout(activity), 0);
        TextView sub = holder.getView(R.id.user_note_sbtitle);
        records.onBindViewHolder(holder, 0);
        assertEquals("+1.5", text(holder.itemView, R.id.user_note_money));
        // Index 2 of getCompoundDrawables is the right-hand drawable. It is set for a record with
        // a jump_url and removed when the holder is rebound for a record without one.
        assertNotNull(sub.getCompoundDrawables()[2]);
        records.onBindViewHolder(holder, 1);
        assertNull(sub.getCompoundDrawables()[2]);
    }
}
