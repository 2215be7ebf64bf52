/*
 * Shows a position's cost basis, computed as average cost times contract multiplier times
 * quantity, as right-aligned text on a dark plum background. computeValue does the arithmetic,
 * getValue formats the row's position value in precise or short form according to isPrecise, and
 * the tooltip asks the portfolio aggregation settings to describe the cost basis through a shared
 * value accessor. Double.MAX_VALUE marks "no value" in every method here; getValue gives null text
 * for any value that ContractParameter.isValidNumber rejects.
 */
package jcolumn;

import java.awt.Color;
import java.awt.event.MouseEvent;
import javax.swing.SwingConstants;

import jalrotor.Availability;

import app.portfolio.ContractParameter;

import jclient.AppContext;
import jclient.ClientApp;
import jclient.Contract2;
import jclient.RowContext;
import jclient.TotalRow;

import ji18n.Language;

import belvalio.PortfolioAggregation;
import belvalio.PortfolioAggregation.IPortfolioValueAccessor;

import jtable.basic.ColumnTableModel;

import jutils.Colors;
import jutils.StringUtils;

import trader.common.tag.TagConstants;

@SuppressWarnings("serial")
public class CostBasisColumn extends AbstractPositionColumn implements Availability
{
    private static PortfolioAggregation.IPortfolioValueAccessor valueAccessor = new CostBasisValueAccessor(); 
    
    CostBasisColumn()
    {
        super(389, 1087);
        m_alignment = SwingConstants.RIGHT;
        m_fg = Color.white;
        m_bg = Colors.PLUM_DARK_ALT;
        m_width = 40;
    }
    
    @Override
    public void init(AppContext app, Layout layout, int index)
    {
        super.init(app, layout, 389); 
        m_header = TagConstants.COST_BASIS.text();
        m_toolTip = Language.getString("Cost_Basis_Tip"); 
    }

    @Override
    protected double getPositionValue(TotalRow total)
    {
        // no sums
        return Double.MAX_VALUE; 
    }
    
    @Override
    public boolean isReady()
    {
        return true; 
    }
    
    @Override
    public final Object getValue(RowContext ctx)
    {
        double value = getPositionValue(ctx); 
        String text = null;
        if (ContractParameter.isValidNumber(value))
            text = isPrecise() ? StringUtils.formatPrecise(value) : StringUtils.formatShort(value);
        return text;
    }
    
    @Override
    protected double computeValue(RowContext ctx)
    {
        double value = Double.MAX_VALUE; 
        // Non-position rows and summary rows keep the marker.
        if (!isPositionRow(ctx) || ctx.isSummaryRow())
            return value; 

        Contract2 contract = ctx.getSnapshot();
        double cost = ctx.getPositionSource().getAverageCost(ctx);
        double amount = ctx.getPositionSource().getQuantity(ctx);

        if (ContractParameter.isValidNumber(cost))
        {
            if (amount != Double.MAX_VALUE)
            {
                // With an average cost of 50, a multiplier of 100 and a quantity of 3 the result
                // is 15000; a negative quantity gives a negative basis, and an invalid cost or a
                // MAX_VALUE quantity leaves the marker.
                value = cost * contract.multiplier() * amount;
            }
        }
        return value;
    }

    @Override
    public String getTooltip(ColumnTableModel table, Object value, MouseEvent event)
    {
        RowContext ctx = (RowContext)value;

        // Uses the same row filter as computeValue, so tooltips appear only on rows where a value
        // can be computed.
        if (!isPositionRow(ctx) || ctx.isSummaryRow())
            return null; 
        
        return getAppContext().getSettings().getPortfolioAggregation().describe(TagConstants.COST_BASIS, ctx.getSnapshot(), valueAccessor);
    }
}
