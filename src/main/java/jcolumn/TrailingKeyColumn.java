/*
 * Shows an order's trailing key and, when its parent holds a different key, the parent's key
 * beside it in the same cell. getTrailingKey and resolveKey work out which keys apply; the shared
 * KeyPairPanel lays them out, renderCell colors each half with its key's color, and onMouseClicked
 * selects whichever key the click falls on. The panel puts the parent key in the left half and the
 * order's own key in the right, and the click handler splits the cell the same way.
 */
package jcolumn;

import feature.blotter.KeyPairSelectionModel;
import feature.blotter.KeySelectionModel;

import norrivio.attribs.TrailingKeyAttrib;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.CustomTable;
import jclient.Order;
import jclient.RowContext;

import jfix.TrailingKey;

import ji18n.Language;

import jtable.basic.ColumnTableModel;
import jtable.basic.TextRenderer;
import jtable.jtsrow.JtsRow;

import veldaren.table.MultiLabelPanelRenderer;

/**
 * Shows the order's trailing key and, where it differs, the key of its parent order.
 */
public class TrailingKeyColumn extends AttributeColumn
{
	/**
	 * When set, isStdBrightened treats every row as brightened.
	 */
	public void setStdBrightening(boolean p_stdBrightening) {
		this.m_stdBrightening = p_stdBrightening;
	}
	
	/**
	 * One static panel is shared by every instance of this column and reused for every row it
	 * draws.
	 */
	private static final KeyPairPanel keyPairRenderer = new KeyPairPanel();
    
       
    TrailingKeyColumn()
    {
        super( TrailingKeyAttrib.INSTANCE, new MenuEntryGroup( new MenuEntry[] { 
        		ColumnTypes.StatusType
        		, ColumnTypes.BlotterType
        }));
        setWidth( 40);
        setTooltip( Language.get( "Column_Tip_41"));
    }
    
    
    @Override
    public void init( AppContext appContext,
            Layout layout, int columnId)
    {
        super.init( appContext, layout, columnId);
        // The comparator is given this column, which is why it is installed in init and not in a
        // static field.
        setComparator( new TrailingKeyComparator( this));
    }


	/**
	 * Check standard brightening condition
	 */
    @Override
    public boolean isStdBrightened(JtsRow jtsRow)
    {
    	if (m_stdBrightening)
    	{
    		return true;
    	}
    	// Without the flag, only rows with no resolved trailing key count as brightened.
    	return getTrailingKey( (RowContext) jtsRow) == null;
    }

    @Override
    public Object getValue(RowContext ctx)
    {
    	TrailingKey key = getTrailingKey( ctx);
    	if(key == null)
    	{
    		return null;
    	}
    	return key.toKeyString();
    }
    
    /**
     * Returns the order's own key; when it has none, the parent's key is used if the order is
     * trailing, or if the parent key's parent value is among the active keys. Rows without an
     * order give null.
     */
    public static TrailingKey getTrailingKey( RowContext jtsRow)
    {
        Order contract = jtsRow.getContract();
        if(contract == null)
        {
        	return null;
        }
        TrailingKey key = contract.getTrailingKey();
        if( key == null)
        {
            TrailingKey parentKey = contract.getParentTrailingKey();
            if( contract.isTrailing())
            {
            	key = parentKey;
            }
            // For example, a non-trailing order with no own key shows its parent's key only when
            // that key's parent value is currently active.
            if( key == null && parentKey != null && getAppContext().getKeySettings().getActiveKeys().contains( parentKey.getParentValue()))
            {
                key = parentKey;
            }
        }
        return key;
    }
    

    @Override
    public TableCellRenderer getRenderer( ColumnTableModel table)
    {
    	return keyPairRenderer;
    }

    @Override
    public boolean isEditableColumn()
    {
        return false;
    }

    @Override
    public void renderCell( RowContext jtsRow, boolean isSelected, Component component)
    {
        Order contract = getOrder( jtsRow);
        if( contract == null)
        {
            return;
        }
        
        // The component is expected to be one of the panel's two TextRenderer labels.
        TextRenderer single = (TextRenderer) component;
       
        TrailingKey key = getTrailingKey( jtsRow);
        if( key!=null)
        {
        	// The own key's color goes only on the right-hand label.
        	if( single == keyPairRenderer.selfText())
        	{
        		(single).setForeground( Color.black);
        		single.setBackground( key.getColor());
        	}
        }
        // The parent key from resolveKey colors only the left-hand label; for any other label the
        // method returns unchanged.
        key = resolveKey( contract);
        if( key != null)
        {
        	if( single != keyPairRenderer.parentText())
        	{
        		return;
        	}
        	(single).setForeground( Color.black);
        	single.setBackground( key.getColor());
        }
    }
    
