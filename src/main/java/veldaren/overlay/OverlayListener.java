package veldaren.overlay;

public interface OverlayListener {
}
