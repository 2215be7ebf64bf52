package veldaren.overlay;

public class OverlayDecorator {
}
