/*
 * Separator column that shows no value, cannot be sorted and ignores mouse input, and that claims
 * its own numeric id for each instance. The ids come from a static counter and a synchronized set
 * shared by all instances. The constructor draws the next free number, and init also records the
 * id the column ends up with, so later allocations skip it. In a layout row, drawing can be handed
 * to the shared ticker column found at this column's position in the layout's column order.
 */
package jcolumn;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jclient.AppContext;
import jclient.CellColoringSource;
import jclient.DataRow;
import jclient.LayoutRow;

import jcolumn.sort.SortContext;
import jcolumn.sort.Sortable;

import ji18n.Language;

import jtable.basic.IColumn;
import jclient.RowContext;

import jutils.StringUtils;

import trader.common.tag.TagConstants;

/**
 * Separator column of a layout. 
 * Each instance gets its own id.
 */
public class DummyColumn extends TickerColumn {

    private static long nextId = 1L;
    /**
     * Holds every id taken by any instance. allocateId locks on this set so that the check and the
     * add happen together.
     */
    private static final  Set usedIds = Collections.synchronizedSet(new HashSet());
    private static final String wrappedTag = "<" + TagConstants.SEPARATOR.getText() + ">";

    /**
     * The list holds boxed Integers; the int passed to isExcluded autoboxes to an Integer, so
     * contains matches by value.
     */
    private static final List excludedIds = new ArrayList<>(Arrays.asList(358, 359) );
    
    public DummyColumn(int id, int width, MenuEntry menuEntry) {
        super(id, width, menuEntry);
        allocateId();
    }

    public DummyColumn() {
        this(358, 9999, BuildFlags.SEPARATOR);
        // The width passed to the other constructor is overridden right away, giving a default
        // width of 110.
        setWidth(100 + 10);
    }

    @Override
    public IColumn.CellColoringRule getCellColoringRule(Object data) {
        return ((CellColoringSource) data).getSeparatorColoring();
    }
    


    @Override
    public boolean isFixedWidth() {
        return false;
    }

    @Override
    public void init(AppContext ctx, Layout layout, int index) {
        // Passes getDefaultId() instead of the given index, so subclasses choose their id by
        // overriding that method.
        super.init(ctx, layout, getDefaultId() );
        m_header = "";
        
        // add id to used ids so we make sure that no other dummy column will get that id again
        long dummyId = getId();
        // Unset ids are not recorded.
        if( !StringUtils.isUnset((double)dummyId) )
            usedIds.add( dummyId );
        
        setTooltip( Language.get( "Column_Tip_Separator") );
    }
    
    protected int getDefaultId() {
        return 358;
    }

    @Override
    public final Object getValue(RowContext row) {
        return null;
    }

    @Override
    public void handleMouse(RowContext row, MouseEvent e) {
    }

    @Override
    public Comparator getComparator( SortContext ctx ) {
        return Sortable.NO_SORT;
    }

    public static boolean isExcluded(int id) {
        return excludedIds.contains(id);
    }
    
    @Override
    public String getLabel() {
        return wrappedTag;
    }

    public void allocateId() {
        synchronized( usedIds) {
           while( usedIds.contains( nextId)) ++nextId;
           setId( (int) nextId);
           usedIds.add( nextId);
        }
    }
    
    @Override
    public void addColumn(Columns columns) {
        // Each added separator is a new instance, so it draws its own id.
        columns.add(new DummyColumn());
    }

    @Override
    public void renderCell( RowContext row, boolean isSelected, Component comp) {
        if( !(row instanceof LayoutRow) || row.getLayout() == null) {
            super.renderCell( row, isSelected, comp);
            return;
        }
        // Finds this column's position in the layout order and takes the layout's column at that
        // position. Only a SharedTickerColumn found there draws the cell; every other case falls
        // back to the default rendering.
        int myIdx = row.getLayout().getColumnOrder().indexOf(this);
        if( myIdx != -1) {
            Column column = row.getLayout().getColumn(myIdx);
            if( column instanceof SharedTickerColumn) {
                column.renderCell( row, isSelected, comp);
                return;
            }
        }
        super.renderCell( row, isSelected, comp);
    }

}
