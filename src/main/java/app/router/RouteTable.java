/*
 * Maps type codes, carried as the type query parameter of app links, to fully qualified Activity
 * class names, and defines ready-made navigation links built on the app scheme. The names come
 * from each Activity's getName, so a renamed class keeps its route. The static block fills
 * TYPE_ROUTES when the class loads, and initRoutes copies it into the router's lookup table; until
 * initRoutes runs, the router resolves no type and falls back to the main page. Loading this class
 * reads Router.SCHEME_PREFIX, so the Application must already be set in AppState.
 */
package app.router;

import com.welrivio.activity.activity.ActCenterActivity;
import com.welrivio.activity.activity.DianZhuanTaskActivity;
import com.welrivio.activity.activity.NewbieTaskActivity;
import com.welrivio.activity.activity.PartJobActivity;
import com.welrivio.activity.activity.RewardCardActivity;
import com.welrivio.activity.activity.TopActActivity;
import com.welrivio.ad.ui.ADVideoActivity;
import com.welrivio.applist.ui.CpsHtmlGameActivity;
import com.welrivio.applist.ui.DYNavigationActivity;
import com.welrivio.applist.ui.ListNewAppsActivity;
import com.welrivio.applist.ui.XWGameListActivity;
import com.welrivio.applist.ui.XWGameWebActivity;
import com.welrivio.cpa.ui.activity.CpaDetailsActivity;
import com.welrivio.cpa.ui.activity.CpaNavigationActivity;
import com.welrivio.cpa.ui.activity.CpaPartakeActivity;
import com.welrivio.cpa.ui.activity.CpaTaskListActivity;
import com.welrivio.cpa.ui.activity.CpaWebActivity;
import com.welrivio.cpl.ui.activity.CplTaskDetailActivity;
import com.welrivio.gold.ui.activity.GoldRewardRecordActivity;
import com.welrivio.index.ui.activity.FragContainerActivity;
import com.welrivio.index.ui.activity.MainActivity;
import com.welrivio.index.ui.activity.MyJoinGamesActivity;
import com.welrivio.invite.ui.InviteActActivity;
import com.welrivio.invite.ui.InviteMessegeActivity;
import com.welrivio.invite.ui.InviteRecordActivity;
import com.welrivio.message.activity.MessageActivity;
import com.welrivio.splash.activity.CustomerNavigationActivity;
import com.welrivio.splash.activity.MeiQNavigationActivity;
import com.welrivio.stepcount.ui.WalkCountActivity;
import com.welrivio.user.ui.LoginActivity;
import com.welrivio.user.ui.SignActivity;
import com.welrivio.webview.ui.WebViewActivity;
import com.welrivio.withdrawal.ui.BalanceDetailActivity;
import com.welrivio.withdrawal.ui.WithdrawalActivity;

import java.util.HashMap;

/**
 * 类型到activity的映射表
 */
public class RouteTable{
    /**
     * 导航到全部游戏分类
     */
    public static final String NAV_ALL_GAMES_URL =  Router.SCHEME_PREFIX + "navigation?type=1&content={\"game_category\":\"-99\"}";

    /**
     * 导航到游戏分类
     */
    public static final String NAV_GAME_CATEGORY_URL =  Router.SCHEME_PREFIX + "navigation?type=1&content={\"game_category\":\"-2\"}";

    /**
     * 导航到指定target
     */
    public static final String NAV_TARGET_URL = Router.SCHEME_PREFIX + "navigation?type=1&content={\"target_id\":\"1\"}\"";

    /**
     * 导航到赚钱dialog
     */
    public static final String NAV_ZHUAN_DIALOG_URL = Router.SCHEME_PREFIX + "navigation?type=1&content={\"show_zhuan_dialog\":\"1\"}\"";

