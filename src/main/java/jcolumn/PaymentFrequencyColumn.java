/*
 * Runs a bond column showing each bond's payment frequency as text and sorting by how many periods
 * fall in a year. Rows without a snapshot, non-bond rows and bonds without details show blank.
 */
package jcolumn;

import java.awt.Color;

import javax.swing.SwingConstants;

import jclient.AppContext;
import jclient.Contract2;
import jclient.RowContext;

import ji18n.Language;

import jutils.Colors;

public class PaymentFrequencyColumn extends BondColumn implements PriceSource
{
    public PaymentFrequencyColumn()
    {
        super(125, 1041);
        m_alignment = SwingConstants.LEFT;
    }

    @Override
    public void init(AppContext context, Layout c, int hd)
    {
        // Passes 124 to the superclass rather than the hd argument or the 125 given to the
        // constructor.
        super.init(context, c, 124);

        m_header = Language.getString("Column_Payment_Frequency");
        m_toolTip = Language.getString("Column_Tip_Payment_Frequency");
        // The colors are set in init rather than in the constructor, so they apply once the column
        // is initialized.
        m_bg = Colors.CREAM;
        m_fg = Color.black;
    }

    @Override
    public final Object getValue(RowContext or)
    {
        Contract2 c = or.getSnapshot();

        if (c == null)
        {
            return null;
        }

        if (!c.getOrderType().isBond() || c.getBondDetails() == null)
        {
            return null;
        }

        return c.getBondDetails().getPaymentFrequency().toString();
    }

    /**
     * Sorts by periods per year. Non-bond rows and bonds without details sort as Double.MAX_VALUE.
     */
    public double valueOf(RowContext rc)
    {
        if (rc.getSnapshot().getOrderType().isBond() == false || rc.getSnapshot().getBondDetails() == null)
        {
            return Double.MAX_VALUE;
        }

        return rc.getSnapshot().getBondDetails().getPaymentFrequency().getPeriodsPerYear();
    }
}
