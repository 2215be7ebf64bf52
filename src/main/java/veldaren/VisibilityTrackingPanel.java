package veldaren;

public class VisibilityTrackingPanel {
}
