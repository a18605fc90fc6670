/*
 * Splits a deep link string with java.net.URI into scheme, authority, still-encoded path and
 * decoded query map, or returns null when it can't. DeepLinkRoute matches these parts against its
 * pattern.
 */
package linkrouting;

import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A deep link split into scheme, host, path and query parameters.
 */
public final class ParsedUri {
    public final String scheme;
    public final String host;
    public final String path;
    public final Map<String, String> query;

    private ParsedUri(String scheme, String host, String path, Map<String, String> query) {
        this.scheme = scheme;
        this.host = host;
        this.path = path;
        this.query = query;
    }

    /**
     * Returns null for a null string or one that is not an absolute URI with a host.
     */
    public static ParsedUri parse(String uri) {
        if (uri == null) {
            return null;
        }
        URI parsed;
        try {
            parsed = new URI(uri);
        } catch (Exception e) {
            return null;
        }
        // A relative link, or an opaque one such as mailto:x, has no authority, so it is refused.
        if (parsed.getScheme() == null || parsed.getAuthority() == null) {
            return null;
        }
        Map<String, String> query = new LinkedHashMap<>();
        String rawQuery = parsed.getRawQuery();
        if (rawQuery != null) {
            // For ?a=1&b&a=3 this gives a=3 and b="": a later duplicate overwrites an earlier one,
            // a bare name gets an empty value, and an empty name is dropped.
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                if (!name.isEmpty()) {
                    query.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
                }
            }
        }
        // The host is the full authority, so a port or user info stays in it.
        return new ParsedUri(parsed.getScheme(), parsed.getAuthority(), parsed.getRawPath() == null ? "" : parsed.getRawPath(), query);
    }
}
