/*
 * Describes CFD securities for the order-type scheme. Every name and label is "CFD", every market
 * data type is accepted, and the description text places "CFD" before or between
 * OrderType.formatSymbol outputs. Contract fields cover ticker, listing exchange, asset class and
 * directed exchange.
 */
package jfix;

import jccp.MarketDataType;

import jclient.ContractFieldTag;

import talrenex.ExecReportElement;

import trader.common.tag.TagConstants;

/**
 * Scheme for specific type of security.
 */
class CfdSecType extends OrderType {
  /** Constructor. */
  private CfdSecType() { }
  /**
   * @see jfix.OrderType#getTypeCode()
   */
  @Override
  public int getTypeCode() {
    return 2;
  }

  /**
   * @see jfix.OrderType#getGroup()
   */
  @Override
  public int getGroup() {
    return 4;
  }

  /**
   * @see jfix.OrderType#toString()
   */
  @Override
  public String toString() {
    return "CFD";
  }

  /**
   * @see jfix.OrderType#getAltName()
   */
  @Override
  public String getAltName() {
    return "CFD";
  }

  /**
   * @see jfix.OrderType#getShortName()
   */
  @Override
  public String getShortName() {
    return "CFD";
  }

  /**
   * @see jfix.OrderType#getLabel()
   */
  @Override
  public String getLabel() {
    return "CFD";
  }

  /**
   * @see jfix.OrderType#getTag()
   */
  @Override
  public String getTag() {
    return TagConstants.CFD_TAG.getValue();
  }

  /**
   * @see jfix.OrderType#supports(jccp.MarketDataType)
   */
  @Override
  public boolean supports(MarketDataType type) {
    return true;
  }

  /**
   * @see jfix.OrderType#describeSecurity(jfix.SecurityRef, boolean, boolean, boolean)
   */
  @Override
  public String describeSecurity(SecurityRef sec, boolean pnl, boolean tnl,
      boolean includeIslandCode) {
    // Only expiry and strike reach formatSymbol here, with a null symbol and exchange, and none of
    // the three flags is used. "CFD" is followed by the formatted part with no separator.
    StringBuffer result = new StringBuffer();
    result.append("CFD");
    result.append(formatSymbol(null, null, sec.getExpiry(), sec.getStrike()));
    return result.toString();
  }

  /**
   * @see jfix.OrderType#describeExecReport(talrenex.ExecReportElement)
   */
  @Override
  public String describeExecReport(ExecReportElement exec) {
    // Unlike describeSecurity, this passes the execution's symbol and puts a space after "CFD".
    StringBuffer result = new StringBuffer();
    result.append("CFD");
    result.append(" ");
    result.append(formatSymbol(exec.getSymbol(), null, exec.getExpiry(),
      exec.getStrike()));
    return result.toString();
  }

  /**
   * @see jfix.OrderType#describeExecReport(talrenex.ExecReportElement, boolean,
   * boolean)
   */
  @Override
  public String describeExecReport(ExecReportElement exec,
      boolean forPnl, boolean optimum) {
    // Builds "<first> CFD <second>". The first formatSymbol call gets the exchange but no expiry,
    // and the second gets the expiry but no exchange. The second call's first flag is the inverse
    // of optimum, so the two parts are formatted under different options.
    StringBuffer b = new StringBuffer();

    b.append(formatSymbol(exec.getSymbol(), exec.getExchange(), null,
      exec.getStrike(), forPnl, true, optimum));
    b.append(" ");
    b.append("CFD");
    b.append(" ");
    b.append(formatSymbol(exec.getSymbol(), null,
      exec.getExpiry(), exec.getStrike(), !optimum,
      false, optimum));
    return b.toString();
  }

  /**
   * @see jfix.OrderType#getContractFields()
   */
  @Override
  public ContractFieldTag[] getContractFields() {
    return new ContractFieldTag[] {
        ContractFieldTag.TICKER,
        ContractFieldTag.LISTING_EXCHANGE,
        ContractFieldTag.ASSET_CLASS,
        ContractFieldTag.DIRECTED_EXCHANGE
    };
  }
}
