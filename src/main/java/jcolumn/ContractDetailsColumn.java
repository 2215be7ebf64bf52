/*
 * Base for columns that show a single text field from a contract's details: each subclass supplies
 * getDetailValue, and this class does the lookup, row-based coloring, spread-chain decoration and
 * sorting. getValue goes through getDetailText, which yields null for a missing snapshot, missing
 * details or empty text. When the details exist but the subclass's field is null, it asks the
 * details loader for the contract's details again. The length limit is only stored here;
 * subclasses set their own default.
 */
package jcolumn;

import java.awt.Component;
import java.util.Comparator;

import feature.spread.chain.ChainCellDecorator;

import jclient.ClientApp;
import jclient.Contract2;
import jclient.ContractDetails;
import jclient.RowContext;
import jclient.TradingRow;

import jcolumn.sort.SortComparatorBase;
import jcolumn.sort.SortContext;

import jtable.basic.ColumnTableModel;
import jtable.basic.IColumn;

import jutils.StringUtils;

/**
 * Uniform prototype for columns which are interested in contract details.
 * Requests the details again when a value is missing.
 */
@SuppressWarnings("serial")
public abstract class ContractDetailsColumn extends SharedTickerColumn
{
    private int m_maxLength;

    public ContractDetailsColumn(int id, int cid)
    {
        super(id, cid);
    }

    /**
     * The number of characters the column shows; 0 when it has no limit.
     */
    public int getMaxLength()
    {
        return m_maxLength;
    }

    public void setMaxLength(int maxLength)
    {
        m_maxLength = maxLength;
    }

    @Override
    public IColumn.CellColoringRule getCellColoringRule(Object value)
    {
        // The value is assumed to be a TradingRow, and the coloring rule comes from that row, not
        // from the column.
        return ((TradingRow)value).getProtectedColoringRule();
    }

    @Override
    public void onRenderCell(ColumnTableModel table, Object value, Component component, boolean isSelected, boolean hasFocus)
    {
        super.onRenderCell(table, value, component, isSelected, hasFocus);
        RowContext ctx = (RowContext)value;
        // Decoration runs after the base rendering, so it works on the already-styled component.
        feature.spread.chain.SpreadChainDecorator.decorate(m_layout, ctx.getSnapshot(), component);
    }
    
    @Override
    public final Object getValue(RowContext ctx)
    {
        return getDetailText(ctx);
    }

    @Override
    public int getDisplayTypeId()
    {
        return getTypeId();
    }    
    
    private String getDetailText(RowContext ctx)
    {
        Contract2 contract = ctx.getSnapshot();
        String text = null;
        if (contract != null)
        {
            ContractDetails details = contract.getDetails();
            if (details != null)
            {
                text = getDetailValue(details); 
                // Only a null field triggers a new request; missing details or an empty string do
                // not.
                if (text == null)
                {
                    // value missing: request the details again
                    ClientApp.getInstance().getServices().getDetailsLoader()
                            .request(ctx, contract);
                }
            }
        }
        // Empty text becomes null, so empty and missing values look the same to callers.
        return StringUtils.isEmpty(text) ? null : text; 
    }
    
    protected abstract String getDetailValue(ContractDetails details); 

    /**
     * One comparator per column instance, used for every sort context; being transient, it is left
     * out of serialization.
     */
    private final transient SortComparatorBase comparator = new ContractDetailsComparator(this);
    
    @Override
    public Comparator getComparator(SortContext ctx)
    {
        return comparator;
    }
    
    /**
     * Lets other classes in the package read the detail text without going through getValue.
     */
    static String getDetailTextOf(ContractDetailsColumn col, RowContext ctx)
    {
        return col.getDetailText(ctx); 
    }
}
