package talrenex;

import java.awt.event.MouseEvent;

import javax.swing.JTable;

/**
 * The trades table: the poller's rows under the shown columns of its column manager. A header click
 * sorts by the column; a column dragged to another place keeps that place in the column choice.
 */
public class GridView extends JTable implements ExecTable {
    private final HeaderSortListener sortListener = new HeaderSortListener(this);

    public GridView(ContractPoller poller) {
        super(poller);
        getTableHeader().addMouseListener(sortListener);
        addMouseListener(new ExecTableMouseHandler(this));
    }

    /** The shown column under the mouse, by its column id. */
    ColumnInfo columnAt(MouseEvent event) {
        int view = columnAtPoint(event.getPoint());
        if (view < 0) {
            return new ColumnInfo(-1, "", 0, 0, false, false);
        }
        ExecTableColumnCollection columns = getPoller().getColumnMgr().getColumns();
        int id = columns.getDisplayColumns()[convertColumnIndexToModel(view)];
        return new ColumnInfo(id, columns.getColumnName(id), getColumnModel().getColumn(view).getWidth(),
                javax.swing.SwingConstants.LEFT, false, true);
    }

    ContractPoller getPoller() {
        return (ContractPoller) getModel();
    }

    static ContractPoller getSorter(GridView grid) {
        return grid.getPoller();
    }

    /** After a drag the shown columns take the order the header shows. */
    static void handleHeaderRelease(GridView grid) {
        ExecTableColumnMgr mgr = grid.getPoller().getColumnMgr();
        int[] shown = mgr.getColumns().getDisplayColumns();
        if (shown.length != grid.getColumnCount()) {
            return;
        }
        int[] order = new int[shown.length];
        boolean moved = false;
        for (int i = 0; i < order.length; i++) {
            int model = grid.convertColumnIndexToModel(i);
            order[i] = shown[model];
            moved |= model != i;
        }
        if (moved) {
            mgr.setColumnLayout(order);
        }
    }

    public ColumnInfo getColumnInfo(MouseEvent event) {
        return columnAtPoint(event.getPoint()) < 0 ? null : columnAt(event);
    }

    public void toggleGroup(MouseEvent event) {
        int index = rowAtPoint(event.getPoint());
        if (index < 0) {
            return;
        }
        TreeRow row = getPoller().getRow(index);
        TreeRow group = row.getParent() == null ? row : row.getParent();
        if (group.isCollapsible() || group.isExpanded()) {
            getPoller().setExpanded(group, !group.isExpanded());
            getPoller().refresh();
        }
    }

    /** The menu of a row pressed with the popup trigger (it is selected first); none while null. */
    private ModifySubmitMenu rowMenu;

    void setRowMenu(ModifySubmitMenu rowMenu) {
        this.rowMenu = rowMenu;
    }

    public void handlePopupTrigger(MouseEvent event) {
        int index = rowAtPoint(event.getPoint());
        if (!event.isPopupTrigger() || rowMenu == null || index < 0) {
            return;
        }
        setRowSelectionInterval(index, index);
        rowMenu.setRow(getPoller().getRow(index));
        rowMenu.show(this, event.getX(), event.getY());
    }

    /** Every mouse event of the table goes through processMouse. */
    protected void processMouseEvent(MouseEvent event) {
        processMouse(event);
    }

    /** The table's own handling of a mouse event; a subclass adds to it (a row menu, say). */
    protected void processMouse(MouseEvent event) {
        super.processMouseEvent(event);
    }

    /** The table offers the action: under its name, and on its key where it has one. */
    public void addAction(trader.action.BaseAction action) {
        Object name = action.getValue(javax.swing.Action.NAME);
        getActionMap().put(name, action);
        javax.swing.KeyStroke key = (javax.swing.KeyStroke) action.getValue(javax.swing.Action.ACCELERATOR_KEY);
        if (key != null)
            getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(key, name);
    }

    /** An edit in progress ends, its value kept. */
    public void stopEditing() {
        if (isEditing())
            getCellEditor().stopCellEditing();
    }

    /** The table is let go: its header no longer sorts it. */
    public void destroy() {
        stopEditing();
        getTableHeader().removeMouseListener(sortListener);
    }
}
