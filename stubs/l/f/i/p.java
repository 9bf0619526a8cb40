// Stand-in for RxHttp's request entry point: paths are resolved against a base URL set once at start-up.
package l.f.i;

public class p {

    private static String baseUrl = "";

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    /** A GET request for baseUrl + path. */
    public static r n(String path) {
        return new r(baseUrl + path);
    }
}
