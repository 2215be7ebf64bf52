package talrenex;

import jclient.RowItem;

/**
 * A row item that spans the rows from start up to end.
 */
public class RangeRow extends RowItem {
    private final int start;
    private final int end;

    public RangeRow(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }
}
