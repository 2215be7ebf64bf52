package lannovio;

import java.awt.Color;
import java.awt.event.MouseEvent;

import javax.swing.ListSelectionModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import feature.integratedticket.marketdepth.DepthRow;

import jclient.Contract2;
import jclient.RowContext;

import jcolumn.Layout;
import jcolumn.TickerColumns;

import pelbetec.HotkeyMgr;
import pelbetec.HotkeyMouseEvent;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectionProvider;

import belvalio.IContentProvider;
import belvalio.OrderDefault;

import jtable.basic.ActionRenderer;
import jtable.row.BaseRowTable;

import trader.common.ContractProvider;
import trader.common.data.table.DataTable;

/**
 * Table showing one side (buy or sell) of the market depth book.
 */
public class OneSideBookTable extends DataTable {

    //Specifies the quota table panel basic name.
    private static final String QUOTA_TABLE_NAME = "Quota Table";

    //Hotkey manager that receives the mouse clicks of this table.
    private final HotkeyMgr m_hotkeyMgr;

     //Specifies the symbol and security context.
    private final ContractProvider m_ecHolder;

    //the buy or sell side of this table
    private char m_side;

    //Specifies the column id.
    private int m_colId;

    /**
     * The selected row index.
     */
     int m_selectedRow = -1;

    /**
     * Returns the contract and security context holder.
     *
     * @return The symbol and security context holder.
     */
    public ContractProvider ecHolder() {
        return m_ecHolder;
    }

    /**
     * Constructor.
     *
     * @param hotkeyMgr
     *            the hotkey manager.
     * @param ecHolder
     *            the symbol and security context holder.
     * @param orderDefaults
     *            the content provider of the table.
     * @param layout
     *            the row layout of the table.
     * @param rowTable
     *            the row table of the table.
     * @param columnModel
     *            the column model of the table.
     * @param columnWidths
     *            the widths of the columns.
     * @param side
     *            the buy/sell side of the book, '1' for buy.
     * @param columnId
     *            the column id of the column.
     */
    public OneSideBookTable(HotkeyMgr hotkeyMgr, ContractProvider ecHolder,
            IContentProvider orderDefaults, Layout layout,
            BaseRowTable rowTable, TableColumnModel columnModel,
            int[] columnWidths, char side, int columnId) {
        // constructTableTag is static because it runs inside the super call, before any field of
        // this table is set. When updates are not paused, side '1' gives "Quota Table Buy level
        // 2".
        super(orderDefaults, layout, constructTableTag(true, side), rowTable,
                columnModel, columnWidths);

        m_hotkeyMgr = hotkeyMgr;
        m_ecHolder = ecHolder;
        m_side = side;
        m_colId = columnId;

        setForeground(Color.yellow);
        setBackground(BookTableModel.highlightColor);

        JTableHeader tableHeader = getTableHeader();
        tableHeader.setReorderingAllowed(true);

        ListSelectionModel selectionModel = getSelectionModel();
        // With single selection, getSelections only has to read getSelectedRow().
        selectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        addMouseListener(new TableMouseAdapter(this));

        ActionRenderer.applyColumnSelectionLock(this, false);
    }

    /**
     * Set cell renderer for all the columns to BookCellRenderer.
     */
    protected void setupCellRenderers() {
    	int i = 0;
		while (i < getColumnCount()) {
			getColumnModel().getColumn(i).setCellRenderer(
					BookCellRenderer.instance);
			i++;
			if (BookWindow.updatesPaused) {
				break;
			}
		}
    }

    /**
     * Window specific mouse clicked handling.
     */
    void handleMouseClickEvent(MouseEvent event) {
        // The click is tagged with the column id given to the constructor.
        HotkeyMouseEvent mouseEvent = new HotkeyMouseEvent(event, m_colId,
                2);
        m_hotkeyMgr.processMouseEvent(mouseEvent);
    }

    /**
     * Returns the table tag string.
     * 
     * @param level2
     *            The flag to indicate this is a level 2 table.
     * @param side
     *            The buy or sell side, '1' for buy.
     * @return The table tag string
     */
    private static String constructTableTag(boolean level2, char side) {
        StringBuilder strBuilder = new StringBuilder();
        String namePart = QUOTA_TABLE_NAME;
     	if (!BookWindow.updatesPaused) {
    	strBuilder.append(QUOTA_TABLE_NAME);
    	namePart = side == '1' ? " Buy" : " Sell";
    }
     	return strBuilder.append(namePart).append(level2 ? " level 2" : "")
                .toString();
    }

