package feature.rss;

public class HoverHandler {
}
