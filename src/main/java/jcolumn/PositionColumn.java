/*
 * Runs a position column. Its cell text is the lending model's position for the row, formatted for
 * the contract. computeValue gives the number used for sorting and aggregation, with special cases
 * for baskets, group rows and contracts with allocations. The tooltip breaks the subscribed
 * account's holding into long, short and total quantities. The column is required only in the
 * "Rebalance" layout and shares one static comparator.
 */
package jcolumn;

import jalrotor.def.AccountSpec;
import jalrotor.portfolio.PortfolioTable;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.util.Comparator;

import javax.swing.SwingConstants;

import jclient.Contract2;
import jclient.RowContext;
import jclient.TotalRow;

import jcolumn.sort.ColumnComparator;
import jcolumn.sort.SortContext;

import jalrorio.QuoteDescriptor;

import talrenex.ReportDetails;

import jfix.OrderType;

import ji18n.Language;

import belvalio.PortfolioAggregation;

import jtable.basic.ColumnTableModel;

import jutils.Colors;

import trader.common.ContractText;
import trader.common.tag.TagConstants;

public class PositionColumn extends AbstractPositionColumn
{
    private static final ColumnComparator sorter = new PositionComparator();
    private static PortfolioAggregation.IPortfolioValueAccessor valueAccessor = new PositionValueAccessor();

    PositionColumn()
    {
        this(14, 1180);
        // Called after the protected constructor has set m_width to 40, so columns built by
        // subclasses through that constructor keep 40.
        setWidth(55);
    }

    protected PositionColumn(int positionType, int ot)
    {
        super(positionType, ot);
        m_alignment = SwingConstants.RIGHT;
        m_fg = Color.white;
        m_bg = Colors.PLUM_DARK_ALT;
        m_width = 40;

        m_header = TagConstants.POSITION.text();
        m_toolTip = Language.getString("Column_Tip_15");
    }

    @Override
    public boolean isRequired()
    {
        // Compares the layout name exactly, so only a layout named "Rebalance" makes this column
        // required.
        return m_layout.getName().equals("Rebalance");
    }

    @Override
    protected double getPositionValue(TotalRow total)
    {
        // The total row gets Double.MAX_VALUE, the same marker computeValue uses for no value.
        return Double.MAX_VALUE;
    }

    @Override
    public Comparator getComparator(SortContext rules)
    {
        return sorter;
    }

    @Override
    public final Object getValue(RowContext or)
    {
        Contract2 snapshot = or.getSnapshot();

        // no position (Double.MAX_VALUE: a flat one that has trades) shows blank, as the book's other readers take it
        double position = snapshot == null ? Double.MAX_VALUE : getPosition(or);
        if (!jutils.Logger.isValid(position))
        {
            return null;
        }

        // Formatting takes the snapshot, so the contract decides how the position is written.
        return app.portfolio.Position.formatPosition(snapshot, position);
    }

    @Override
    protected double computeValue(RowContext row)
    {
        Contract2 c = row.getSnapshot();

        // Double.MAX_VALUE is returned for every case that has no value.
        double dval = Double.MAX_VALUE;

        if (c == null)
        {
            return dval;
        }

        if (isExcluded(row))
        {
            return dval;
        }

        boolean sweep;

        // A basket on a rebalance PortfolioRow returns its allocator's quantity directly. Other
        // basket rows fall through to the same expandable check as other contracts.
        if (c.getOrderType() == OrderType.BASKET)
        {
            sweep = row instanceof trader.rebalance.portfolio.PortfolioRow;
            if (sweep)
            {
                return c.getBasket().getAllocator().getQuantity(c);
            }
            sweep = row.isExpandable();
        }
        else
        {
            sweep = row.isExpandable();
        }

        if (sweep)
        {
            // Expandable rows are cast to GroupRow and show their summary value.
            return ((jclient.page.GroupRow) row).getSummary().getValue();
        }

        // A row that is not selectable only continues when its contract has an allocation.
        sweep = row.isSelectable();

        if (!sweep)
        {
            if (!row.getSnapshot().hasAllocation())
            {
                return dval;
            }
        }

        sweep = row.getSnapshot().hasAllocation();

        // with an allocation, only the best matching row shows a value
        if (sweep && !isBestMatch(row))
        {
            return dval;
        }

        // Rows that pass every check show the lendable value from the row's lending model.
        return row.getRowModel().getLendableValue(row);
    }


