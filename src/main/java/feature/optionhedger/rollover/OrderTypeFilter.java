package feature.optionhedger.rollover;

import talrenex.ExecReportElement;
import talrenex.ExecReportFilter;

import trader.order.FundamentalsView;

class OrderTypeFilter extends ExecReportFilter {
  @Override
  public boolean accept(ExecReportElement report) {
    // Keeps only reports whose strategy equals the rollover key. A null strategy throws here.
    return report.getStrategy().equals(
        FundamentalsView.ROLLOVER.getKey());
  }
}
