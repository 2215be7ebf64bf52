/*
 * Ticker column that shows the ask exchange from the row snapshot's quote, or nothing when the row
 * has no snapshot; it reports the fixed XML name "AskExchColumn".
 */
package jcolumn;

import jclient.Contract2;
import jclient.RowContext;
import jclient.AppContext;

import ji18n.Language;

import jxmlable.Xmlable;

/**
 * Ask Exchange column
 */
class AskExchColumn extends TickerColumn implements Xmlable {

  private static final long serialVersionUID = 1;

  public String getXmlName() {
    return "AskExchColumn";
  }

  AskExchColumn() {
    super(12, 1170, ColumnTypes.PricesType);
  }

  @Override
  public void init(AppContext ac, Layout m, int pos) {
    // The pos argument is ignored; the fixed id 12 is forwarded.
    super.init(ac, m, 12);
    m_header = Language.get("Ask_Exch");
    m_toolTip = Language.get("Ask_Exch_Tip");
  }

  @Override
  public final Object getValue(RowContext row) {
    Contract2 contract = row.getSnapshot();
    return (contract == null) ? null : contract.getQuote().getAskExchange();
  }

}
