package feature.rss;

public class MenuSelectionHandler {
}
