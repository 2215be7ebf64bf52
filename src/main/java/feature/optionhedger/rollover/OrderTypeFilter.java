/*
 * Accepts only execution reports whose strategy equals the ROLLOVER key, so executions with other
 * strategies are left out.
 */
package feature.optionhedger.rollover;

import talrenex.ExecReportElement;
import talrenex.ExecutionFilter;

import trader.order.FundamentalsView;

class OrderTypeFilter extends ExecutionFilter {
  @Override
  public boolean accepts(ExecReportElement report) {
    return report.getStrategy().equals(
        FundamentalsView.ROLLOVER.getKey());
  }
}