    // 主页
    public static final String MAIN_ACTIVITY = MainActivity.class.getName();
    // url
    public static final String WEB_VIEW_ACTIVITY = WebViewActivity.class.getName();
    // 闪玩游戏页面
    public static final String XW_GAME_WEB_ACTIVITY = XWGameWebActivity.class.getName();
    // 我的上车游戏
    public static final String MY_JOIN_GAMES_ACTIVITY = MyJoinGamesActivity.class.getName();
    // 头条活动
    public static final String TOP_ACT_ACTIVITY = TopActActivity.class.getName();
    // 余额提现
    public static final String WITHDRAWAL_ACTIVITY = WithdrawalActivity.class.getName();
    // 颠赚任务
    public static final String DIANZHUAN_TASK_ACTIVITY = DianZhuanTaskActivity.class.getName();
    // 奖励卡
    public static final String REWARD_CARD_ACTIVITY = RewardCardActivity.class.getName();
    // 签到
    public static final String SIGN_ACTIVITY = SignActivity.class.getName();
    // 邀请活动
    public static final String INVITE_ACT_ACTIVITY = InviteActActivity.class.getName();
    // CPA游戏详情
    @Deprecated
    public static final String CPA_DETAILS_ACTIVITY = CpaDetailsActivity.class.getName();
    // CPA
    public static final String CPA_PARTAKE_ACTIVITY = CpaPartakeActivity.class.getName();
    // 网赚豆记录
    public static final String GOLD_REWARD_RECORD_ACTIVITY = GoldRewardRecordActivity.class.getName();
    // 余额明细
    public static final String BALANCE_DETAIL_ACTIVITY = BalanceDetailActivity.class.getName();
    // 邀请信息
    public static final String INVITE_MESSAGE_ACTIVITY = InviteMessegeActivity.class.getName();
    // 邀请记录
    public static final String INVITE_RECORD_ACTIVITY = InviteRecordActivity.class.getName();
    // 登录
    public static final String LOGIN_ACTIVITY = LoginActivity.class.getName();
    // CPA导航
    public static final String CPA_NAVIGATION_ACTIVITY = CpaNavigationActivity.class.getName();
    // AD打开视频
    public static final String AD_VIDEO_ACTIVITY = ADVideoActivity.class.getName();
    // CPA
    public static final String CPA_WEB_ACTIVITY = CpaWebActivity.class.getName();
    // 走路赚钱页面
    public static final String WALK_COUNT_ACTIVITY = WalkCountActivity.class.getName();
    // 赚钱任务列表
    public static final String CPA_TASK_LIST_ACTIVITY = CpaTaskListActivity.class.getName();
    // 闪玩列表
    public static final String XW_GAME_LIST_ACTIVITY = XWGameListActivity.class.getName();
    // CPL任务详情
    public static final String CPL_TASK_DETAIL_ACTIVITY = CplTaskDetailActivity.class.getName();
    // 新手任务
    public static final String NEWBIE_TASK_ACTIVITY = NewbieTaskActivity.class.getName();
    // 兼职赚钱
    public static final String PART_JOB_ACTIVITY = PartJobActivity.class.getName();
    // 新游上线
    public static final String LIST_NEW_APPS_ACTIVITY = ListNewAppsActivity.class.getName();
    // 美Q吧导航页
    public static final String MEIQ_NAVIGATION_ACTIVITY = MeiQNavigationActivity.class.getName();
    // 通用的Fragment容器
    public static final String FRAG_CONTAINER_ACTIVITY = FragContainerActivity.class.getName();
    // CPS的H5小游戏
    public static final String CPS_HTML_GAME_ACTIVITY = CpsHtmlGameActivity.class.getName();
    // 客服导航页
    public static final String CUSTOMER_NAVIGATION_ACTIVITY = CustomerNavigationActivity.class.getName();
    // 消息页面
    public static final String MESSAGE_ACTIVITY = MessageActivity.class.getName();
    // DY导航页
    public static final String DY_NAVIGATION_ACTIVITY = DYNavigationActivity.class.getName();
    //活动中心
    public static final String ACT_CENTER_ACTIVITY = ActCenterActivity.class.getName();

    /**
     * Keyed by the type code as a string, for example "2", not as an integer; the codes are not
     * contiguous, and a code with no entry, such as "4", resolves to null in the router. The map
     * is public and mutable, so entries added before initRoutes are registered too.
     */
    public static HashMap<String, String> TYPE_ROUTES = new HashMap<>();

