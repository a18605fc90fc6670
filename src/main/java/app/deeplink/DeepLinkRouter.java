/*
 * Resolves an incoming link string to one route from a fixed table. Each route pairs a URI pattern
 * with a method name on DeepLinkManager. findRoute walks the table in order and returns the first
 * route whose pattern finds a match in the route's own rendering of the parsed link. It returns
 * null when nothing matches. The table is a static, read-only list shared by every caller, so the
 * entry order decides which route wins when several patterns could match one link.
 */
package app.deeplink;

import com.calnolix.calnolix.common.navigation.DeepLinkManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import linkrouting.DeepLinkResolver;
import linkrouting.DeepLinkRoute;
import linkrouting.ParsedUri;

public final class DeepLinkRouter implements DeepLinkResolver {
    /**
     * Holds 45 routes: the same 15 paths under each of the exampleapp, http and https schemes.
     * Paths in the three blocks map to the same target method, so a new path must be added three
     * times to behave the same under every scheme. The list is wrapped unmodifiable, so add or
     * remove calls on it throw UnsupportedOperationException. Route order matters because
     * findRoute stops at the first match.
     */
    public static final List<DeepLinkRoute> deepLinkRoutes = Collections.unmodifiableList(Arrays.asList(new DeepLinkRoute[]{new DeepLinkRoute("exampleapp://add_card", 2, DeepLinkManager.class, "intentForAddCard"), new DeepLinkRoute("exampleapp://blog_detail", 2, DeepLinkManager.class, "intentForBlogDetail"), new DeepLinkRoute("exampleapp://card_list", 2, DeepLinkManager.class, "intentForCardList"), new DeepLinkRoute("exampleapp://cart", 2, DeepLinkManager.class, "intentForCart"), new DeepLinkRoute("exampleapp://course_detail", 2, DeepLinkManager.class, "intentForCourseDetail"), new DeepLinkRoute("exampleapp://log", 2, DeepLinkManager.class, "intentForLog"), new DeepLinkRoute("exampleapp://meal_section_creator", 2, DeepLinkManager.class, "intentForFenraNexCreator"), new DeepLinkRoute("exampleapp://menu_item_detail", 2, DeepLinkManager.class, "intentForMenuItemDetail"), new DeepLinkRoute("exampleapp://minovex_detail", 2, DeepLinkManager.class, "intentForMinovexDetail"), new DeepLinkRoute("exampleapp://profile", 2, DeepLinkManager.class, "intentForProfile"), new DeepLinkRoute("exampleapp://store_detail", 2, DeepLinkManager.class, "intentForStoreDetail"), new DeepLinkRoute("exampleapp://store", 2, DeepLinkManager.class, "intentForStore"), new DeepLinkRoute("exampleapp://upgrade", 2, DeepLinkManager.class, "intentForUpgrade"), new DeepLinkRoute("exampleapp://weekly_update", 2, DeepLinkManager.class, "intentForBraleNia"), new DeepLinkRoute("exampleapp://weight", 2, DeepLinkManager.class, "intentForIxsaVio"), new DeepLinkRoute("http://app.example/add_card", 2, DeepLinkManager.class, "intentForAddCard"), new DeepLinkRoute("http://app.example/blog_detail", 2, DeepLinkManager.class, "intentForBlogDetail"), new DeepLinkRoute("http://app.example/card_list", 2, DeepLinkManager.class, "intentForCardList"), new DeepLinkRoute("http://app.example/cart", 2, DeepLinkManager.class, "intentForCart"), new DeepLinkRoute("http://app.example/course_detail", 2, DeepLinkManager.class, "intentForCourseDetail"), new DeepLinkRoute("http://app.example/log", 2, DeepLinkManager.class, "intentForLog"), new DeepLinkRoute("http://app.example/meal_section_creator", 2, DeepLinkManager.class, "intentForFenraNexCreator"), new DeepLinkRoute("http://app.example/menu_item_detail", 2, DeepLinkManager.class, "intentForMenuItemDetail"), new DeepLinkRoute("http://app.example/minovex_detail", 2, DeepLinkManager.class, "intentForMinovexDetail"), new DeepLinkRoute("http://app.example/profile", 2, DeepLinkManager.class, "intentForProfile"), new DeepLinkRoute("http://app.example/store_detail", 2, DeepLinkManager.class, "intentForStoreDetail"), new DeepLinkRoute("http://app.example/store", 2, DeepLinkManager.class, "intentForStore"), new DeepLinkRoute("http://app.example/upgrade", 2, DeepLinkManager.class, "intentForUpgrade"), new DeepLinkRoute("http://app.example/weekly_update", 2, DeepLinkManager.class, "intentForBraleNia"), new DeepLinkRoute("http://app.example/weight", 2, DeepLinkManager.class, "intentForIxsaVio"), new DeepLinkRoute("https://app.example/add_card", 2, DeepLinkManager.class, "intentForAddCard"), new DeepLinkRoute("https://app.example/blog_detail", 2, DeepLinkManager.class, "intentForBlogDetail"), new DeepLinkRoute("https://app.example/card_list", 2, DeepLinkManager.class, "intentForCardList"), new DeepLinkRoute("https://app.example/cart", 2, DeepLinkManager.class, "intentForCart"), new DeepLinkRoute("https://app.example/course_detail", 2, DeepLinkManager.class, "intentForCourseDetail"), new DeepLinkRoute("https://app.example/log", 2, DeepLinkManager.class, "intentForLog"), new DeepLinkRoute("https://app.example/meal_section_creator", 2, DeepLinkManager.class, "intentForFenraNexCreator"), new DeepLinkRoute("https://app.example/menu_item_detail", 2, DeepLinkManager.class, "intentForMenuItemDetail"), new DeepLinkRoute("https://app.example/minovex_detail", 2, DeepLinkManager.class, "intentForMinovexDetail"), new DeepLinkRoute("https://app.example/profile", 2, DeepLinkManager.class, "intentForProfile"), new DeepLinkRoute("https://app.example/store_detail", 2, DeepLinkManager.class, "intentForStoreDetail"), new DeepLinkRoute("https://app.example/store", 2, DeepLinkManager.class, "intentForStore"), new DeepLinkRoute("https://app.example/upgrade", 2, DeepLinkManager.class, "intentForUpgrade"), new DeepLinkRoute("https://app.example/weekly_update", 2, DeepLinkManager.class, "intentForBraleNia"), new DeepLinkRoute("https://app.example/weight", 2, DeepLinkManager.class, "intentForIxsaVio")}));

    /**
     * Linear search costing one parse and one regex search per route until a hit. With 45 routes,
     * an unmatched link is parsed and tested 45 times before null is returned.
     */
    @Override // linkrouting.DeepLinkResolver
    public DeepLinkRoute findRoute(String str) {
        for (DeepLinkRoute deepLinkRoute : deepLinkRoutes) {
            // Fails with a NullPointerException if the table ever holds a null entry, instead of
            // failing later on the field access.
            Objects.requireNonNull(deepLinkRoute);
            // The link is parsed again for each route. If parsing yields null, no route can match
            // and the loop runs to the end.
            ParsedUri parsedUri = ParsedUri.parse(str);
            // Uses find, not matches, so the pattern only has to match somewhere in the route's
            // rendering of the link. How strictly a link must fit depends on how each pattern is
            // built.
            if (parsedUri != null && deepLinkRoute.pattern.matcher(deepLinkRoute.toMatchString(parsedUri)).find()) {
                return deepLinkRoute;
            }
        }
        // Null means the string could not be parsed or no route matched, so callers must handle a
        // missing route.
        return null;
    }
}
