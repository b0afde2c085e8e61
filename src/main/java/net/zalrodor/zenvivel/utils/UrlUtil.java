package net.zalrodor.zenvivel.utils;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the query string of a URL.
 */
public class UrlUtil {

    private UrlUtil() {
    }

    /** The query parameters of url by name (decoded); empty when it has none. */
    public static Map<String, String> URLRequest(String url) {
        Map<String, String> params = new HashMap<>();
        Uri uri = Uri.parse(url);
        if (uri.isOpaque()) {
            return params;
        }
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        return params;
    }
}
