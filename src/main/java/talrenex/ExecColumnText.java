/*
 * Turns one execution report into the text of each execution-table column. getColumnText maps a
 * column number either to a field of the report or to a helper that formats it. Subclasses supply
 * the symbol, exchange, currency and side, and may override the protected helpers to show other
 * text. The report must be set through setOrder before any column is read, because most cases
 * dereference it. Several numeric fields use Double.MAX_VALUE to mean no value, and those columns
 * come out blank.
 */
package talrenex;

import feature.clearing.ClearingSource;
import feature.market.SizeFormat;
import feature.slb.ReturnRecallStatusEnum;

import norrivio.attribs.MonetaryValueShares;

import java.text.DecimalFormat;

import jclient.ClientApp;

import jfix.OrderType;

import ji18n.Language;

import jibtypes.Category;

import jmarketrules.MarketRule;

import jutils.StringUtils;

import optionmodel.Expiry;
import optionmodel.order.SymbolDescriber;

import trader.common.ContractFormat;

public abstract class ExecColumnText {
  private static final String LIQUIDATION_LABEL = "Liquidation";

  private static final String EMPTY = "";

  /**
   * Prints at least three and at most five decimals, so 12.5 becomes "12.500" and 1.234567 becomes
   * "1.23457".
   */
  public static final DecimalFormat PRICE_FORMAT = new DecimalFormat("#####0.000##");

  /**
   * Built with this instance, and used by getIdText as the fallback clearing lookup when the
   * primary clearing has no text.
   */
  private final ClearingSource clearingListener = new ExecClearingListener(this);

  private ExecReportElement order;

  protected abstract String getSymbol();

  protected abstract String getExchange();

  protected abstract String getCurrency();

  protected abstract String getSide();

  protected ExecReportElement getOrder() {
    return order;
  }

  protected ClearingSource getClearingListener() {
    return clearingListener;
  }

  protected void setOrder(ExecReportElement execution) {
    order = execution;
  }

  /**
   * Column numbers with no case here, such as 15 and 19, fall through to an empty string.
   */
  protected String getColumnText(int column) {
    switch (column) {

    case 0:
      return getBlankText();

    case 1:
      return getSide();

    case 2:
      return getQuantityText();

    case 3:
      return getNcText();

    case 4:
      return getBooleanText();

    case 5:
      return order.getTimeText();

    case 6:
      return getSymbol();

    case 7:
      return getSecondaryText();

    case 8: {

      return order.getOrderIdText();
    }

    case 9: {

      return order.getExecIdText();
    }

    case 10:
      return getExchange();

    case 11:
      return getStatusText();

    case 12: {

      return order.getLocalSymbol();
    }

    case 13:
      return order.isLiquidation() ? "Liquidation" : "";

    case 14:
      return order.getLiquidity().toString();

    case 16: {

      return order.getOrderRef();
    }

    case 17:
      return getIdText();

    case 18:
      return getStopText();

    case 20:
      return getAvgPriceText();

    case 21:
      return getCurrency();

    case 22:
      return ClientApp.getInstance().getServices().getExecFormatter().format(order);

    case 23:
      return getOtherText();

    case 24: {

      return order.getPermIdText();
    }

    case 25:
      return getTrailingKeyText();

    case 26: {

      // A right of 0 is shown blank, and any other value is printed as it is.
      return order.getRight() == 0 ? "" : String.valueOf(order.getRight());
    }

    case 27: {

      return order.getStrikeText();
    }

    case 28:
      return Expiry.display(order.getExpiry());

    case 29:
      // The multiplier is formatted together with the security type only when it has text;
      // otherwise the cell is blank.
      return StringUtils
          .hasText(order.getMultiplier()) ? ContractFormat.formatMultiplier(order.getSecType(), order.getMultiplier())
              : "";

    case 30: {

      return order.getParentSymbol();
    }

    case 31:
      return order.getSecType().toString();

    case 32:
      return getDescriptionText();

    case 33:
      return order.getTradingClass();

    case 34:
      return getRbText();

    case 35: {

      return order.getClearingId();
    }

    case 36: {

      return order.getClearingIntent();
    }

    case 37:
      return order.getSubmitter();

    case 38:
      return getReturnRecallText();

    case 39:
      return order.getModelCode();

    case 40:
      return getQbText();

    case 41:
      return getYesNoText();

    case 42:
      return order.getPrimaryExchange();

    case 43:
      return order.getIssuer();

    case 44:
      return getOrderText();

    case 45:
      return getPriceText();

    case 46:
      return oneToOnePrice();

    }
    return "";
  }

  /**
   * Only flaggable security types get a yes or no answer, translated for the current language; all
   * other types are blank.
   */
  private String getYesNoText() {
    if (order.getSecType() != OrderType.FLAGGABLE)
      return "";
    return (order.isFlagged() ? Language.translate("yes") : Language.translate("no"));
  }

