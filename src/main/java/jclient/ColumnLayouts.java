package jclient;

import jtable.layout.LayoutScope;
import jtable.layout.LayoutVisitor;

import trader.common.data.table.TableModel2;

/** The session's column layouts: a column change in a scope is handed to each layout it reaches (for TABLE, the one the table shows). */
public class ColumnLayouts {

    public void reset(LayoutScope scope, TableModel2 table, LayoutVisitor visitor) {
        visit(scope, table, visitor);
    }

    public void saveLayout(LayoutScope scope, TableModel2 table, LayoutVisitor visitor) {
        visit(scope, table, visitor);
    }

    private void visit(LayoutScope scope, TableModel2 table, LayoutVisitor visitor) {
        if (scope == LayoutScope.TABLE && table != null && table.columnLayout() != null)
            visitor.apply(table.columnLayout());
    }
}
