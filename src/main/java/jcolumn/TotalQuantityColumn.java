/*
 * Shows an order's total size as editable text in a table column and applies user edits back to
 * the order. isEditable decides whether a row may be edited from the order's state, freeze and
 * read-only flags and, with allocations in use, its allocation profile. onEditCell loads the
 * editor with candidate sizes from the contract's size rule, and onValueSet parses the entered
 * text and either sets the size on an order not yet sent or requests a modification. The editor is
 * created in init, so init must run before any cell is edited.
 */
package jcolumn;

import java.awt.Component;
import java.util.List;

import jclient.AppContext;
import jclient.Order;
import jclient.RowContext;


import jfix.FixOrderState;

import ji18n.Language;

import jmarketrules.MarketRule;

import jtable.basic.ColumnTableModel;

import veldaren.JTSCellEditor;
import veldaren.QuantityEditor;

import jutils.StringUtils;

import jxmlable.DontObfuscate;

import trader.common.TraderException;

/** A column showing the order's total size. */
class TotalQuantityColumn extends OrderColumn implements DontObfuscate
{
    private static final long serialVersionUID = 1L;

    /**
     * Transient, so it is null after deserialization until init builds it again.
     */
    private transient QuantityEditor m_editor;

     TotalQuantityColumn() {
        super( 3140, new MenuEntryGroup( new MenuEntry[] { 
        		ColumnTypes.OrderQuantityType
        		, ColumnTypes.BasketType
        		, ColumnTypes.BlotterType
        }));
        m_alignment = 4;
        m_width = 40;
    }

    @Override
    public void init( AppContext appContext, Layout layout, int columnId) {
        // Always registers under 3140, the same id as the constructor, whatever columnId is
        // passed.
        super.init( appContext, layout, 3140);
        m_header = Language.get("Total_Quantity");
        m_toolTip = Language.get("Total_Quantity_Tip");
        
        m_editor = new QuantityEditor();
        m_cellEditor = new JTSCellEditor( m_editor);
    }
    
    @Override
	public boolean isEditable( ColumnTableModel table, Object row) {
        Order contract = ((RowContext) row).getContract();
        if (contract == null)
        {
            return false;
        }
        // The allocation profile check only applies to untransmitted orders whose allocation names
        // a non-empty profile, and only when the application uses allocations.
        if ( getAppContext().usesAllocations()
        		&& contract.getState() == FixOrderState.UNTRANSMITTED
        		&& contract.getAllocation() != null 
                && StringUtils.isNotEmpty( contract.getAllocation().getProfile()))
        {
            // an allocation profile with status 3 locks the size
            if ( (getAppContext().getFaData().getProfiles().find(
                    contract.getAllocation().getProfile())).getStatus() == 3)
            {
            	return false;
            }
        }
        // Frozen and read-only orders are never editable; the order of these checks does not
        // change the result.
        if ( contract.isFrozen())
        {
        	return false;
        }
        if ( contract.isReadOnly())
        {
        	return false;
        }
        return true;
    }

	@Override
	public void onEditCell(ColumnTableModel table, Object row,
			Component component, boolean isSelected) {
		RowContext rc = (RowContext) row;
        Order contract = rc.getContract();
        Object super_val = getValue( rc);

        if ( isValidValue( super_val, rc) )
        {
        	contract.prepareModify();

        	// The displayed text becomes an integer size, the size rule builds the list of sizes
        	// offered around it, and getIndex picks which entry the editor starts on.
        	int estimatedWithPreEli = MarketRule.estimateSize( (String) super_val, contract.getContractInfo());
        	List withPostEli = contract.getContractInfo().getSizeRule().getSizes( contract.getContractInfo(), contract.getContractInfo().getMarket(), estimatedWithPreEli);

            m_editor.setIncrement( contract.getContractInfo().getSizeRule().getIncrement());
            m_editor.setValues( withPostEli, contract.getContractInfo().getSizeRule()
                    .getIndex( estimatedWithPreEli));
        }
    }

	@Override
	public final Object getValue(RowContext jtsRow) {
        Order contract = jtsRow.getContract();
        if ( contract == null)
        {
            return null;
        }
        return contract.getTotalSizeText( true);
    }
	
	public final void onValueSet(ColumnTableModel table,
			Object jtsRow, Object value) {
		RowContext rc = (RowContext) jtsRow;
		Order order = rc.getContract();
		if (!isValidValue(value, rc))
		{
			return;
		}
		String textVal = getEditedText( value);
		try
		{
			order.prepareModify();
			int newSize = MarketRule.parseSize(textVal, order.getContractInfo());
			// The new total must exceed the filled amount: with 300 filled, 300 is rejected and
			// the error text is written into the cell instead.
			if (newSize <= order.getFilled())
			{
				setField( rc, Language.get("Bad_total_size"));
				return;
			}
			if ( order.hasGroup())
			{
				// Grouped orders shift by the difference, e.g. 500 to 800 changes the size by
				// +300, and the group's total is then updated; control still falls through to the
				// checks below.
				order.changeSizeBy( newSize - order.getSize());
				order.getGroup().updateTotalSize( newSize);
			} 
			// An order neither transmitted nor working takes the new size directly; otherwise
			// modifySize is asked for the change and TotalQuantityUpdater is handed the order and
			// new size.
			if ( !order.isTransmitted() && !order.isWorking())
			{
				order.setTotalSize( newSize);
				return;
			}
			order.modifySize( newSize, new TotalQuantityUpdater(this, order, newSize));
			return;
		} catch (TraderException e)
		{
			// A parse or modify failure is reported through the exception and the new size is not
			// applied past that point.
			e.report();
		}
	}
}