  protected String getSecondaryText() {
    String account = order.getAccount();
    return (!StringUtils.isEmpty(account) ? order.getAccount() : "");
  }

  /**
   * Returns null, not an empty string, when the report has no contract details, has no one-to-one
   * price, holds the Double.MAX_VALUE sentinel, or has no market rule. Otherwise the market rule
   * formats the price.
   */
  protected String oneToOnePrice() {
    if (order.getContractDetails() != null) {

      if (order.hasOneToOnePrice()) {
        if (order.oneToOnePrice() != Double.MAX_VALUE) {
          MarketRule marketRule = order.getContractDetails().getMarketRule();
          if (marketRule != null)
            return marketRule.formatPrice(order.oneToOnePrice());
        }
      }
    }
    return null;
  }

  protected String getRbText() {
    return order.getExecRef();
  }

  /**
   * Checks in order: a monetary quantity wins, then fractional types use size formatting, and
   * every other type prints the integer quantity.
   */
  protected String getQuantityText() {
    if (order.isMonetaryQuantity())
      return MonetaryValueShares.format(order.getMonetaryQuantity());
    if (order.getSecType() == OrderType.FRACTIONAL)
      return SizeFormat.formatSize(order.getQuantity());
    return Integer.toString(order.getQuantity());
  }

  protected String getPriceText() {
    return (StringUtils.isUnset(order.getPrice()) ? "" : PRICE_FORMAT
        .format(order.getPrice()));
  }

  protected String getStopText() {
    // Blank while the average price is the sentinel, even if a stop price is set; otherwise the
    // stop price shows unless it is unset.
    if (order.getAvgPrice() != Double.MAX_VALUE) {

      if (!StringUtils.isUnset(order.getStopPrice()))
        return PRICE_FORMAT.format(order.getStopPrice());
      return "";
    }
    return "";
  }

  protected String getNcText() {
    return order.getNetText();
  }

  protected String getBlankText() {
    return "";
  }

  /** A single execution has no base value or aggregate of its own; a tree row's formatter gives them. */
  protected String getBaseValueText() {
    return "";
  }

  protected String getAggregateValueText() {
    return "";
  }

  /**
   * Double.MAX_VALUE means no average yet and gives a blank cell.
   */
  protected String getAvgPriceText() {
    if (order.getAvgPrice() == Double.MAX_VALUE)
      return "";
    return StringUtils.formatNumber(order.getAvgPrice());
  }

  protected String getQbText() {
    // Applies the same sentinel rule as the average price, here to realized profit and loss.
    if (order.getRealizedPnl() == Double.MAX_VALUE)
      return "";
    return StringUtils.formatNumber(order.getRealizedPnl());
  }

  protected String getStatusText() {
    return order.getStatus();
  }

  protected String getBooleanText() {
    return Boolean.toString(order.isSolicited());
  }

  protected String getReturnRecallText() {
    return ReturnRecallStatusEnum.displayString(order);
  }

  protected String getTrailingKeyText() {
    if (order.getTrailingKey() != null)
      return order.getTrailingKey().toString();
    return "";
  }

  /**
   * Tries the primary clearing source first and falls back to this object's own listener; the
   * result is null when neither has text.
   */
  protected String getIdText() {
    String text = ExecReportElement.clearingText(ExecReportElement.PRIMARY_CLEARING, order);
    if (text == null)
      text = ExecReportElement.clearingText(clearingListener, order);
    return text;
  }

  /**
   * Secondary clearing text takes precedence. Failing that, only executions from an external
   * source show their reference.
   */
  protected String getOtherText() {
    String text = ExecReportElement.clearingText(ExecReportElement.SECONDARY_CLEARING, order);
    if (text != null)
      return text;
    if (order.getSource().isExternal())
      return order.getReference();
    return "";
  }

  /**
   * Uses the described local symbol when there is one. For a primary-category derivative with no
   * description it falls back to the contract id, so conid 1234 shows as "1234". Anything else is
   * blank.
   */
  protected String getDescriptionText() {
    String description = null;
    if (StringUtils.isNotEmpty(order.getLocalSymbol()))
      description = SymbolDescriber.describe(order.getLocalSymbol());
    if (description == null && order.getSecType().isDerivative()
        && order.getCategory() == Category.PRIMARY)
      description = "" + order.getContract().getConid();
    return (StringUtils.isNotEmpty(description) ? description
        : "");
  }

  /**
   * Order details show only for derivative or legged security types.
   */
  private String getOrderText() {
    if (order.getSecType().isDerivative() || order.getSecType() == OrderType.LEGGED)
      return order.getOrderDetails();
    return "";
  }

  /**
   * Static accessor that gives code in this package the current report without going through the
   * protected getter.
   */
  static ExecReportElement orderOf(ExecColumnText columnText) {
    return columnText.order;
  }
}
