package app.core.text.helper;

import android.text.Html;
import android.text.TextUtils;

import com.welrivio.cpa.bean.ResolutionInfo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text helpers: splitting, HTML text, keyword highlight, and image sizes carried in image URLs.
 */
public class HighlightHelper {
    private static final HighlightHelper instance = new HighlightHelper();
    /** "..._750x420.png", "/750x420/", "750*420" in the path. */
    private static final Pattern SIZE_IN_PATH = Pattern.compile("(?<![0-9])([0-9]{1,5})[xX*]([0-9]{1,5})(?![0-9])");
    private static final Pattern WIDTH_PARAM = Pattern.compile("[?&](?:w|width)=([0-9]{1,5})(?![0-9])");
    private static final Pattern HEIGHT_PARAM = Pattern.compile("[?&](?:h|height)=([0-9]{1,5})(?![0-9])");

    public static HighlightHelper getInstance() {
        return instance;
    }

    /** Empty input gives an empty array. */
    public String[] split(String text, String regex) {
        if (TextUtils.isEmpty(text)) {
            return new String[0];
        }
        return text.split(regex);
    }

    public CharSequence formatText(String text) {
        return Html.fromHtml(text == null ? "" : text);
    }

    /** Wraps every occurrence of keyword (ignoring case) in an orange font tag. */
    public String highlight(String title, String keyword) {
        if (title == null) {
            return "";
        }
        if (TextUtils.isEmpty(keyword)) {
            return title;
        }
        Matcher matcher = Pattern.compile(keyword, Pattern.LITERAL | Pattern.CASE_INSENSITIVE).matcher(title);
        return matcher.replaceAll("<font color='#FF5722'>$0</font>");
    }

    public CharSequence format(String html) {
        return Html.fromHtml(html == null ? "" : html);
    }

    /**
     * The width and height the image URL carries (query w/h or width/height, else a WxH in the
     * path), or null when it carries none. isGif does not change the rule.
     */
    public ResolutionInfo getImageResolution(String url, boolean isGif) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        int width = 0;
        int height = 0;
        Matcher w = WIDTH_PARAM.matcher(url);
        Matcher h = HEIGHT_PARAM.matcher(url);
        if (w.find() && h.find()) {
            width = Integer.parseInt(w.group(1));
            height = Integer.parseInt(h.group(1));
        } else {
            int query = url.indexOf('?');
            Matcher size = SIZE_IN_PATH.matcher(query >= 0 ? url.substring(0, query) : url);
            while (size.find()) {
                width = Integer.parseInt(size.group(1));
                height = Integer.parseInt(size.group(2));
            }
        }
        if (width <= 0 || height <= 0) {
            return null;
        }
        ResolutionInfo info = new ResolutionInfo();
        info.setWidth(width);
        info.setHeight(height);
        return info;
    }
}
