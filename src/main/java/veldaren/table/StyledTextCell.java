/*
 * A table row holding its own text, colors, mode and optional comparator; as a TitlePane it also
 * reports a span and the column a point maps to. Rendering gives the first column this row's text
 * and colors, while other label columns get default rendering with the text laid over it. Clicking
 * the first column of an inline table sets a one-shot editing flag and opens the cell editor.
 * isCellEditable consumes that flag, prepareEditor fills the text field and queues a focus
 * request, and setValueAt stores the edited value back into text. Many methods branch on the
 * static bypassFlag.
 */
package veldaren.table;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.Comparator;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellEditor;

import jclient.CustomTable;
import jclient.RowContext;
import jclient.AccountInfo;

import jcolumn.Column;
import jcolumn.Layout;
import jcolumn.NoteColumn;
import jcolumn.SharedTickerColumn;
import jcolumn.news.AbstractNewsColumn;

import jtable.basic.ColumnList;
import jtable.basic.IColumn;
import jtable.inline.InlineTableModel;
import jtable.jtsrow.RowTableModel;
import jtable.layout.LayoutTableModel;
import jtable.row.BaseRowTable;

import jutils.StringUtils;

import trader.common.SwingUtils;

public class StyledTextCell extends RowContext implements TitlePane {

	/**
	 * Shared by all instances and changed only under the class lock in nextId.
	 */
	private static int counter = 0;
	private int index;

	private String text = "some text";
	private Color background = Color.WHITE;
	private Color foreground = Color.BLACK;
	private Comparator comparator;
	private int mode = 1;
	/**
	 * One-shot permission set just before editCellAt and cleared by the next isCellEditable call.
	 */
	private boolean editing;
	/**
	 * Static switch read by this and the other table classes of the package; when set, their
	 * methods take the alternate branches noted at each use.
	 */
	public static boolean bypassFlag;
	
	public int getIndex() {
		return index;
	}

	public int getMode() {
		return mode;
	}

	public String getText2() {
		return text;
	}

	protected Color getBackgroundColor() {
		return background;
	}

