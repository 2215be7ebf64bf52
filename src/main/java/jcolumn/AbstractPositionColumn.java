package jcolumn;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Comparator;

import jclient.AppContext;
import jclient.Contract2;
import jclient.RowContext;
import jclient.TotalRow;

import jcolumn.sort.SortContext;

import jutils.StringUtils;

/**
 * Base of the columns that show a position's values; they list under the position and P&L type.
 */
public abstract class AbstractPositionColumn extends Column {
    public AbstractPositionColumn(int positionType, int ot) {
        super(positionType, ot, ColumnTypes.PositionAndPnlType);
    }

    /**
     * The column's number for a row, which the cell and the sorting read; Double.MAX_VALUE when
     * the row has none.
     */
    protected abstract double computeValue(RowContext row);

    /**
     * The column's number for a total row; columns that sum nothing leave Double.MAX_VALUE, the
     * family's no-value marker.
     */
    protected double getPositionValue(TotalRow total) {
        return Double.MAX_VALUE;
    }

    /**
     * The number of any row: a total row gives its total, any other row its own value.
     */
    protected double getPositionValue(RowContext row) {
        return row instanceof TotalRow ? getPositionValue((TotalRow) row) : computeValue(row);
    }

    /**
     * The rows sort by the number the column gives them (getPositionValue), through PositionValueSortKey.
     */
    @Override
    public Comparator getComparator(SortContext context) {
        return new PositionValueSortKey(this);
    }

    /**
     * A row that shows a contract's position: it has a contract (its snapshot; the row's
     * hasContract asks for an order) and is neither a section header nor a total.
     */
    protected boolean isPositionRow(RowContext row) {
        return !Contract2.isEmpty(row.getSnapshot()) && !isSectionRow(row) && !isGroupTotal(row);
    }

    /**
     * The header row of a section of the table.
     */
    protected boolean isSectionRow(RowContext row) {
        return row.isGroupHeader();
    }

    /**
     * The total row of a group of rows.
     */
    protected boolean isGroupTotal(RowContext row) {
        return row instanceof TotalRow;
    }

    /**
     * Whether the column has a value for the row: position rows only.
     */
    protected boolean isApplicable(RowContext row) {
        return isPositionRow(row);
    }

    /**
     * A row whose contract is excluded from the position figures.
     */
    protected boolean isExcluded(RowContext row) {
        return Contract2.isExcluded(row.getSnapshot());
    }

    /**
     * Whether values show in full precision; the round-values setting shows whole numbers.
     */
    protected boolean isPrecise() {
        return !getAppContext().getSettings().isRoundValues();
    }

    /**
     * The decimal places of the column's amounts: cents, or none when values are rounded.
     */
    protected int getPrecision() {
        return isPrecise() ? 2 : 0;
    }

    /**
     * The number format of the column's P&L amounts, to the column's precision.
     */
    protected NumberFormat getPnlFormat() {
        return new DecimalFormat(isPrecise() ? "#,##0.00" : "#,##0");
    }

    /**
     * The tooltip settings of the position columns.
     */
    protected TooltipSettings getTooltipSettings() {
        return new TooltipSettings(getAppContext());
    }

    /**
     * Detailed tooltips follow the session's details switch.
     */
    public static class TooltipSettings {
        private final AppContext context;

        TooltipSettings(AppContext context) {
            this.context = context;
        }

        public boolean isDetailed() {
            return context != null && context.isDetailsEnabled();
        }
    }

    /** A position's average price as a cost: the price times the contract's price multiplier; an unset price stays unset. */
    public static double adjustPrice(double price, Contract2 contract) {
        return StringUtils.isValid(price) ? price * contract.getPriceMultiplier() : Double.MAX_VALUE;
    }
}
