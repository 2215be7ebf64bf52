package jutils;

public class ChartLogWriter {
    /** The areas of the chart's debug log; each has its own level in {@link DebugLog}. */
    public static enum DebugArea {
        UPDATE, ZOOM, GRAPHS, QUERY, QUERY_RESPONSE, AXIS, PLOTTING, DATA, POSITION, ROUTING, RENDERING, LIQUID, CONFIG
    }
}
