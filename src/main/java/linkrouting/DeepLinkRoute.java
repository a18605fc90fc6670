package linkrouting;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One deep link template, such as "https://app.example/store/{id}", and the destination it opens:
 * a static method of activityClass that builds the intent, or the activity class itself when
 * method is null.
 */
public final class DeepLinkRoute {
    public static final int TYPE_CLASS = 0;

    public final String uriTemplate;
    public final int type;
    public final Class<?> activityClass;
    public final String method;
    /** Matches the string that toMatchString gives for a link of this template. */
    public final Pattern pattern;
    private final List<String> parameterNames = new ArrayList<>();

    public DeepLinkRoute(String uriTemplate, int type, Class<?> activityClass, String method) {
        this.uriTemplate = uriTemplate;
        this.type = type;
        this.activityClass = activityClass;
        this.method = method;
        StringBuilder regex = new StringBuilder("^");
        Matcher placeholder = Pattern.compile("\\{([^}/]+)\\}").matcher(uriTemplate);
        int last = 0;
        while (placeholder.find()) {
            regex.append(Pattern.quote(uriTemplate.substring(last, placeholder.start()))).append("([^/]+)");
            parameterNames.add(placeholder.group(1));
            last = placeholder.end();
        }
        regex.append(Pattern.quote(uriTemplate.substring(last))).append("/?$");
        this.pattern = Pattern.compile(regex.toString());
    }

    /** The link without its query, in the form the pattern matches: scheme://host/path. */
    public String toMatchString(ParsedUri uri) {
        return uri.scheme + "://" + uri.host + uri.path;
    }

    /** The template's placeholder values and the query parameters of a matching link. */
    public Map<String, String> getParameters(String uri) {
        Map<String, String> result = new LinkedHashMap<>();
        ParsedUri parsed = ParsedUri.parse(uri);
        if (parsed == null) {
            return result;
        }
        Matcher matcher = pattern.matcher(toMatchString(parsed));
        if (matcher.find()) {
            for (int i = 0; i < parameterNames.size(); i++) {
                result.put(parameterNames.get(i), matcher.group(i + 1));
            }
        }
        result.putAll(parsed.query);
        return result;
    }
}
