package jtable.layout;

import java.util.Observable;
import java.util.Observer;

import jcolumn.Layout;

import jtable.basic.ColumnList;
import jtable.basic.ColumnTableModel;
import jtable.basic.IColumn;

/**
 * The table model of a layout: its columns are the layout's columns in the layout's order, its
 * rows the model's row list. While active it follows the layout's changes.
 */
public class LayoutTableModel extends ColumnTableModel {
    /** Shared flag that the layout classes read; false takes the normal paths. */
    public static boolean flowFlag;

    private Layout layout;
    /** The second constructor argument: the row source or the table profile. */
    private final Object profile;
    private RowSource source;
    private final Object key;
    private final boolean keyCheck;
    /** True between activate and release. */
    private boolean active;
    private final Observer layoutObserver = new Observer() {
        public void update(Observable observable, Object arg) {
            setColumns(columnsOf(layout));
        }
    };

    public LayoutTableModel(Layout layout, Object profile, boolean keyCheck) {
        this(layout, profile, null, keyCheck);
    }

    public LayoutTableModel(Layout layout, Object profile, Object key, boolean keyCheck) {
        super(columnsOf(layout));
        this.layout = layout;
        this.profile = profile;
        this.key = key;
        this.keyCheck = keyCheck;
    }

    /** The layout's columns in the order the table shows them; none without a layout. */
    private static ColumnList columnsOf(Layout layout) {
        ColumnList list = new ColumnList();
        if (layout != null) {
            for (int i = 0; i < layout.getColumnCount(); i++) {
                list.add(layout.getColumn(i));
            }
        }
        return list;
    }

    public Layout getLayout() {
        return layout;
    }

    /** The rows the model shows: the row source it was made with, else its own row list. */
    public RowSource getSource() {
        if (source == null) {
            source = profile instanceof RowSource ? (RowSource) profile : new RowSource(rows());
        }
        return source;
    }

    /** Shows the columns of another layout; an active model follows the new layout from now on. */
    public void setLayout(Layout newLayout) {
        if (layout != null) {
            layout.removeLayoutObserver(layoutObserver);
        }
        layout = newLayout;
        if (active && layout != null) {
            layout.addLayoutObserver(layoutObserver);
        }
        setColumns(columnsOf(layout));
    }

    /** Starts following the layout: a change of its columns changes the table's columns. */
    public void activate() {
        active = true;
        if (layout != null) {
            layout.removeLayoutObserver(layoutObserver);
            layout.addLayoutObserver(layoutObserver);
            setColumns(columnsOf(layout));
        }
    }

    /** Stops following the layout. */
    public void release() {
        active = false;
        if (layout != null) {
            layout.removeLayoutObserver(layoutObserver);
        }
    }

    /** The column shown at the view index, after reverseIndex. */
    @Override
    public IColumn getColumn(int column, int row) {
        return super.getColumn(reverseIndex(column), row);
    }

    /** Maps a view column index to the layout's column index; the same index unless a subclass mirrors it. */
    protected int reverseIndex(int unreversedIndex) {
        return unreversedIndex;
    }
}
