/*
 * Provides a button-like column whose click transmits an order and whose cells show the transmit
 * text with colors that depend on the order's quoting direction. A single shared renderer centers
 * the text, shrinks its font and abbreviates long labels; onRenderCell passes the renderer its
 * background and pressed state through label client properties. Clicks go to a hotkey handler when
 * one is found and otherwise transmit the order directly if it is ready or still untransmitted.
 * Both the click and the rendering defer to an updating table's in-progress flag.
 */
package jcolumn;

import feature.fx.cell.QuoteDirection;
import feature.fx.order.FxOrderRow;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import jclient.AppContext;
import jclient.Order;
import jclient.RowContext;

import jcolumn.composite.AbbreviatingLabelUI;
import jcolumn.model.OrderAccessor;

import jfix.FixOrderState;

import pelbetec.HotkeyAction;

import ji18n.Language;

import jtable.basic.ColumnTableModel;
import jtable.basic.DataCheck;
import jtable.basic.TextRenderer;
import jtable.jtsrow.JtsRow;

import jutils.Colors;
import jutils.StringUtils;

import scanner.UpdatingTable;

import trader.alert.table.orders.OrderKeys;
import trader.common.hotkey.HotkeyHandler;
import trader.common.tag.TagConstants;

/**
 * The button column that transmits the order.
 */
public class TransOrderColumn extends ButtonOrderColumn
{
	/**
	 * Whatever alignment is requested, the text stays centered.
	 */
	private static final class SharedRenderer extends TextRenderer {
		@Override
        public void setHorizontalAlignment(int alignment)
		{
			super.setHorizontalAlignment( SwingConstants.CENTER);
		}

		@Override
		protected void prepareComponent( JTable table, boolean isSelected,
				boolean hasFocus)
		{
			super.prepareComponent( table, isSelected, hasFocus);
			// Applied after the superclass prepares the label, so each render shrinks the font it
			// has just set.
			setFont( shrinkFont( getFont()));
		}
	}

	/**
	 * Shared by all instances and rows of this column.
	 */
	public static final TextRenderer renderer = new SharedRenderer();
    
    static
    {
        // The abbreviating UI is installed once, when the class loads.
        renderer.setUI( AbbreviatingLabelUI.INSTANCE);
    }
    
    // fore and background colors of the button
    private static final Color selectedFg = Color.white;
    private static final Color selectedBg = Colors.BLUE_DARK;
    private static final Color normalFg = Color.white;
    private static final Color normalBg = Colors.RED;
    // rules choosing between the two color sets
    private static final TransponderFilter directRule = new BondTransponderFilter("direct");
    private static final TransponderFilter invertedRule = new NegatedTransponderFilter( "inverted");

    /** Set for a bid-side column: the cells then take the untransmitted-state colouring. */
    private boolean pressed2;
    
    
    public TransOrderColumn()
    {
        super( 3294, 3298, ColumnTypes.ActionsType);
        setWidth( 55);
    }


    /**
     * Sets the accessor used to reach the order and starts in bid-side coloring when isBid is
     * true.
     */
    public TransOrderColumn( OrderAccessor accessor, boolean isBid)
    {
        this();
        setOrderAccessor( accessor);
        pressed2 = isBid;
    }

    @Override
    public boolean isEditableColumn()
    {
        return false;
    }
    
    @Override
	public boolean isStdBrightened(JtsRow row)
	{
		return true;
	}

    public void setPressed(boolean p)
    {
		this.pressed2 = p;
	}

    
    @Override
    public void init( AppContext appContext, Layout layout, int columnId)
    {
        // Always registers under 3294, regardless of columnId.
        super.init( appContext, layout, 3294);
        m_header = TagConstants.TRANSMIT.text();
        m_toolTip = Language.get("Column_Tip_30");
        
        // Defaults to the selected color set until a cell is rendered.
        m_fg = selectedFg;
        m_bg = selectedBg;
    }

