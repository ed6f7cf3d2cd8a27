/*
 * Text helpers for list and detail screens: a null-safe split, HTML to styled text,
 * case-insensitive keyword highlighting that produces HTML for those formatters, and reading an
 * image's width and height from a file or a web address without decoding its pixels. The methods
 * are independent and keep no state.
 */
package app.core.text.helper;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;

import com.welrivio.cpa.bean.ResolutionInfo;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text helpers: splitting, HTML text, keyword highlight, and the size of an image.
 */
public class HighlightHelper {
    public static HighlightHelper instance;

    public static HighlightHelper getInstance() {
        if (instance == null) {
            instance = new HighlightHelper();
        }
        return instance;
    }

    /** Empty input gives an empty array. */
    public String[] split(String text, String regex) {
        if (TextUtils.isEmpty(text)) {
            return new String[0];
        }
        // String.split drops trailing empty strings: split("a,b,,", ",") gives a and b only, while
        // a leading empty piece is kept.
        return text.split(regex);
    }

    public CharSequence formatText(String text) {
        // Null becomes an empty string, so the result is never null.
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
        // LITERAL makes characters such as . or + in the keyword match themselves instead of
        // acting as regex syntax.
        Matcher matcher = Pattern.compile(keyword, Pattern.LITERAL | Pattern.CASE_INSENSITIVE).matcher(title);
        // $0 inserts the text as found, so its case is kept: highlight("Big bigger", "big") wraps
        // Big and big in separate tags and leaves ger outside.
        return matcher.replaceAll("<font color='#FF5722'>$0</font>");
    }

    public CharSequence format(String html) {
        return Html.fromHtml(html == null ? "" : html);
    }

    /**
     * The width and height of the image itself, read from its bounds only (no full decode), from a
     * file path, a file:// address or an http(s) address; null when the image can't be read.
     * isGif does not change the rule.
     */
    public ResolutionInfo getImageResolution(String url, boolean isGif) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is parsed. The size goes into outWidth and outHeight, and no bitmap is
        // returned.
        options.inJustDecodeBounds = true;
        // Web addresses are opened directly, which makes a network request, so this must not run
        // on the main thread for http or https input. Anything else is treated as a local file
        // path.
        try (InputStream in = url.startsWith("http://") || url.startsWith("https://") ? new URL(url).openStream()
                : new FileInputStream(url.startsWith("file://") ? Uri.parse(url).getPath() : url)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
        // When the data is not a readable image, the decoder leaves the sizes at -1, so this check
        // turns that case into null as well.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        ResolutionInfo info = new ResolutionInfo();
        info.setWidth(options.outWidth);
        info.setHeight(options.outHeight);
        return info;
    }
}
