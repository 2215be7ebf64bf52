package veldaren;

public class MouseMotionDecorator {
}