    @Override
    public void onMouseClicked( ColumnTableModel table, Object jtsRow, MouseEvent e)
    {
    	Order contract = getOrder( (RowContext) jtsRow);
    	if( contract == null)
    	{
    		return;
    	}
    	// A plain key selection model always gets the order's own key, which may be null.
    	if( table instanceof KeySelectionModel)
    	{
    		((KeySelectionModel) table).selectKey( contract.getTrailingKey());
    	} else if( table instanceof KeyPairSelectionModel)
    	{
    		TrailingKey ownkey = null;
    		TrailingKey parentKey = resolveKey( contract);
    		if( parentKey != null)
    		{
    			// left half of the cell selects the parent key, right half the own key
    			Point p = e.getPoint();
    			// Relies on a key-pair model also being an AccountInfo so the underlying table can
    			// be located.
    			CustomTable parent = ((AccountInfo) table).getTable();
    			int column = parent.columnAtPoint( p);
    			Rectangle rect = parent.getCellRect( parent.rowAtPoint( p), column, false);
    			// Clicks left of the cell's midpoint select the parent key: for a cell at x 100,
    			// width 80, a click at x 130 is below 140 and selects the parent.
    			if ( p.getX() < rect.x + rect.width / 2)
    				((KeyPairSelectionModel) table).selectKey( parentKey);
    			else
    				((KeyPairSelectionModel) table).selectKey( contract.getTrailingKey());
    		} else
    		{
    			// With no differing parent key the cell shows only one key, so any click selects
    			// the order's own key.
    			ownkey = contract.getTrailingKey();
    			((KeyPairSelectionModel) table).selectKey( ownkey);
    		}
    	}
    }

    /**
     * Returns the parent order's key when the order has a parent with a key
     * that differs from the order's own key, otherwise null.
     */
    public static TrailingKey resolveKey( Order contract)
    {
        TrailingKey ownKey = contract.getTrailingKey();
        if( !contract.hasParent())
        {
        	return null;
        }
        if( contract.getParent() == null)
        {
        	return null;
        }
        TrailingKey parentKeyValue = contract.getParent().getTrailingKey();
        if( parentKeyValue == null)
        {
        	return null;
        }
        TrailingKey key = parentKeyValue;
        if( ownKey != null)
        {
        	// Equal parent values mean both keys are the same, so only one is shown.
        	if( ownKey.getParentValue() == parentKeyValue.getParentValue())
        	{
        		return null;
        	}
        	key = parentKeyValue;
        }
        return key;
    }
    
    private boolean m_stdBrightening;

    /**
     * Draws just the own-key label, or a one-row, two-column panel holding both labels when
     * resolveKey finds a parent key.
     */
    static final class KeyPairPanel extends MultiLabelPanelRenderer implements TableCellRenderer
    {
    	public TextRenderer parentText() {
    		return this.m_parentText;
    	}
    	
    	public TextRenderer selfText() {
    		return this.m_selfText;
    	}


    	private final TextRenderer m_parentText = new TextRenderer();
        private final TextRenderer m_selfText = new TextRenderer();

        public KeyPairPanel()
        {
            setLayout( new GridLayout( 1, 2));
        }
        
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                boolean hasFocus, int row, int column)
        {
            JComponent result = m_selfText;
            ColumnTableModel model = (ColumnTableModel) table.getModel();
            RowContext jtsRow = (RowContext) model.getRowAt(row, column);
            Order contract = jtsRow.getContract();
            result = m_selfText;
            // The own-key label is always prepared first, so it is ready whether it is returned
            // alone or inside the panel.
            m_selfText.getTableCellRendererComponent( table, value, isSelected,
                    hasFocus, row, column);
            if( contract != null)
            {
                TrailingKey parentKey = TrailingKeyColumn.resolveKey( contract);
                if( parentKey != null)
                {
                    m_parentText.getTableCellRendererComponent( table, parentKey.toKeyString(), isSelected,
                            hasFocus, row, column);
                    m_parentText.setText( parentKey.toKeyString());
                    // The panel is reused across rows, so its children are cleared first;
                    // GridLayout ignores the West and East strings and places the labels in add
                    // order, parent on the left.
                    removeAll();
                    add( m_parentText, "West");
                    add( m_selfText, "East");
                    result = this;
                }
            }
            return result;
        }

    }
}
