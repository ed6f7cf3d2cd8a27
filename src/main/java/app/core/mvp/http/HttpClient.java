/*
 * Client behind BasePresenter.request: encodes a string map as a UTF-8 form body, POSTs it with
 * the given headers, reads the whole response as UTF-8 text and parses it with Gson into the
 * requested type. The work happens inside an Observable on the io scheduler, so nothing runs until
 * subscription and the caller picks the thread that receives the result. One shared instance is
 * created with double-checked locking.
 */
package app.core.mvp.http;

import android.content.Context;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Posts a form to the backend and parses the JSON answer with Gson, off the main thread.
 */
public class HttpClient {
    /**
     * Used for both the connect timeout and the read timeout, so a stalled server fails after
     * about 10 seconds at each stage.
     */
    private static final int TIMEOUT_MS = 10000;
    /**
     * volatile is what makes the double-checked creation in getInstance publish a fully built
     * object.
     */
    public static volatile HttpClient instance;
    private final Gson gson = new Gson();

    public static HttpClient getInstance(Context context) {
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient();
                }
            }
        }
        return instance;
    }

    /** Emits the parsed body once; a network failure or a non-2xx status arrives as onError. */
    public <T> Observable<T> request(final String url, final Type type, final Map<String, String> params,
                                     final Map<String, String> headers) {
        return Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                // An empty body makes Gson return null, so subscribers may receive a null item.
                return gson.fromJson(post(url, params, headers), type);
            }
        }).subscribeOn(Schedulers.io());
    }

    private String post(String url, Map<String, String> params, Map<String, String> headers) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            // Set before the custom headers, so a caller's Content-Type header would replace it.
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            for (Map.Entry<String, String> header : headers.entrySet()) {
                conn.setRequestProperty(header.getKey(), header.getValue());
            }
            byte[] body = encode(params).getBytes("UTF-8");
            // The length is in bytes, not characters. A non-ASCII character takes several UTF-8
            // bytes, so body.length is the only correct value here.
            conn.setFixedLengthStreamingMode(body.length);
            OutputStream out = conn.getOutputStream();
            try {
                out.write(body);
            } finally {
                out.close();
            }
            int code = conn.getResponseCode();
            // Example: a 404 becomes an IOException with the status code and URL, which
            // fromCallable turns into onError, and the body is never parsed.
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            InputStream in = conn.getInputStream();
            try {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[4096];
                int n;
                // Reads in 4096-byte chunks until read returns -1, so a body of any length is
                // gathered in full before decoding; decoding chunks one by one could split a
                // multi-byte character.
                while ((n = in.read(chunk)) != -1) {
                    buffer.write(chunk, 0, n);
                }
                return new String(buffer.toByteArray(), "UTF-8");
            } finally {
                in.close();
            }
        } finally {
            // Runs after success or any exception, releasing the connection in both cases.
            conn.disconnect();
        }
    }

    private static String encode(Map<String, String> params) throws IOException {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // The separator goes before every pair except the first. Pairs follow HashMap order,
            // which is unspecified.
            if (form.length() > 0) {
                form.append('&');
            }
            // Example: key name with value a b&c gives name=a+b%26c. URLEncoder turns a space into
            // + and escapes &, so values cannot break the pair structure.
            form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(param.getValue() == null ? "" : param.getValue(), "UTF-8"));
        }
        return form.toString();
    }
}
