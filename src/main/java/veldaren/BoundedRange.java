package veldaren;

public class BoundedRange {
    public BoundedRange(Object p) {
    }
}
