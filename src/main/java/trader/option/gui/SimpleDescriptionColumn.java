/*
 * Description column for the option chain. It renders group rows bold with a selected or
 * unselected icon, and other rows plain with no icon. For option contracts the value is built from
 * the symbol, formatted expiry and strike, taken from the stored contract on group rows and from
 * the snapshot otherwise. With the simple-description setting on, group rows show only the symbol
 * and opted-in items only expiry and strike. Clicking a group row toggles its selected flag.
 */
package trader.option.gui;

import java.awt.Component;
import java.awt.Font;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JLabel;

import jclient.AppContext;
import jclient.Contract2;
import jclient.RowContext;

import jcolumn.DescriptionColumn;

import jfix.ContractDescriptor;
import jfix.OrderType;

import jtable.basic.ColumnTableModel;

import trader.common.ContractText;
import trader.common.IconRegistry;
import trader.option.data.OptionDataItem;

public class SimpleDescriptionColumn extends DescriptionColumn
{
	private final static Icon unselectedIcon = IconRegistry.UNSELECTED.getIcon();
	private final static Icon selectedIcon = IconRegistry.SELECTED.getIcon();
	public static final int LEVEL = 2;

	@Override
	public void onRenderCell( ColumnTableModel tableModel, Object value, Component component, boolean hasFocus, boolean isRowSelect)
	{
		super.onRenderCell( tableModel, value, component, hasFocus, isRowSelect);

		if( !( component instanceof JLabel ))
			return;
		
		JLabel label = (JLabel) component;
		if( value instanceof OptionDataRow ) {
			OptionDataRow row = (OptionDataRow) value;
			label.setIcon( row.isSelected() ? selectedIcon : unselectedIcon);
			label.setFont( label.getFont().deriveFont( Font.BOLD ));
		} else {
			// Renderer components are reused across cells, so non-group rows reset the icon and
			// font a group row may have set.
			label.setIcon(null);
			label.setFont( label.getFont().deriveFont( Font.PLAIN ));
		}
	}

	@Override
	public Object getValue(RowContext row)
	{
		Contract2 contract = null;
		
		if( row instanceof OptionDataRow ) {
			OptionDataRow optDataRow = (OptionDataRow) row;
			contract = optDataRow.getContract3();
		}
		else
			contract = row.getSnapshot();

		// No contract gives an empty cell instead of the base description.
		if (contract == null)
			return null;

		if( contract.getSecType().isOption() )
			return buildDescription( contract, row );

		// Contracts that are not options fall back to the base description.
		return super.getValue(row);
	}

	private String buildDescription( Contract2 descriptor, RowContext row )
	{
		StringBuffer sbuf = new StringBuffer();
		boolean groupRow = (row instanceof OptionDataRow);
		boolean simple = groupRow;
		
		// Group rows are always simple; items decide through useSimpleDescription, and any other
		// row type keeps the full text.
		if( !groupRow && ( row instanceof OptionDataItem ))
			simple = ((OptionDataItem) row).useSimpleDescription();

		if( isFeatureOn() && simple ) {
			// group rows show the symbol only, their items everything else
			if( groupRow ) {
				descriptor.getExpiry();
				sbuf.append( OrderType.getSymbol( descriptor) );
				return( sbuf.toString() );
			}

			// Item text begins with a space and leaves out the symbol that the group row already
			// shows.
			sbuf.append( ' ' );
			sbuf.append( ContractText.formatExpiry(descriptor) );
			sbuf.append( ' ' );
			sbuf.append( descriptor.getStrikeText() );
			return( sbuf.toString() );
		}

		descriptor.getExpiry();
		sbuf.append( OrderType.getSymbol( descriptor) );
		sbuf.append( ' ' );
		sbuf.append( ContractText.formatExpiry(descriptor) );
		sbuf.append( ' ' );
		sbuf.append( descriptor.getStrikeText() );

		return( sbuf.toString() );
	}
	
	private boolean isFeatureOn()
	{
		return AppContext.getInstance().getConfig().getTradingSettings().getOptionSettings().isSimpleDescriptionEnabled(); 
	}

	@Override
	public void onMouseClicked(ColumnTableModel tableModel, Object value, MouseEvent event)
	{
		if(!( value instanceof OptionDataRow )) {
			super.onMouseClicked(tableModel, value, event);
			return;
		}
		
		// toggle selection flag
		OptionDataRow optionRow = (OptionDataRow) value;
		// onRenderCell shows the new flag on the next repaint; this method does not request one.
		optionRow.setSelected( !optionRow.isSelected() );
	}

	@Override
	public void onMousePressed(ColumnTableModel tableModel, Object value, MouseEvent event)
	{
		// Presses on group rows skip the base handling, leaving the click toggle as their only
		// response.
		if( value instanceof OptionDataRow )
			return;
		
		super.onMousePressed(tableModel, value, event);
	}
}
