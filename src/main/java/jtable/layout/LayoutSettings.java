package jtable.layout;

/** Settings of a layout: which optional columns it shows, as bit flags, and whether its rows stream. */
public class LayoutSettings {
    private int columnFlags;
    private boolean streaming;
    private boolean persistent;

    public int getColumnFlags() {
        return columnFlags;
    }

    public void setColumnFlags(int columnFlags) {
        this.columnFlags = columnFlags;
    }

    /** Whether the layout's rows subscribe to streaming market data; off by default. */
    public boolean isStreaming() {
        return streaming;
    }

    /** Whether the layout is kept: its contract extension applies to every row; off by default. */
    public boolean isPersistent() {
        return persistent;
    }

    private final LayoutDisplaySettings displaySettings = new LayoutDisplaySettings();

    /** How the layout shows its values. */
    public LayoutDisplaySettings getDisplaySettings() {
        return displaySettings;
    }
}
