/*
 * Bond column that shows a bond's amount outstanding as text in millions and exposes the raw
 * amount as a number through valueOf. Both read the row's snapshot contract and give no value for
 * rows without a contract, without bond details or whose security type is not a bond.
 */
package jcolumn;

import java.awt.Color;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import jclient.Contract2;
import jclient.RowContext;
import jclient.AppContext;

import ji18n.Language;

import trader.common.tag.Tags;

/**
 * Amount Outstanding
 */
public class AmountOutstandingColumn extends BondColumn implements PriceSource {

  @Override
  public void init(AppContext ac, Layout m, int pos) {
    // The pos argument is ignored; the fixed id 126 is forwarded.
    super.init(ac, m, 126);
    m_header = Tags.AMOUNT_OUTSTANDING.text();
    m_toolTip = Language.get("Amount_Outstanding_Tip");
  }

  public AmountOutstandingColumn() {
    super(126, 1051);
    m_fg = Color.black;
    m_bg = jutils.Colors.CREAM;
  }

  @Override
  public Object getValue(RowContext item) {
    return getOutstandingText(item);
  }

  private static String getOutstandingText(RowContext rowContext) {
    Contract2 contract = rowContext.getSnapshot();
    if (contract == null) return null;

    if (contract.getBondDetails() == null) return null;

    if (!contract.getSecType().isBond()) return null;

    return formatMillions(contract.getBondDetails().getAmountOutstanding());
  }

  /**
   * Divides by one million and appends 'M'; zero gives null, so the cell stays empty. Example:
   * 2,500,000 gives "2.5M" and 1,234,567,890 gives "1,234.568M", with at most three decimals.
   */
  public static String formatMillions(double d) {
    return (d == 0.) ? null : millionsFormat.format(d / 1000000.) + 'M';
  }

  private static final NumberFormat millionsFormat = new DecimalFormat("###,###.###");

  public double valueOf(RowContext row) {
    Contract2 contract = row.getSnapshot();
    // Rows without a contract, a bond type or bond details sort as Double.MAX_VALUE.
    if (contract == null) return Double.MAX_VALUE;
    if (!contract.getSecType().isBond()) return Double.MAX_VALUE;
    if (contract.getBondDetails() == null) return Double.MAX_VALUE;
    return contract.getBondDetails().getAmountOutstanding();
  }

}
