package jclient;

import com.ib.nia.omed.model.control.Control;
import feature.ui.TableToolTip;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.MouseEvent;
import javax.swing.TransferHandler;
import jcolumn.sort.PageSorter;
import jtable.basic.BasicTableHeader;
import jtable.overline.OverlineDataType;
import jtable.overline.OverlineModel;
import pelbetec.HotkeyMgr;
import pelbetec.HotkeyMouseEvent;
import pelbetec.selection.Context;
import trader.action.TableActions;

import javax.swing.JTable;

/**
 * The table of a page: it shows the page's rows.
 */
public class CustomTable extends JTable {
    private final AccountInfo page;

    public CustomTable(Object acctInfo) {
        this.page = acctInfo instanceof AccountInfo ? (AccountInfo) acctInfo : null;
    }

    /** The page whose rows this table shows. */
    public AccountInfo page() {
        return page;
    }

    public TableToolTip m_toolTip;
    private TableActions actionCustomizeLayout;
    private Object configurePopupAdapter;
    private Control control;
    private Context context;
    private Frame ownerFrame;

    protected void onLeftMouseDown(MouseEvent e) {}

    protected PageSorter createPageSorter() { return null; }

    public void showTickerPopup(Contract2 contract, Point point) {}

    protected GradientBorder createCustomMenu() { return null; }

    protected OverlineModel createOverlineModel(OverlineDataType tableType) { return null; }

    public void onFontChanged(Font oldFont, Font newFont) {}

    protected BasicTableHeader createTableHeader() { return null; }

    public void simulateUserClick(int x, int y, Runnable pauser) {}

    protected HotkeyMgr hotkeyMgr() { return null; }

    protected TransferHandler createTransferHandler() { return null; }

    public void batchRowInsertMode(boolean enter) {}

    public TableActions actionCustomizeLayout() {
        return actionCustomizeLayout;
    }

    public Object configurePopupAdapter() {
        return configurePopupAdapter;
    }

    public Control control() {
        return control;
    }

    public Context getContext() {
        return context;
    }

    public Frame ownerFrame() {
        return ownerFrame;
    }

    /** Ends an edit in progress, keeping the value typed so far. */
    public void finishEditing() {
        if (isEditing() && getCellEditor() != null) {
            getCellEditor().stopCellEditing();
        }
    }

    /** Greys the table while its data is not live. */
    public void goPink(boolean pink) {
        jtable.basic.PinkHighlighter.apply(this, pink);
    }

    /** The model index of the column under the mouse, or -1 outside the columns. */
    public int getClickedColumnIndex(MouseEvent e) {
        int viewIndex = columnAtPoint(e.getPoint());
        return viewIndex == -1 ? -1 : convertColumnIndexToModel(viewIndex);
    }

}
