package veldaren;

public class TriangleButtonGroup {
}
