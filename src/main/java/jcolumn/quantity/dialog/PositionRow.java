/*
 * Immutable row for one account or the total, whose getters turn the stored numbers into display
 * text for the columns. The static updateCount is shared counter state read by the dialog and the
 * row builder.
 */
package jcolumn.quantity.dialog;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import jutils.StringUtils;

public class PositionRow
{
    /**
     * The patterns have no grouping separator and fixed decimals: 1234.5 prints as 1234.50 with
     * TWO_DECIMALS and 12.5 as 12.5000 with FOUR_DECIMALS.
     */
    private static final NumberFormat
        TWO_DECIMALS = new DecimalFormat("###################0.00"),
        FOUR_DECIMALS = new DecimalFormat("###################0.0000");

    private final String account;
    private final double position;
    private final double nlv;
    private final double dlv;
    private final double percent;
    public static int updateCount;

    public String getAccount() { return account; }

    public PositionRow(String account, double position, double nlv, double dlv, double percent)
    {
        this.account = account;
        this.position = position;
        this.nlv = nlv;
        this.dlv = dlv;
        this.percent = percent;
    }

    public String getPosition()
    {
        // Integer.MAX_VALUE means there is no position to show
        return (position == 2.147483647E9) ? "" : position + "";
    }

    public String getNlv()
    {
        return StringUtils.isValid(nlv) ? TWO_DECIMALS.format(nlv) : "";
    }

    public String getDlv()
    {
        return StringUtils.isValid(dlv) ? TWO_DECIMALS.format(dlv) : "";
    }

    public String getPercent()
    {
        // The value is printed as stored, not multiplied by 100, so 0.25 shows as 0.2500%.
        return StringUtils.isValid(percent) ? FOUR_DECIMALS.format(percent) +"%" : "";
    }
}
