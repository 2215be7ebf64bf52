package talrenex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

/**
 * The column item of the trades table's header menu: it takes the pressed column out of the
 * columns the table shows. Shown only while the menu was opened on a column.
 */
class ColumnFilter extends JMenuItem implements ActionListener {
    final ExecPopupMenu menu;
    private ColumnInfo columnInfo;

    ColumnFilter(ExecPopupMenu menu, Object unused) {
        super(ExecPopupMenu.getLocalized("Column_filter"));
        this.menu = menu;
        addActionListener(this);
    }

    void setColumnInfo(ColumnInfo info) {
        columnInfo = info;
        setVisible(info != null);
        if (info != null)
            setText(ExecPopupMenu.getLocalized("Column_filter") + " " + ExecPopupMenu.getLocalized(info.getLabelKey()));
    }

    public void actionPerformed(ActionEvent e) {
        if (columnInfo == null || !(ExecPopupMenu.getTable(menu) instanceof GridView))
            return;
        ExecTableColumnMgr mgr = ((GridView) ExecPopupMenu.getTable(menu)).getPoller().getColumnMgr();
        int[] shown = mgr.getColumns().getDisplayColumns();
        int[] kept = new int[shown.length];
        int n = 0;
        for (int i = 0; i < shown.length; i++)
            if (shown[i] != columnInfo.getColId())
                kept[n++] = shown[i];
        if (n > 0 && n < shown.length) {
            int[] layout = new int[n];
            System.arraycopy(kept, 0, layout, 0, n);
            mgr.setColumnLayout(layout);
        }
    }
}
