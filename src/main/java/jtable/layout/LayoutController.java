package jtable.layout;

/** The session's layout services: the store of column widths that tables save into. */
public class LayoutController {
    private final ColumnWidthStorage widthStorage = new ColumnWidthStorage();

    public ColumnWidthStorage widthStorage() {
        return widthStorage;
    }
}
