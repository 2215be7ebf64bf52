/*
 * Column set whose extra columns replace all others: the columns are cleared before FIFTH_SET is
 * added, and every layout it creates is marked fixed.
 */
package jcolumn;

class ColumnSetFifth extends ColumnSetBase {
    ColumnSetFifth(String name, int[] ids, int[] extraIds) {
        super(name, ids, extraIds);
    }

    @Override
    public void addExtraColumns(Columns columns) {
        columns.clear();
        columns.addColumns(ColumnGroups.FIFTH_SET);
    }

    @Override
    public Layout createLayout() {
        Layout layout = super.createLayout();
        layout.setFixed(true);
        return layout;
    }
}