    @Override
    public void onMouseClicked( ColumnTableModel table, Object jtsRow, MouseEvent e)
    {
        Order contract = getOrder( (RowContext) jtsRow);
        // A failed global data check blocks every transmit from this column.
        if( DataCheck.failed)
        {
            StringUtils.error( "Can't transmit, data check failed");
            return;
        }
        // Don't fire order if update is in progress.
        if( table instanceof UpdatingTable && ((UpdatingTable) table).isUpdateInProgress())
        {
            StringUtils.error( "Can't click - update in progress");
            return;
        }
        // A hotkey handler found for the event takes over entirely and is called even when the row
        // has no order.
        HotkeyHandler handler = HotkeyAction.getHotkeyHandler( e);
        if( handler != null)
        {
            handler.handle( contract);
            return;
        }
        
        StringUtils.warning( "can't locate hotkey handler, falling back to the old way");
        if( contract == null)
        {
            return;
        }
        // Ready orders are transmitted; otherwise only untransmitted orders are, and any other
        // state ignores the click.
        if( contract.isReadyToTransmit())
        {
            getAppContext().getOrderManager().getTransmitter().transmit( contract);
            return;
        }
        if( contract.getState() != FixOrderState.UNTRANSMITTED)
        {
            return;
        }
        getAppContext().getOrderManager().getTransmitter().transmit( contract);
    }
    
    
    @Override
    public boolean isEditableCell( ColumnTableModel table)
    {
        return false;
    }

    @Override
    public boolean isCellEnabled( RowContext context, ColumnTableModel table)
    {
        return true;
    }

    @Override
    public TableCellRenderer getRenderer( ColumnTableModel table)
    {
        return renderer;
    }

    @Override
	public void onRenderCell(ColumnTableModel table, Object row,
			Component component, boolean isSelected, boolean hasFocus)
	{
		RowContext jtsRow = (RowContext) row;
        Order contract = getOrder( jtsRow);
		JLabel label = (JLabel) component;
		// Rows without an order render blank and unpressed.
		if( contract == null)
		{
			label.setText( "");
			label.putClientProperty( "pressedIn", Boolean.FALSE);
			return;
		}

        boolean updateInProgress = false;

        if( table instanceof UpdatingTable)
        {
            updateInProgress = ((UpdatingTable) table).isUpdateInProgress();
        }

        boolean isRobot = OrderKeys.isRobotTable( table);

        if( updateInProgress)
        {
        	// Text is blanked while the table is updating, but the colors below are still set.
        	label.setText( "");
        } else
        {
        	label.setText( contract.getTransmitText( isRobot, true));
        	// text used when the label is abbreviated
        	label.putClientProperty( "abbrText", contract.getTransmitText( isRobot, false));
		}
		
		// Orders without a direction keep their current colors and are always shown unpressed.
		boolean hasDirection = contract.hasDirection( isRobot);

		if( !hasDirection)
		{
			label.putClientProperty( "pressedIn", Boolean.FALSE);
			return;
		}

        if (pressed2)
        {
			// Bid-side cells borrow the untransmitted state's background for this order, with
			// white text.
			component.setBackground( FixOrderState.UNTRANSMITTED.getStyle( contract).getBackground());
			component.setForeground( Color.white);
		} else
		{
			// The row's hotkey rule decides between the selected and normal color sets for the
			// text and the background drawn around it.
			boolean direct = getHotkeyRule( jtsRow).matchesBond( contract);
	        component.setForeground( direct ? selectedFg : normalFg);
	        // deliver to the renderer the bg color it may need around the text
	        label.putClientProperty( "aroundBg", direct ? selectedBg : normalBg);
		}
		
		// deliver to the renderer whether we're pressed
        boolean pressedIn = pressed ? pressedObject == row : false;
		// True only while pressed is set and pressedObject is this very row.
		label.putClientProperty( "pressedIn", Boolean.valueOf( pressedIn));
	}

    /**
     * Non-FX rows always use directRule; FX rows use invertedRule only when their quote direction
     * is INVERTED.
     */
    private static TransponderFilter getHotkeyRule( RowContext jtsRow)
    {
        if (! (jtsRow instanceof FxOrderRow))
        {
            return directRule;
        }
        QuoteDirection direction = ((FxOrderRow) jtsRow).getQuoteDirection();
        return direction == QuoteDirection.INVERTED ? invertedRule : directRule;
    }


    protected static Font shrinkFont( Font font)
    {
        // Shrinks by four points, e.g. 12 becomes 8; fonts of size 4 or less are returned
        // unchanged since the result would not be positive.
        return font.getSize() - 4 > 0 ? new Font( font.getName(),
                                                               font.getStyle(),
                                                               font.getSize() - 4)
                                                   : font;
    }

}
