package veldaren;

public class FloatingPanel {
}
