// Stand-in for RxHttp's GET request: query parameters, then a real HTTP GET whose JSON body Gson turns
// into the asked class, on Schedulers.io().
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class RxHttpNoBodyParam {

    private final String url;
    private final StringBuilder query = new StringBuilder();

    RxHttpNoBodyParam(String url) {
        this.url = url;
    }

    /** Adds a query parameter. */
    public RxHttpNoBodyParam add(String key, Object value) {
        if (query.length() > 0) {
            query.append('&');
        }
        query.append(URLEncoder.encode(key, StandardCharsets.UTF_8)).append('=')
                .append(URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8));
        return this;
    }

    /**
     * Emits the parsed body once and completes; a non-2xx status, an I/O failure or a body that does
     * not parse is an error.
     */
    public <T> Observable<T> asClass(Class<T> type) {
        String target = url + "?" + query;
        return Observable.fromCallable(() -> get(target, type)).subscribeOn(Schedulers.io());
    }

    private static <T> T get(String target, Class<T> type) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
        try {
            int status = connection.getResponseCode();
            if (status / 100 != 2) {
                throw new IOException("HTTP " + status + " for " + target);
            }
            try (Reader body = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                return new Gson().fromJson(body, type);
            }
        } finally {
            connection.disconnect();
        }
    }
}
