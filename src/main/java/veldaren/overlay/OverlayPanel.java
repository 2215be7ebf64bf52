package veldaren.overlay;

public class OverlayPanel {
}
