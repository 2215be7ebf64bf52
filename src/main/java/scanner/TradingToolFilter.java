/*
 * Accepts only execution reports whose trading tool id TradingToolId recognises as a trading tool.
 */
package scanner;

import norrivio.attribs.TradingToolId;

import talrenex.ExecReportElement;

import talrenex.ExecutionFilter;

public class TradingToolFilter extends ExecutionFilter {
  /**
   * {@inheritDoc}
   */
  @Override
  public boolean accepts(final ExecReportElement order) {
    return TradingToolId.isTradingTool(order.getTradingToolId());
  }
}
