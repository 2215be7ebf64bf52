package jtable.basic;

/** A table header whose columns each have a tooltip of their own, shown while tooltipsEnabled. */
public class ToolTipTableHeader extends BaseTable {
    protected boolean tooltipsEnabled = true;

    public ToolTipTableHeader() {
    }
}
