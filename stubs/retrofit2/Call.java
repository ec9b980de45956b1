// Stand-in for Retrofit's Call: enqueue(callback) fetches the URL (resolved against the base URL)
// on a worker thread, converts the body and reports on the main looper. IO errors, non-2xx
// statuses and converter errors go to onFailure.
package retrofit2;

import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.URL;

public class Call<T> {
    private final String baseUrl;
    private final String url;
    private final Converter<?> converter;

    Call(String baseUrl, String url, Converter<?> converter) {
        this.baseUrl = baseUrl;
        this.url = url;
        this.converter = converter;
    }

    /**
     * Each enqueue starts a fresh fetch; Retrofit allows only one enqueue per Call and throws on a
     * second.
     */
    @SuppressWarnings("unchecked")
    public void enqueue(Callback<T> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (InputStream in = new URL(new URL(baseUrl), url).openStream()) {
                T body = (T) converter.convert(in);
                main.post(() -> callback.onResponse(this, body));
            } catch (Exception e) {
                main.post(() -> callback.onFailure(this, e));
            }
        }).start();
    }
}
