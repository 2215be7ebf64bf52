package feature.search.local.loader;

public class CustomLinkTask {
}