    static {
        // Code "1" opens the main page, which is also where the router sends any link whose type
        // has no entry.
        TYPE_ROUTES.put("1", MAIN_ACTIVITY);//主页

        // Code "2" is the generic web page; ad clicks that resolve here are logged under an event
        // name ending in ad_click_web.
        TYPE_ROUTES.put("2", WEB_VIEW_ACTIVITY);//Webview
        // Code "3" is the other ad-tracked target: ad clicks that resolve here add
        // ad_click_game_shanwan to the event name.
        TYPE_ROUTES.put("3", XW_GAME_WEB_ACTIVITY);//游戏webview
        TYPE_ROUTES.put("5", MY_JOIN_GAMES_ACTIVITY);//我的上车游戏
        TYPE_ROUTES.put("6", TOP_ACT_ACTIVITY);//头条活动详情
        TYPE_ROUTES.put("8", WITHDRAWAL_ACTIVITY);//现金提现
        TYPE_ROUTES.put("9", SIGN_ACTIVITY);//签到
        TYPE_ROUTES.put("12", DIANZHUAN_TASK_ACTIVITY);//颠赚任务
        TYPE_ROUTES.put("13", REWARD_CARD_ACTIVITY);//奖励卡
        TYPE_ROUTES.put("17", INVITE_ACT_ACTIVITY);//邀请详情
        // The target is marked deprecated but still has an entry, so links carrying type 18 still
        // open it.
        TYPE_ROUTES.put("18", CPA_DETAILS_ACTIVITY);//CPA详情
        TYPE_ROUTES.put("19", CPA_PARTAKE_ACTIVITY);//CPA参与
        TYPE_ROUTES.put("21", GOLD_REWARD_RECORD_ACTIVITY);//网赚豆记录
        TYPE_ROUTES.put("22", BALANCE_DETAIL_ACTIVITY);//余额明细
        TYPE_ROUTES.put("27", INVITE_RECORD_ACTIVITY);//邀请记录
        TYPE_ROUTES.put("28", INVITE_MESSAGE_ACTIVITY);//邀请
        TYPE_ROUTES.put("29", LOGIN_ACTIVITY);//登录
        TYPE_ROUTES.put("30", CPA_NAVIGATION_ACTIVITY);//CPA导航
        TYPE_ROUTES.put("31", AD_VIDEO_ACTIVITY);//广告
        // Only the class is mapped here; the walking flag kept in AppState is not checked on this
        // route.
        TYPE_ROUTES.put("32", WALK_COUNT_ACTIVITY);//走路赚钱
        TYPE_ROUTES.put("33", CPA_WEB_ACTIVITY);//CPA
        TYPE_ROUTES.put("34", CPA_TASK_LIST_ACTIVITY);//赚钱列表（CPA）
        TYPE_ROUTES.put("37", XW_GAME_LIST_ACTIVITY);//闪玩s列表
        TYPE_ROUTES.put("39", CPL_TASK_DETAIL_ACTIVITY);//CPL任务详情
        TYPE_ROUTES.put("44", PART_JOB_ACTIVITY);//兼职赚钱
        TYPE_ROUTES.put("46", LIST_NEW_APPS_ACTIVITY);//新游上线
        TYPE_ROUTES.put("48", MEIQ_NAVIGATION_ACTIVITY);//美Q吧导航页
        // Code "49" is handled specially by the router: its content parameter is not URL-decoded,
        // and launches of this class go into a separate document task.
        TYPE_ROUTES.put("49", CPS_HTML_GAME_ACTIVITY);//CPS的H5小游戏
        TYPE_ROUTES.put("50", FRAG_CONTAINER_ACTIVITY);//容器Activity
        TYPE_ROUTES.put("51", CUSTOMER_NAVIGATION_ACTIVITY);//客服导航页
        TYPE_ROUTES.put("52", MESSAGE_ACTIVITY);//消息列表页面
        TYPE_ROUTES.put("53", DY_NAVIGATION_ACTIVITY);//DY导航页
        TYPE_ROUTES.put("54", NEWBIE_TASK_ACTIVITY); //新手任务
        // Codes are matched exactly as strings, so "055" or " 55" would not match "55".
        TYPE_ROUTES.put("55", ACT_CENTER_ACTIVITY);// 活动中心

    }

    /**
     * Must run before links are resolved; it merges the table into Router.typeToClassMap with
     * putAll, so calling it again is harmless, and any code already registered under the same key
     * is overwritten.
     */
    public static void initRoutes(){
        Router.registerTypeMap(TYPE_ROUTES);
    }


}
