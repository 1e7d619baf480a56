package com.home.base.util;

/**
 * The one place that reads where the web services live. The system property launcher.service.base
 * (for example "http://127.0.0.1:43210") sends every service call to that server instead, as
 * BASE/HOST/PATH?QUERY; when it is unset or empty, URLs are returned as they are.
 */
public class ServiceHost {

    public static final String PROPERTY = "launcher.service.base";

    public static String url(String url) {
        String base = System.getProperty(PROPERTY);
        if (base == null || base.isEmpty() || url == null) {
            return url;
        }
        int scheme = url.indexOf("://");
        if (scheme < 0) {
            return url;
        }
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        // "https://api.example/a/b?q=1" becomes BASE + "/api.example/a/b?q=1".
        return base + "/" + url.substring(scheme + 3);
    }
}
