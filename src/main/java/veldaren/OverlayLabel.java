package veldaren;

public class OverlayLabel {
}
