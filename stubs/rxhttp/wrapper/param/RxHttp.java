// Stand-in for RxHttp's request entry point: paths are resolved against a base URL set once at start-up.
package rxhttp.wrapper.param;

public class RxHttp {

    private static String baseUrl = "";

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    /** A GET request for baseUrl + path. */
    public static RxHttpNoBodyParam get(String path) {
        return new RxHttpNoBodyParam(baseUrl + path);
    }
}
