package jtable.layout;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows a table model shows.
 */
public class RowSource {
    private final List rows;

    public RowSource() {
        this(new ArrayList());
    }

    public RowSource(List rows) {
        this.rows = rows;
    }

    public List getRows() {
        return rows;
    }

    /** A flat list of rows may be shown from either end. */
    public boolean isReversible() {
        return true;
    }
}
