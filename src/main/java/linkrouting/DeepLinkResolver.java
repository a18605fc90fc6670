package linkrouting;

/**
 * Finds the route that a deep link string opens, or null when none does.
 */
public interface DeepLinkResolver {
    DeepLinkRoute findRoute(String uri);
}
