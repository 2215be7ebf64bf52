package veldaren;

public class TriangleMouseListener {
}
