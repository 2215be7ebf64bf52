/*
 * Runs a position-section column showing profit and loss, either daily or total as the P&L
 * settings say. The header text, cell value, sort value, total row and tooltip each re-read that
 * setting when called, so a change applies on the next call. The cell and sort values skip rows
 * that are not applicable, excluded or filled. Otherwise both take the records' computePnL for the
 * row's visual type and adjust it through the row's lending model. getValue then converts the
 * result with the column's precision, while computeValue returns the raw number, with
 * Double.MAX_VALUE standing for no value.
 */
package jcolumn;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.SwingConstants;

import jalrotor.Availability;

import jclient.AppContext;
import jclient.RowContext;
import jclient.TotalRow;
import jclient.record.PnLCalculator;

import jtable.row.LendingModel;

import feature.selector.FeatureCatalog;
import feature.selector.FeatureRule;

import ji18n.Language;

import jtable.basic.ColumnTableModel;
import jtable.basic.IColumn;

import jutils.Colors;

import trader.common.tag.TagConstants;

public class PAndLColumn extends SectionPositionColumn implements Availability
{
    /**
     * Starts false and is only reported by isCountDailyOnly. The daily choice used by the other
     * methods comes from the settings instead.
     */
    private @Deprecated boolean m_countDailyOnly = false;

    public boolean isCountDailyOnly()
    {
        return m_countDailyOnly;
    }

    private boolean isDailyBased()
    {
        return getAppContext()
                .getSettings()
                .getPnlSettings().isDaily();
    }

    @Override
    public IColumn.CellColoringRule getCellColoringRule(Object value)
    {
        return IColumn.CellColoringRule.DELAYED_FROZEN_BG_ALLOWED;
    }

    public PAndLColumn()
    {
        // The default constructor uses position type 15 and id 1188. Subclasses pass their own
        // through the protected constructor.
        this(15, 1188);
        setWidth(50);
    }

    protected PAndLColumn(int positionType, int ot)
    {
        super(positionType, ot);
        m_alignment = SwingConstants.RIGHT;
        m_fg = Color.white;
        m_bg = Colors.PLUM_DARK_ALT;
    }

    @Override
    public void init(AppContext context, Layout layout, int columnId)
    {
        // The fixed id 15 is passed up in place of columnId.
        super.init(context, layout, 15);

        // Advisor contexts get a different tooltip text key.
        if (context.isAdvisor())
        {
            m_toolTip = Language.getString("Column_Tip_16A");
        }
        else
        {
            m_toolTip = Language.getString("Column_Tip_16");
        }

        // The header is fixed here from the setting at init time, although getHeaderText re-reads
        // the setting on each call.
        m_header = getHeaderText();
    }

    @Override
    public FeatureRule getFeatureRule()
    {
        return FeatureCatalog.ProfitAndLossColumn;
    }

    @Override
    public String getHeaderText()
    {
        return isDailyBased() ?
               TagConstants.DAILY_PNL.text() : TagConstants.PNL.text();
    }

    @Override
    public double getPositionValue(TotalRow totalRow)
    {
        // The flag passed is the inverse of the daily setting: false in daily mode, true
        // otherwise. The same inverted flag goes to adjustLendingFlag, renderSumFor and pnlValue.
        return totalRow.getSumFor(isDailyBased() == false);
    }

    /**
     * This class is always ready, so the tooltip check through getAvailability never blocks it
     * here. Subclasses can return another Availability.
     */
    public boolean isReady()
    {
        return true;
    }

    /**
     * The readiness the tooltip waits for: the column's own.
     */
    protected Availability getAvailability()
    {
        return this;
    }

    @Override
    public Object getValue(RowContext or)
    {
        if (!isApplicable(or))
        {
            return null;
        }

        if (isExcluded(or))
        {
            return null;
        }

        if (or.isFilled())
        {
            return null;
        }

        PnLCalculator pnl = or.getRecords();

        LendingModel model = or.getRowModel();

        // The records object fetched above is asked twice: here for the raw figure and below to
        // convert the adjusted one.
        double uval = or.getRecords().computePnL(or.getVisualType());

        boolean countDaily = isDailyBased() == false;

        return pnl.getPnL(model.adjustLendingFlag(or, uval, countDaily), getPrecision());
    }

    @Override
    protected double computeValue(RowContext row)
    {
        if (isApplicable(row) == false)
        {
            // Double.MAX_VALUE is the no-value marker for rows that show a blank cell.
            return Double.MAX_VALUE;
        }

        if (isExcluded(row))
        {
            return Double.MAX_VALUE;
        }

        if (row.isFilled())
        {
            return Double.MAX_VALUE;
        }

        LendingModel model = row.getRowModel();
        double uval = row.getRecords().computePnL(row.getVisualType());
        boolean countDaily = isDailyBased() == false;

        return model.adjustLendingFlag(row, uval, countDaily);
    }

    @Override
    public void applyStyle(TotalRow total, Component c)
    {
        total.renderSumFor(c, isDailyBased() == false);
    }

    @Override
    public String getTooltip(ColumnTableModel table, Object row, MouseEvent e)
    {
        RowContext rc = (RowContext) row;

        if (isApplicable(rc) == false)
        {
            return null;
        }

        if (isExcluded(rc))
        {
            return null;
        }

        // Unlike the cell value, the tooltip also waits for readiness before checking whether the
        // row is filled.
        if (getAvailability().isReady() == false)
        {
            return null;
        }

        if (rc.isFilled())
        {
            return null;
        }

        PnLCalculator pnl = rc.getRecords();

        return pnl.pnlValue(isDailyBased() == false, rc.getVisualType());
    }
}