    /**
     * The position of the row's account in the row's contract, from the row table's lending model.
     */
    double getPosition(RowContext row)
    {
        return row.getRowModel().getPosition(row);
    }

    // the matching row whose ratio is nearest to 1 is the best match
    private boolean isBestMatch(RowContext row)
    {
        // Matches are selected from the row's table with a HoldingFilter. The starting best ratio
        // is the row's own, or Double.MAX_VALUE when it has no descriptor.
        RowContext[] matches = (RowContext[]) row.getTableRow().select(new HoldingFilter(row),
                                                                      new RowContext[0]);

        int bestRowID = row.getRowId();
        QuoteDescriptor own = row.getSnapshot().getQuoteDescriptor();
        double bestRatio = own == null ? Double.MAX_VALUE : own.getRatio();

        for (int i = 0; i < matches.length; ++i)
        {
            QuoteDescriptor descriptor = matches[i].getSnapshot().getQuoteDescriptor();

            if (descriptor != null)
            {
                double diff = Math.abs(1.0 - descriptor.getRatio());
                double bestDiff = Math.abs(1.0 - bestRatio);

                // A strict comparison means ties keep the earlier best. Example: the own ratio is
                // 0.5 (diff 0.5) and a match has 1.2 (diff 0.2), so the match wins and this row
                // returns false.
                if (diff < bestDiff)
                {
                    bestRatio = descriptor.getRatio();
                    bestRowID = matches[i].getRowId();
                }
            }
        }

        return bestRowID == row.getRowId();
    }

    @Override
    public String getTooltip(ColumnTableModel table, Object row, MouseEvent e)
    {
        RowContext orow = (RowContext) row;
        Contract2 c = orow.getSnapshot();

        if (c == null)
        {
            return null;
        }

        // Without the position breakdown setting enabled there is no tooltip.
        if (!getAppContext().showPositionBreakdown())
        {
            return null;
        }

        if (orow instanceof trader.rebalance.portfolio.PortfolioRow && c.getOrderType() == OrderType.BASKET)
        {
            return null;
        }

        // The account comes from the group the row's table is subscribed to. No group means no
        // tooltip.
        String aid = PortfolioTable.getCurrentlySubscribedGroup(orow.getTableRow(), true, true);

        if (aid == null)
        {
            return null;
        }

        // The quantities come from the report details of that account's position in this contract.
        ReportDetails contractDetails = getAppContext()
                .getAccounts()
                .getAccount(new AccountSpec(aid))
                .getPosition(c.getConid())
                .getReportDetails();

        if (contractDetails == null)
        {
            return null;
        }

        StringBuilder s = new StringBuilder();

        // The casts truncate fractional quantities, so 2.7 shows as 2 and -2.7 as -2.
        String slong = "" + (int) contractDetails.getLongQuantity();
        String sshort = "" + (int) contractDetails.getShortQuantity();
        String stotal = "" + (int) contractDetails.getTotalQuantity();

        // Builds an HTML table with long, short and total rows, followed by a localized breakdown
        // hint.
        s.append("<html><table>" + "<tr><td><b>" + Language.getString("Long") +
                 "</b></td><td align='right'>" + slong + "</td></tr>" +
                 "<tr><td><b>" + Language.getString("Short") + "</b></td><td align='right'>" +
                 sshort + "</td></tr>" + "<tr><td><b>" +
                 TagConstants.TOTAL.text() + "</b></td><td align='right'>" + stotal +
                 "</td></tr>" + "</table>" + "<p>(" + Language.getString("Show_breakdown") +
                 ")</p>" + "</html>");

        return s.toString();
    }
}
