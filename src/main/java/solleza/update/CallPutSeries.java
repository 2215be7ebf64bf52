package solleza.update;

import solleza.freechartbridge.Chart;
import solleza.xml.DerivedSeries;

/** The call and put series of an option statistic chart, beside the underlying's chart. */
public class CallPutSeries extends DerivedSeries {
  public CallPutSeries(Chart[] callPutCharts, Chart lastChart) {
    super(callPutCharts, lastChart);
  }
}
