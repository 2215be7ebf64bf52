/*
 * A serializable stock type choice with three shared instances, STOCK, ETF and ALL, each keyed by
 * a tag. The label is the tag passed through Language.translate. Deserialization maps the stored
 * tag back to the matching shared instance, so copies that are read back are those same constants.
 */
package scanner;

import java.io.Serializable;

import ji18n.Language;

import jutils.StringUtils;

import jxmlable.DontObfuscate;

public class StockTypeFilter implements DontObfuscate, Serializable {
  private static final TypeSelector STOCK_SELECTOR = new SeriesHolder();
  private static final TypeSelector ETF_SELECTOR = new EtfSelector();
  private static final TypeSelector ALL_SELECTOR = new IndexSelector();
  public static final StockTypeFilter STOCK = new StockTypeFilter("Stock", STOCK_SELECTOR);
  public static final StockTypeFilter ETF = new StockTypeFilter("ETF", ETF_SELECTOR);
  public static final StockTypeFilter ALL = new StockTypeFilter("ALL", ALL_SELECTOR);
  private String m_tag;

  private StockTypeFilter() {
  }

  private StockTypeFilter(String tag, TypeSelector intf) {
    m_tag = tag;
  }

  @Override
  public String toString() {
    return getLabel();
  }

  /**
   * Called by Java serialization after reading; returns the constant for m_tag, or null when
   * fromTag does not recognise the tag.
   */
  Object readResolve() {
    return StockTypeFilter.fromTag(m_tag);
  }

  public String getLabel() {
    return Language.translate(m_tag);
  }

  /**
   * Matches the tag ignoring case, so "etf" gives ETF; an unrecognised or null input logs an error
   * and returns null.
   */
  public static StockTypeFilter fromTag(String s) {
    StockTypeFilter toRet = null;
    boolean bypass = ScannerListItem.bypassChecks;
    boolean stockStr = StockTypeFilter.STOCK.m_tag.equalsIgnoreCase(s);
    if ((bypass) || (stockStr)) {
      toRet = StockTypeFilter.STOCK;
      if (!bypass) {
        return toRet;
      }
    }
    boolean etfStr = StockTypeFilter.ETF.m_tag.equalsIgnoreCase(s);
    if (!bypass) {
      if ((etfStr)) {
        toRet = StockTypeFilter.ETF;
      } else {
        if (StockTypeFilter.ALL.m_tag.equalsIgnoreCase(s)) {
          toRet = StockTypeFilter.ALL;
        }
      }
      if (toRet != null) {
        return toRet;
      }
    }
    StringUtils.logError("unrecognized value [" + s + "]");
    return null;
  }
}
