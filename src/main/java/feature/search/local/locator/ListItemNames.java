package feature.search.local.locator;

public class ListItemNames {
}
