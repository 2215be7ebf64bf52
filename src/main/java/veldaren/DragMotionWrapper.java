package veldaren;

public class DragMotionWrapper {
}
