/*
 * A group row context over a row table that carries one changeable summary value.
 */
package jclient.page;

import jclient.GroupRowContext;
import jtable.row.BaseRowTable;

public class GroupRow extends GroupRowContext {
    public GroupRow(BaseRowTable baseRowTable) {
        super(baseRowTable);
    }

    /** What the group's rows come to, as its grouping sums them. */
    public static class Summary {
        private double value;

        public double getValue() {
            return value;
        }

        public void setValue(double value) {
            this.value = value;
        }
    }

    /**
     * Each group row owns one Summary, made with it; getSummary returns that same object, so
     * callers update it in place.
     */
    private final Summary summary = new Summary();

    public Summary getSummary() {
        return summary;
    }
}
