/*
 * Shows a bond's coupon on cream cells: as text through getValue, and as a number through the
 * PriceSource valueOf. Both paths make the same checks in the same order. A missing contract,
 * missing bond details or a non-bond security type gives no value: null text, or Double.MAX_VALUE.
 */
package jcolumn;

import java.awt.Color;

import javax.swing.SwingConstants;

import jclient.AppContext;
import jclient.ClientApp;
import jclient.Contract2;
import jclient.RowContext;

import ji18n.Language;

import jsecdef.CouponRate;

import jutils.Colors;

import trader.common.tag.TagConstants;

@SuppressWarnings("serial")
public class CouponColumn extends TickerColumn implements PriceSource
{
	public CouponColumn()
	{
		super(110, 1036, ColumnTypes.BondsType);
		m_fg = Color.black; 
		m_bg = Colors.CREAM;
	}
	
    @Override
    public void init(AppContext app, Layout layout, int index)
    {
        super.init(app, layout, 110);
        m_header = TagConstants.COUPON.text();
        m_toolTip = Language.getString("Coupon_Tip");         
        // Alignment is set on every configure.
        m_alignment = SwingConstants.RIGHT;
    }
    
    @Override
    public Object getValue(RowContext ctx)
    {
        return getCouponRateText(ctx);
    }
    
	private static String getCouponRateText(RowContext ctx)
	{
	    Contract2 contract = ctx.getSnapshot();
        CouponRate freq;
        if (contract == null)
            freq = CouponRate.NONE;
        else if (contract.getBondDetails() == null)
            freq = CouponRate.NONE;
        else if (!contract.getSecType().isBond())
            freq = CouponRate.NONE;
        else
            freq = contract.getBondDetails().getCoupon();
        // NONE doubles as the empty marker, so a bond whose coupon is NONE also shows a blank
        // cell.
        if (freq == CouponRate.NONE)
            return null;
        return freq.toString();
	}
	
    @Override
    public double valueOf(RowContext ctx)
    {
        Contract2 contract = ctx.getSnapshot();
        if (contract == null)
            return Double.MAX_VALUE;
        if (contract.getBondDetails() == null) 
            return Double.MAX_VALUE;
        if (!contract.getSecType().isBond())
            return Double.MAX_VALUE;
        // Unlike the text path, there is no NONE check here; the coupon's doubleValue is returned
        // as is.
        return contract.getBondDetails().getCoupon().doubleValue();
    }
}
