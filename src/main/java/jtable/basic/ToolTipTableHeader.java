package jtable.basic;

/** A table header whose columns each have a tooltip of their own. */
public class ToolTipTableHeader extends BaseTable {
    public ToolTipTableHeader() {
    }
}