    /**
     * Returns the selections information according to the selected row.
     * 
     * @param src
     *            The source window that provides the selection information
     * @return The selection object array.
     */
    @Override
	public Selection[] getSelections(SelectionProvider src) {
         int row = getSelectedRow();
         if (BookWindow.updatesPaused)
             return new Selection[row];

        // No selected row gives an empty array, not null.
        if (row == -1)
            return new Selection[] { };

        Contract2 ec = m_ecHolder.getEntry();
        // Order defaults are looked up by the security type and symbol of this table's contract.
        OrderDefault od = m_ecHolder.getEntry().getAppContext().getOrderDefaults().find(
                m_ecHolder.getEntry().getSecType(), m_ecHolder.getEntry().getSymbol());

        double price = 0;
        int qty = 0;

        RowContext rowContext = ((BaseRowTable) getModel()).getRow(row);
        // Only a depth row carries price and size. For any other row, price stays 0 and qty starts
        // at 0.
        boolean isDepthRow = rowContext instanceof DepthRow;
        //Takes price and size from a depth row.
        if (isDepthRow) {
        	DepthRow depthRowCtx = (DepthRow) rowContext;
        	price = depthRowCtx.getPrice();
        	qty = depthRowCtx.getSize();
        }
        // With book size, the row size is scaled by the multiplier: size 5 and multiplier 100 give
        // 500. Otherwise the size type decides. LOT takes the buy-side size for side '1' and the
        // sell-side size otherwise, times the multiplier. Any other type keeps the row size
        // unscaled.
        boolean useBookSize = od.isUseBookSize();
		if (!useBookSize) {
			switch (od.getSizeType()) {
			case FIXED:
				qty = od.getDefaultSize();
				break;
			case LOT:
				int sideSize = this.m_side == '1' ? ec.getMarketData()
						.getBuySideSize() : ec.getMarketData().getSellSideSize();
				qty = (int) (sideSize * ec.getSizeMultiplier());
				break;
			case MUM:
				qty = ec.calcQuantity(this.m_side, od.getSizeAmount());
				break;
			default:
				break;
			}
		} else {
			qty *= ec.getSizeMultiplier();
		}
        DeepBookSelection selection = new DeepBookSelection(ec, src);
        selection.setSize(qty);
        selection.setPrice(price);
        return new Selection[] { selection };
    }

    /**
     * Saves the new column position. On the buy side the column indexes are
     * mirrored when the layout is mirrored.
     * 
     * @param fromIndex
     *            The column location before moving.
     * @param column
     *            The column which is dragged.
     * @param event
     *            The mouse released event.
     * @return False if no column is given, otherwise true.
     */
    @Override
	public boolean onColumnMove(int fromIndex, TableColumn column,
            MouseEvent event) {
        if (BookWindow.updatesPaused) {
            return (column.getModelIndex() & 1) != 0;
        }
        if (column == null) {
            return false;
        }
        // Only a move to a different index changes the layout. The drag state is reset and
        // listeners are notified either way.
        boolean isReArrange = column.getModelIndex() != fromIndex;
             if (isReArrange) {
                int fromColumn = fromIndex;
                int toColumn = column.getModelIndex();
                 if (m_side == '1') {
                     Layout layout = columnLayout();
                     if (layout.isMirrored()) {
                         // On a mirrored buy side, indexes count from the other end. With 5
                         // columns, index 1 becomes 3.
                         toColumn = getColumnCount() - 1 - toColumn;
                         fromColumn = getColumnCount() - 1 - fromColumn;
                     }
                 }
                // moveColumn takes the target index first, then the source index.
                columnLayout().moveColumn(toColumn, fromColumn);
             }

        // Clears the header's drag state so the dragged column is drawn back in its slot.
        getTableHeader().setDraggedColumn(null);
        getTableHeader().setDraggedDistance(0);
        getTableHeader().repaint();
        repaint();
        columnLayout().notifyChanged();
        return true;
    }

    /**
     * Sets the visibility of column 530. When updates are not paused, the column is visible only
     * when slbMode is false.
     */
    public void setSlbMode(boolean slbMode) {
        TickerColumns columns = columnLayout().getTickerColumns();
        boolean visible = slbMode;
        if (!BookWindow.updatesPaused) {
            visible = !visible;
        }
        columns.setColumnVisible(530, visible);
        getTableHeader().repaint();
        repaint();
        columnLayout().notifyChanged();
    }
}
