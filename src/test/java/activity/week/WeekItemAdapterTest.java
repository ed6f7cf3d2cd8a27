/*
 * A Robolectric test that binds one item of every WeekItemAdapter type inside a host screen's
 * RecyclerView and checks the laid-out views. The beans come from lenient Gson JSON with unquoted
 * keys. The test covers image sizing from a 750-wide design, the rendered rule text, the stage
 * row's buttons and click forwarding, the nested ad grid's size and link, the countdown text, and
 * the recommended-task list.
 */
package activity.week;

import static org.junit.Assert.*;

import android.app.Activity;
import android.support.v7.widget.*;
import android.view.View;
import android.widget.*;

import com.google.gson.Gson;
import com.welrivio.R;
import com.welrivio.activity.bean.ActivityWeekItem;
import com.welrivio.base.adapter.BaseQuickAdapter;
import com.welrivio.user.view.SignRecommendTaskView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.*;

import testsupport.Screen;

@RunWith(RobolectricTestRunner.class)
public class WeekItemAdapterTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void bindsEachItemType() {
        Activity activity = Screen.host();
        // default screen: 320 px wide at density 1
        List<ActivityWeekItem> items = Arrays.asList(new Gson().fromJson("["
                + "{item_type:1,width:'750',height:'300',magin:'1'},{item_type:1,width:'750',height:'300',magin:'0'},"
                + "{item_type:2,text:'<b>R</b>'},"
                + "{item_type:5,item_stage:{current_activity:{activity_stage:'S3'},up_activity:{activity_id:'7'}}},"
                + "{item_type:7,width:'750',height:'300',ad_config:[{jump_url:'http://a.x/1'},{jump_url:'http://a.x/2'}]},"
                + "{item_type:8,count_down:90061},{item_type:9,recommend_ad:[{},{}]}]", ActivityWeekItem[].class));
        WeekItemAdapter adapter = new WeekItemAdapter(items);
        final List<View> clicked = new ArrayList<>();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                clicked.add(view);
            }
        });
        RecyclerView rv = Screen.list(activity, adapter);
        // Each of the seven items yields exactly one child, and all of them are laid out at once.
        assertEquals(items.size(), rv.getChildCount());

        FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) rv.getChildAt(0).findViewById(R.id.item_image).getLayoutParams();
        // With margin '1' the image is 288 wide, leaving 16 px on each side of 320. Its height is
        // 300/750 of 288, which is 115.2, and the expected value is 116.
        assertArrayEquals(new int[]{288, 116, 16, 5}, new int[]{p.width, p.height, p.leftMargin, p.topMargin});
        p = (FrameLayout.LayoutParams) rv.getChildAt(1).findViewById(R.id.item_image).getLayoutParams();
        // With margin '0' the image takes the full 320 px width, and 300/750 of 320 gives exactly
        // 128.
        assertArrayEquals(new int[]{320, 128, 0}, new int[]{p.width, p.height, p.leftMargin});

        // The HTML in text is rendered, so '<b>R</b>' shows as plain "R" beside the fixed title.
        assertEquals("奖励规则 R", text(rv.getChildAt(2), R.id.text_view_market_rule_title) + " "
                + text(rv.getChildAt(2), R.id.text_view_market_rule_content));

        View stage = rv.getChildAt(3);
        assertEquals("游戏赚取S3", text(stage, R.id.tv_stage_month) + text(stage, R.id.tv_stage_number));
        View top = stage.findViewById(R.id.btn_to_top);
        // Only up_activity is given, so the top button is visible and the bottom one is INVISIBLE,
        // which keeps its space in the layout.
        assertEquals(View.VISIBLE, top.getVisibility());
        assertEquals(View.INVISIBLE, stage.findViewById(R.id.btn_to_bottom).getVisibility());
        top.performClick();
        // The button click reaches the adapter's item click listener with the button itself as the
        // view, and the button's tag holds up_activity's id.
        assertEquals(Arrays.asList(top), clicked);
        assertEquals("7", top.getTag());

        // The ad item's row is itself a RecyclerView with one child per ad_config entry.
        RecyclerView ads = (RecyclerView) rv.getChildAt(4);
        assertEquals(2, ads.getChildCount());
        // (320 - 21) / 2 columns * 0.40
        assertEquals(59, ads.getChildAt(1).findViewById(R.id.iv_week_ad_banner).getLayoutParams().height);
        ads.getChildAt(1).performClick();
        // Tapping the second ad starts an activity whose data is that entry's jump_url.
        assertEquals("http://a.x/2", Screen.started().getDataString());

        // 90061 s is 86400 s plus 3661 s, which is 1 day and 01:01:01. The last digit may also
        // read 0 if a second ticks by before the text is read.
        assertTrue(text(rv.getChildAt(5), R.id.time).matches("距结束 1天 01:01:0[01]"));
        SignRecommendTaskView tasks = rv.getChildAt(6).findViewById(R.id.sign_recommend_task_list_banner);
        // Two empty recommend_ad objects still give two items in the nested task view's adapter.
        assertEquals(2, tasks.adapter.getItemCount());
    }
}
