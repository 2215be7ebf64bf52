package feature.ui;

public class HoverTracker {
}
