package solleza.xml;

import solleza.freechartbridge.Chart;

/** A series computed from other charts of the same chart: the charts it is computed from, and the chart it goes to. */
public class DerivedSeries {
  private final Chart[] sources;
  private final Chart target;

  public DerivedSeries(Chart[] sources, Chart target) {
    this.sources = sources;
    this.target = target;
  }
}
