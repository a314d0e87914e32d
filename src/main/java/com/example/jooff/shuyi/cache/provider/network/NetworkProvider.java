/*
 * Runs each translation request on a new background thread, fetching a JSON object over HTTP and
 * turning it into a SearchResult. fetch handles the connection and status codes, parse maps the
 * known keys onto the result, and every outcome is posted to the main looper, so the callback runs
 * on the UI thread. Subclasses pick the path and some set the language sent as the to parameter.
 */
package com.example.jooff.shuyi.cache.provider.network;

import android.os.Handler;
import android.os.Looper;

import com.example.jooff.shuyi.cache.CacheApi.Callback;
import com.example.jooff.shuyi.cache.CacheApi.Resolver;
import com.example.jooff.shuyi.cache.model.SearchResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Client of the translation web service: GET {server}{path}?q=text[&to=lan], answered with a JSON
 * object keyed by SearchResult's properties. The other providers only change the path.
 */
public class NetworkProvider implements Resolver {
    /** Base address of the service, handed on by MyApp from the translation_server setting. */
    public static String server = "http://localhost:8765/";
    /** Result language, sent only by the providers that take a source. */
    protected String lan;

    protected String path() {
        return "network";
    }

    @Override
    public void resolve(String original, Callback callback) {
        // The text goes into the query as given, and transform produces its UTF-8 URL-encoded
        // form; with lan set to "en", for example, the request is {server}search?q=word&to=en.
        String url = server + path() + "?q=" + original + (lan == null ? "" : "&to=" + lan);
        // Bound to the main looper, so the answer reaches the UI thread whichever thread called
        // resolve.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                SearchResult result = fetch(url);
                main.post(() -> {
                    if (result == null) {
                        // Error code 1 means no answer: a 404 or an empty JSON object.
                        callback.onError(1);
                    } else {
                        callback.onResult(result);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                // Error code 2 covers network, timeout, HTTP status and JSON failures.
                main.post(() -> callback.onError(2));
            }
        }).start();
    }

    private SearchResult fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Waits 5 s to connect and 10 s for each read, so a stalled server ends in onError(2).
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        try {
            int status = connection.getResponseCode();
            if (status == HttpURLConnection.HTTP_NOT_FOUND) {
                return null;
            }
            if (status != HttpURLConnection.HTTP_OK) {
                // Any status other than 200 or 404 becomes an exception and thus error code 2.
                throw new IllegalStateException("HTTP " + status);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            }
            // The whole body is decoded as UTF-8 before parsing; a body that is not a JSON object
            // throws.
            JSONObject json = new JSONObject(body.toString("UTF-8"));
            // An empty object {} counts as no result.
            return json.length() == 0 ? null : parse(json);
        } finally {
            // Runs after each outcome, including the null returns and exceptions.
            connection.disconnect();
        }
    }

    private static SearchResult parse(JSONObject json) {
        SearchResult result = new SearchResult();
        // A null fallback leaves absent keys as null rather than empty strings.
        result.setOriginal(json.optString("original", null));
        result.setResult(json.optString("result", null));
        result.setPronunciation(json.optString("pronunciation", null));
        result.setExplanation(json.optString("explanation", null));
        result.setExample(json.optString("example", null));
        result.setTranslation(json.optString("translation", null));
        result.setNote(json.optString("note", null));
        result.setSource(json.optString("source", null));
        result.setSynonyms(list(json.optJSONArray("synonyms")));
        result.setAntonyms(list(json.optJSONArray("antonyms")));
        return result;
    }

    private static List<String> list(JSONArray array) {
        if (array == null) {
            // An absent key, or one that does not hold an array, gives null rather than an empty
            // list.
            return null;
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }

    @Override
    public String transform(String original) {
        try {
            // Encodes spaces as + and reserved characters as %XX escapes; for example, "a b"
            // becomes "a+b".
            return URLEncoder.encode(original, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java guarantees UTF-8 support, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
