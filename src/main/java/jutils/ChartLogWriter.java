package jutils;

public class ChartLogWriter {
    public static enum DebugArea {
    }
}
