/*
 * Supplies cell text for a tree-row table. It points the inherited ExecColumnText at one TreeRow
 * and answers the overridden hooks from that row. formatCell stores the row and loads its data
 * before delegating to getColumnText, so the hooks below read the row being drawn. Column 5 of a
 * highlighted row whose product has text instead shows a formatted product label, which is also
 * saved on the row. Zero or unset numbers come out as empty text.
 */
package talrenex;

import java.text.DecimalFormat;

import talrenex.calc.CalcUtil;
import jfix.OrderType;
import jutils.StringUtils;

public class CellFormatter extends ExecColumnText {
    /**
     * Two to six decimals, e.g. 1.5 gives 1.50 and 1.2345678 gives 1.234568.
     */
    private static final DecimalFormat NUMBER_FORMAT = new DecimalFormat("0.00####");
    /**
     * Row being formatted; the hooks read it, so they fail if called before formatCell has set it.
     */
    private TreeRow row;

    public CellFormatter() {
    }

    /**
     * Each path but the product label stores the row and its data before calling getColumnText.
     * The label path needs column 5, a highlighted row, a product and non-empty product text.
     */
    public String formatCell(int column, TreeRow treeRow) {
        boolean halted = ExecReportElement.haltFlag;
        if (!halted) {
            if (column != 5) {
                row = treeRow;
                setOrder(row.getData());
                return getColumnText(column);
            }
            if (!treeRow.isHighlighted()) {
                row = treeRow;
                setOrder(row.getData());
                return getColumnText(column);
            }
        } else if (column == 0) {
            row = treeRow;
            setOrder(row.getData());
            return getColumnText(column);
        }
        if (!halted && treeRow.getProduct() == null) {
            row = treeRow;
            setOrder(row.getData());
            return getColumnText(column);
        }
        String label = treeRow.getProduct().toString();
        if (halted)
            return label;
        if ( StringUtils.isEmpty( label )) {
            row = treeRow;
            setOrder(row.getData());
            return getColumnText(column);
        }
        label = ProductLabelFormatter.format(treeRow.getProduct(), new ExecKey(treeRow.getCode(),
                -1), false);
        // The formatted label is saved on the row as well as returned.
        treeRow.setLabel(label);
        return label;
    }

    @Override
    protected String getBlankText() {
        return row.getSignMarker();
    }

    @Override
    protected String getCurrency() {
        // Rows whose data has type NO_CURRENCY show no value.
        if (!ExecReportElement.haltFlag && row.getData().getSecType() == OrderType.NO_CURRENCY)
            return "";
        else
            return CalcUtil.formatValue(row.getTotalValue());
    }

    @Override
    protected String getSymbol() {
        // A numeric display value that StringUtils.isUnset flags shows blank; text that does not
        // parse as a number is shown as is.
        String s = row.getDisplayValue();
        try {
            if (!ExecReportElement.haltFlag) {
                if (!StringUtils.isUnset(Double
                        .parseDouble(s)))
                    return s;
                s = "";
            }
        } catch (NumberFormatException e) {
        }
        return s;
    }

    @Override
    protected String getExchange() {
        return row.getLastDate();
    }

    @Override
    protected String getSide() {
        return row.getSideLabel();
    }

    @Override
    protected String getStatusText() {
        // Rows with more than one child show no status (null).
        if (!ExecReportElement.haltFlag && row.getChildren().size() > 1)
            return null;
        else
            return row.getData().getStatus();
    }

    @Override
    protected String getIdText() {
        return row.getCustomText();
    }

    @Override
    protected String getAvgPriceText() {
        return StringUtils.formatDouble(row.getWeightedValue());
    }

    @Override
    protected String getBaseValueText() {
        return formatNumber(row.getBaseValue());
    }

    @Override
    protected String getPriceText() {
        return row.getDisplayValue();
    }

    @Override
    protected String getStopText() {
        return row.getAmountText();
    }

    @Override
    protected String getTrailingKeyText() {
        return row.getKeyText();
    }

    @Override
    protected String getQuantityText() {
        // A quantity that parses to zero shows blank; text that is not an integer is returned
        // unchanged.
        String s = ExecReportElement.formatQuantity(row.getSumValue(),
                row.getData());
        try {
            if (!ExecReportElement.haltFlag) {
                if (!StringUtils.isZero(Integer.parseInt(s)))
                    return s;
                s = "";
            }
        } catch (NumberFormatException e) {
        }
        return s;
    }

    @Override
    protected String getAggregateValueText() {
        return row.getAggregateText();
    }

    /**
     * Values StringUtils.isSet rejects give an empty string instead of a formatted number.
     */
    private static String formatNumber(double value) {
        if (StringUtils.isSet(value))
            return NUMBER_FORMAT.format(value);
        else
            return "";
    }

}
