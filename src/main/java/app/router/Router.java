/*
 * Turns app links and class names into Intents and starts them from the application context. A
 * link whose scheme equals the app scheme, ignoring case, and whose host is jump or navigation is
 * flattened by parseUrlParams into a map; its type code is resolved through typeToClassMap, which
 * RouteTable.initRoutes fills, and every map entry becomes a string extra. Any other link is
 * handed to the system as a view action. The openUrl variants differ only in ad event logging and
 * in asking the intercept helper first when login or sign-in is needed. Static fields read the
 * Application at class load, so AppState.setApplication must run first.
 */
package app.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;

import app.core.AppState;
import app.index.intercept.InterceptDialogHelper;
import app.util.ActivityUtils;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class Router {

    // app scheme string resource
    public static final String APP_SCHEME = AppState.getApplication().getString(2131558650);

    /**
     * The prefix of every app link, for example the scheme followed by ://jump?type=2&content=...
     */
    public static final String SCHEME_PREFIX = APP_SCHEME + "://";

    /**
     * An application context rather than an Activity, which is why startActivity(Intent) always
     * adds FLAG_ACTIVITY_NEW_TASK.
     */
    public static Context appContext = AppState.getApplication();

    /**
     * Stays empty until registerTypeMap is called, and every type lookup shares it.
     */
    public static HashMap<String, String> typeToClassMap = new HashMap<>();

    public static Intent createIntent(String clsPath){
        Intent intent = new Intent();
        intent.setClassName(appContext, clsPath);
        return intent;
    }

    /**
     * Extras are name/value pairs in order: ("id","5","from","push") puts id=5 and from=push,
     * while an odd count such as three drops all extras and returns the bare intent.
     */
    public static Intent createIntentWithExtras(String clsPath, String... extras){
        Intent intent = createIntent(clsPath);
        if(extras == null || extras.length % 2 != 0){
            return intent;
        }else{
            for(int i = 0; i < extras.length; i+=2){
                intent.putExtra(extras[i], extras[i+1]);
            }
        }
        return intent;
    }

    public static Intent createJumpIntent(String url){
        return Router.buildJumpIntent(url, false, "");
    }

    public static Intent buildJumpIntent(String url, boolean isAd, String from){
        Intent intent = new Intent();
        HashMap urlParams = parseUrlParams(url);
        String type = (String)urlParams.get("type");
        String appActivity = resolveActivityClass(type);
        // Ad clicks are counted with Umeng only when the type resolves. The event name is from
        // plus a suffix for the two tracked targets, so from "banner_" with the web page gives
        // banner_ad_click_web; any other target logs from unchanged.
        if(isAd && !TextUtils.isEmpty(appActivity)){
            if(TextUtils.isEmpty(from)){
                from = "";
            }
            if(RouteTable.XW_GAME_WEB_ACTIVITY.equals(appActivity)){
                from += "ad_click_game_shanwan";
            }else if(RouteTable.WEB_VIEW_ACTIVITY.equals(appActivity)){
                from += "ad_click_web";
            }
            MobclickAgent.onEvent(AppState.getApplication().getApplicationContext(), from);
        }
        if(!TextUtils.isEmpty(appActivity)){
            intent.setClassName(appContext, appActivity);
        }else{
            // A missing or unknown type falls back to the main page, and CLEAR_TOP removes the
            // activities above it if it is already in the task.
            intent.setClassName(appContext, RouteTable.MAIN_ACTIVITY);
            // clear activity
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        // Copies every parsed parameter as a string extra, including type itself and each key from
        // the content JSON.
        Iterator<String> keys = urlParams.keySet().iterator();
        while (keys.hasNext()){
            String key = keys.next();
            intent.putExtra(key, (String)urlParams.get(key));
        }
        return intent;
    }

    public static Intent buildNavigationIntent(HashMap<String, String> params){
        return buildNavigationIntent(params, appContext);
    }

    /**
     * Resolves the type like buildJumpIntent, but from a map that is already parsed, with no ad
     * logging and no CLEAR_TOP on the main-page fallback; params must not be null.
     */
    public static Intent buildNavigationIntent(HashMap<String, String> params, Context context){
        Intent intent = new Intent();
        String type = params.get("type");
        String activity = resolveActivityClass(type);
        if(!TextUtils.isEmpty(activity)){
            intent.setClassName(context, activity);
        }else{
            intent.setClassName(context, RouteTable.MAIN_ACTIVITY);
        }
        Iterator<String> keys = params.keySet().iterator();
        while (keys.hasNext()){
            String key = keys.next();
            intent.putExtra(key, params.get(key));
        }
        return intent;
    }

    public static String resolveActivityClass(String type){
        return typeToClassMap.get(type);
    }

    public static void registerTypeMap(HashMap<String, String> typeMap){
        typeToClassMap.putAll(typeMap);
    }

    public static boolean isDeepLink(String url){
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if(scheme != null && !scheme.contains("http"))
            return true;
        return false;
    }


    /**
     * 解析url中的type和content参数
     */
    public static HashMap parseUrlParams(String urlParams) {
        String content = null;
        HashMap map = new HashMap();
        Uri uri = Uri.parse(urlParams);
        String type = uri.getQueryParameter("type");
        map.put("type", type);
        try {
            // Finds the first occurrence of the text content anywhere in the link and skips it
            // plus one character, the equals sign, so the content value runs to the end of the
            // link and must come last.
            int idx = urlParams.indexOf("content");
            if(idx > -1){
                content = urlParams.substring(idx + "content".length() + 1);
                // Type 49 keeps its content undecoded, and every other type is URL-decoded:
                // %7B%22url%22%3A%22x%22%7D becomes {"url":"x"}, which the loop below flattens
                // into url=x alongside type.
                if(!"49".equals(type)){
                    content = URLDecoder.decode(content, "UTF-8");
                }

            }
            if (!TextUtils.isEmpty(content)) {
                JSONObject jsonObject = new JSONObject(content);
                for (Iterator iterator = jsonObject.keys(); iterator.hasNext();) {
                    String key = (String) iterator.next();
                    map.put(key, jsonObject.optString(key));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If decoding or JSON parsing fails, the raw content text is kept under the key
            // content so it is not lost.
            if(!TextUtils.isEmpty(content)){
                map.put("content", content);
            }
        }
        return map;
    }

    public static void openUrl(String url) {
        openUrlWithEvent(url, false, "");
    }

    /**
     * 具备登录和签到能力
     */
    public static void openUrlWithSignCheck(String url, Activity activity) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        Intent intent = null;
        if (APP_SCHEME.equalsIgnoreCase(uri.getScheme())) {
            HashMap params = parseUrlParams(url);
            if ("jump".equalsIgnoreCase(uri.getHost())) {
                String type = (String) params.get("type");
                if (!TextUtils.isEmpty(type)) {
                    intent = buildJumpIntent(url, false, "");
                }
            } else if ("navigation".equalsIgnoreCase(uri.getHost())) {
                // Adds intent=navigation to the extras; jump links get no such marker.
                params.put("intent", "navigation");
                String type = (String) params.get("type");
                if (!TextUtils.isEmpty(type)) {
                    intent = buildNavigationIntent(params);
                }
            }
            if (intent != null) {
                // need_sign comes from the link's content JSON; when it is 1 and the intercept
                // helper shows its page for this activity, the launch is abandoned.
                if("1".equals(intent.getStringExtra("need_sign"))){
                    InterceptDialogHelper interceptDialogHelper = InterceptDialogHelper.getInstance();
                    if(interceptDialogHelper.tryShowInterceptPage(activity)){
                        return;
                    }
                }
                startActivity(intent);
            }
        } else {
            try {
                // Links outside the app scheme go to the system; if nothing can handle them, the
                // exception is printed and nothing opens.
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 登录态判断
     */
    public static void openUrlWithLoginCheck(String url, boolean needLogin, Context context){
        // The check runs only when needLogin is set; if the helper shows its page the link is not
        // opened, otherwise it opens as openUrl would open it.
        if(needLogin){
            AppCompatActivity activity = ActivityUtils.getActivity(context);
            InterceptDialogHelper interceptDialogHelper = InterceptDialogHelper.getInstance();
            boolean interceptd = interceptDialogHelper.tryShowInterceptPage(activity);
            if(interceptd){
                return;
            }
        }
        openUrlWithEvent(url, false, "");
    }

    public static void openUrlWithEvent(String url, boolean isAd, String from){
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        if (APP_SCHEME.equalsIgnoreCase(uri.getScheme())) {
            HashMap params = parseUrlParams(url);
            // A host other than jump or navigation, or a link without a type, opens nothing.
            if ("jump".equalsIgnoreCase(uri.getHost())) {
                String type = (String) params.get("type");
                if (!TextUtils.isEmpty(type)) {
                    Intent intent = buildJumpIntent(url, isAd, from);
                    startActivity(intent);
                }
            } else if ("navigation".equalsIgnoreCase(uri.getHost())) {
                params.put("intent", "navigation");
                String type = (String) params.get("type");
                if (!TextUtils.isEmpty(type)) {
                    Intent intent = buildNavigationIntent(params);
                    startActivity(intent);
                }
            }
        } else {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void startActivity(String clsPath){
        Router.startActivity(Router.createIntent(clsPath));
    }

    public static void startActivity(String clsPath, String... extras){
        Router.startActivity(Router.createIntentWithExtras(clsPath, extras));
    }

    public static void startActivity(Intent intent){
        // The CPS H5 game class gets NEW_DOCUMENT and MULTIPLE_TASK, so each launch opens its own
        // task instead of reusing an existing one.
        if(intent.getComponent() != null && intent.getComponent().getClassName().equals(RouteTable.CPS_HTML_GAME_ACTIVITY)){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        }else {
            // Needed because the launch goes through the application context, not through an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        }
        appContext.startActivity(intent);
    }
}
