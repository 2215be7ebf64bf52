package talrenex;

import java.text.DecimalFormat;

import talrenex.calc.CalcUtil;
import jfix.OrderType;
import jutils.StringUtils;

/**
 * Formats grid cells for a TreeRow. The getters below read the row stored by the last formatCell
 * call, so formatCell must run before them.
 */
public class CellFormatter extends ExecColumnText {
    /**
     * Keeps two to six decimals: 1.5 gives "1.50" and 1.2345678 gives "1.234568".
     */
    private static final DecimalFormat NUMBER_FORMAT = new DecimalFormat("0.00####");
    private TreeRow row;

    public CellFormatter() {
    }

    public String formatCell(int i, TreeRow treerow) {
        boolean flag = ExecReportElement.haltFlag;
        if (!flag) {
            // Only column 5 on a marked row with a non-empty product gets a product label. Every
            // other case falls back to getColumnText.
            if (i != 5) {
                row = treerow;
                setOrder(row.getData());
                return getColumnText(i);
            }
            if (!treerow.isHighlighted()) {
                row = treerow;
                setOrder(row.getData());
                return getColumnText(i);
            }
        } else if (i == 0) {
            row = treerow;
            setOrder(row.getData());
            return getColumnText(i);
        }
        if (!flag && treerow.getProduct() == null) {
            row = treerow;
            setOrder(row.getData());
            return getColumnText(i);
        }
        String s = treerow.getProduct().toString();
        if (flag)
            return s;
        if ( StringUtils.isEmpty( s )) {
            row = treerow;
            setOrder(row.getData());
            return getColumnText(i);
        }
        // The label is stored on the row. This branch does not set row, so the getters still see
        // the previous row.
        s = ProductLabelFormatter.format(treerow.getProduct(), new ExecKey(treerow.getCode(),
                -1), false);
        treerow.setLabel(s);
        return s;
    }

    @Override
    protected String getBlankText() {
        return row.getSignMarker();
    }

    /**
     * Orders of type NO_CURRENCY show a blank cell in this column.
     */
    @Override
    protected String getCurrency() {
        if (!ExecReportElement.haltFlag && row.getData().getSecType() == OrderType.NO_CURRENCY)
            return "";
        else
            return CalcUtil.formatValue(row.getTotalValue());
    }

    /**
     * A numeric display value that isUnset rejects shows as blank. Text that is not a number is
     * returned as is.
     */
    @Override
    protected String getSymbol() {
        String s = row.getDisplayValue();
        try {
            if (!ExecReportElement.haltFlag) {
                if (!StringUtils.isUnset(Double
                        .parseDouble(s)))
                    return s;
                s = "";
            }
        } catch (NumberFormatException numberformatexception) {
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
        // A row with more than one child shows no status.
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

    /**
     * A quantity that parses as an int and is zero shows as blank. Text that does not parse as an
     * int is returned unchanged.
     */
    @Override
    protected String getQuantityText() {
        String s = ExecReportElement.formatQuantity(row.getSumValue(),
                row.getData());
        try {
            if (!ExecReportElement.haltFlag) {
                if (!StringUtils.isZero(Integer.parseInt(s)))
                    return s;
                s = "";
            }
        } catch (NumberFormatException numberformatexception) {
        }
        return s;
    }

    @Override
    protected String getAggregateValueText() {
        return row.getAggregateText();
    }

    /**
     * An unset value gives an empty string rather than a formatted number.
     */
    private static String formatNumber(double d) {
        if (StringUtils.isSet(d))
            return NUMBER_FORMAT.format(d);
        else
            return "";
    }

}
