package feature.rss;

public class ResizablePopup {
}
