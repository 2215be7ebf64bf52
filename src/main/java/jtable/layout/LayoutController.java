package jtable.layout;

import jclient.AccountInfo;

import jcolumn.Layout;

/** The session's layout services: the store of column widths that tables save into. */
public class LayoutController {
    private final ColumnWidthStorage widthStorage = new ColumnWidthStorage();

    public ColumnWidthStorage widthStorage() {
        return widthStorage;
    }

    /** Hands each layout the scope reaches to the action: for TABLE, the layout the page's table shows. */
    public void updateLayouts(LayoutScope scope, AccountInfo page, LayoutAction action) {
        if (scope == LayoutScope.TABLE && page != null) {
            Layout layout = page.getLayout();
            if (layout != null) {
                action.apply(layout);
            }
        }
    }
}
