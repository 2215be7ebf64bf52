package solleza.update;

import solleza.freechartbridge.Chart;
import solleza.xml.DerivedSeries;

/** The put/call ratio, derived from the call and put charts into the last chart. */
public class PutCallRatioSeries extends DerivedSeries {
  public PutCallRatioSeries(Chart[] callPutCharts, Chart lastChart) {
    super(callPutCharts, lastChart);
  }
}
