package veldaren.overlay;

public class OverlayPopup {
}