	public void setComparator(Comparator comparator) {
		this.comparator = comparator;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	/**
	 * Increments under the class lock so concurrent callers get distinct values; the first call
	 * returns 1.
	 */
	public static int nextId() {
		synchronized (StyledTextCell.class) {
			return ++counter;
		}
	}

	public StyledTextCell(BaseRowTable table, int index, String text, Color background) {
		super(table);
		this.index = index;
		this.text = text;
		this.background = background;
	}

	@Override
	public boolean isRefreshable() {
		return true;
	}

	@Override
	public boolean isEditable() {
		return true;
	}

	@Override
	public void update() {
	}

	@Override
	public int getRowType() {
		return ROW_TYPE_8;
	}

	@Override
	public void clearValues() {
	}

	@Override
	public IColumn createColumn(Layout layout, int pos) {
		return layout.getColumn(pos);
	}

	public void setText2(String text) {
		this.text = text;
	}

	public void setBackgroundColor(Color color) {
		background = color;
	}

	public void setForegroundColor(Color color) {
		foreground = color;
	}

	@Override
	public int compareRows(RowContext rowContext) {
		// A comparator supplied through setComparator takes over ordering, unless bypassFlag is
		// set or none was given.
		if (!bypassFlag && comparator != null) {
			return comparator.compare(this, rowContext);
		}
		return super.compareRows(rowContext);
	}

	@Override
	public void prepareRenderer(RowTableModel row, IColumn column, Component comp, boolean isSelected, boolean hasFocus) {
		final boolean byPass = bypassFlag;
		// Despite the name, this is true only when the column sits at index 0 (with bypassFlag
		// clear).
		boolean isEvenRow = isStriped(row, column);
		boolean proceed = row instanceof AccountInfo;
		// With bypassFlag clear, an AccountInfo row first gets its account's link color as
		// background, and non-label components stop here. A first-column label then gets
		// formatLabel, whose own colors replace that background.
		if (!byPass) {
			if (proceed) {
				Color linkColor = ((AccountInfo)row).getAccount().getLinkColor();
				comp.setBackground(linkColor);
			}
			proceed = comp instanceof JLabel;
		}
        
		if (!proceed) {
			return;
		}
		
		JLabel label = (JLabel)comp;
	    
		if (!byPass) {
			if (isEvenRow) {
				formatLabel(comp, 0);
				return;
			}
			// Other label columns get the default rendering, and then the text below overwrites
			// the label's text, so every label column shows this row's text.
			super.prepareRenderer(row, column, comp, isSelected, hasFocus);
		}
		label.setText(text);
	}

	protected boolean isStriped(RowTableModel row, IColumn column) {
		boolean byPass = bypassFlag;
		int elementIndex = -1;
		// A LayoutTableModel is looked up in its layout's columns. Otherwise the model's column
		// list is used, and a null list leaves the index at -1, giving false.
		if (!byPass && row instanceof LayoutTableModel) {
			elementIndex = ((LayoutTableModel)row).getLayout().getColumns().indexOf(column);
			return isOddIndex(elementIndex);
		}
			
		ColumnList columnList  = row.getColumnList();
		if (!byPass) {
			if (columnList != null) {
				columnList  = row.getColumnList();
				elementIndex = columnList.indexOf(column);
			}
		} else {
			elementIndex = columnList.indexOf(column);
		}
		return isOddIndex(elementIndex);
	}

	protected boolean isOddIndex(int i) {
		if (!bypassFlag) {
			// With bypassFlag clear, index 0 maps to 1 (true) and anything else, including -1 for
			// a missing column, maps to 0 (false). With the flag set, the real low bit is tested.
			i = i == 0 ? 1 : 0;
		}
		return (i&1) != 0;
	}

	public void formatLabel(Component comp, int mode) {
		JLabel label = (JLabel)comp;
		label.setHorizontalAlignment(SwingConstants.LEFT);
		label.setOpaque(true);
		label.setText(text);
		Font font = getCellFont(comp);

		// The base font from getCellFont passes through SwingUtils.adjustFont before use. The mode
		// argument does not change the result.
		font = SwingUtils.adjustFont(font);
		label.setFont(font);
		applyColors(comp);
		label.setBorder(null);
	}

	protected void applyColors(Component label) {
		label.setForeground(foreground);
		label.setBackground(background);
	}

	protected Font getCellFont(Component renderer) {
		return getApp().getBaseFont();
	}

	@Override
	public void handleMouseEvent(RowTableModel row, IColumn column, MouseEvent event) {
		// A click on the first column of an inline table starts editing column 0 instead of the
		// default handling. editing is set before editCellAt so the editability check it triggers
		// can grant the edit.
		if (!bypassFlag && getRowType() == ROW_TYPE_8 && isStriped(row, column)) {
			if (row instanceof InlineTableModel) {
				// open the inline editor on the first column
				editing = true;
				((InlineTableModel)row).getTable().editCellAt(row.indexOfRow(this), 0);
				return;
			}
		}
		super.handleMouseEvent(row, column, event);
	}

	@Override
	public boolean isCellEditable(RowTableModel row, IColumn column) {
		boolean result;
		if (!bypassFlag && editing) {
			result = true;
		} else {
			result = super.isCellEditable(row, column);
		}
		// Cleared on every call, so a granted edit is granted once; later checks fall back to the
		// inherited rule.
		editing = false;
		return result;
	}

	@Override
	public TableCellEditor getCellEditor(RowTableModel row, IColumn column) {
		return NoteColumn.CELL_EDITOR;
	}

	@Override
	public void prepareEditor(RowTableModel row, IColumn column, Component comp, boolean isSelected) {
		final boolean byPass = bypassFlag;
		// With bypassFlag clear, a non-text-field editor gets the default preparation only. A text
		// field gets this row's text, and focus is requested later so it lands after the editor is
		// installed.
		if (!byPass && !(comp instanceof JTextField)) {
			super.prepareEditor(row, column, comp, isSelected);
			return;
		}
		((JTextField)comp).setText(text);
		StringUtils.runLater(new FocusRequester(this, comp));
		if (byPass) {
			super.prepareEditor(row, column, comp, isSelected);
		}
	}

	public void startEditing(RowTableModel row, int col) {
		boolean isInline = row instanceof InlineTableModel;
		// Only an inline table can be edited this way; otherwise the call does nothing.
		if (!bypassFlag && isInline) {
			editing = true;
			((InlineTableModel)row).getTable().editCellAt(row.indexOfRow(this), col);
		}
	}

	@Override
	public void setValueAt(RowTableModel row, IColumn column, Object value) {
		// An edit in the first column is kept as this row's text (via StringUtils.asString) rather
		// than passed to the inherited setter.
		if (!bypassFlag && getRowType() == ROW_TYPE_8 && isStriped(row, column)) {
			text = StringUtils.asString(value);
			return;
		}
		super.setValueAt(row, column, value);
	}

	public int getSpan() {
		// The span always starts at column 0, which TableCellUI.adjustWidth uses as the start of
		// the widened cell.
		return 0;
	}

	public int columnIndexAt(JTable table, Point p, int row) {
		return nearestColumn(table, p, row);
	}
	
	public boolean isResizable() {
		return true;
	}

	/**
	 * Starts at the column under the point and, in a CustomTable, walks right over consecutive
	 * SharedTickerColumn or AbstractNewsColumn columns, stopping at the first other kind. For
	 * example, point in column 2, with 3 a shared ticker, 4 news and 5 anything else, gives 4. The
	 * result is clamped to 0 through the column count. With bypassFlag set, it returns 1 for a
	 * CustomTable and 0 otherwise.
	 */
	public static int nearestColumn(JTable table, Point point, int row) {
		final boolean byPass = bypassFlag;
		int column;
		column = table.columnAtPoint(point);
        boolean b = table instanceof CustomTable;
        if (byPass) {
            return b ? 1 : 0;
        }

		if (b) {
            CustomTable customTable = (CustomTable) table;
            // extend over the shared ticker and news columns that follow
            for (int j=column+1;j<customTable.getColumnCount();j++) {
                Column jcolumn = customTable.getColumn(j, row);
                b = jcolumn instanceof SharedTickerColumn;
                if (!b) {
                    b = jcolumn instanceof AbstractNewsColumn;
                    if (!b) {
                        break;
                    }
                }
                column = j;
            }
        }
        return Math.max(Math.min(column,table.getColumnCount()), 0);
	}

	@Override
	public int compareTo(Object object) {
		// The argument must be a RowContext, or the cast throws ClassCastException; ordering then
		// follows compareRows.
		return compareRows((RowContext)object);
	}
}
