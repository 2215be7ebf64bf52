package jtable.layout;

/** Settings of a layout: which optional columns it shows, as bit flags. */
public class LayoutSettings {
    private int columnFlags;

    public int getColumnFlags() {
        return columnFlags;
    }

    public void setColumnFlags(int columnFlags) {
        this.columnFlags = columnFlags;
    }
}
