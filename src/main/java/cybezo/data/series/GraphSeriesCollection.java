package cybezo.data.series;

import org.jfree.data.xy.XYDataset;

public class GraphSeriesCollection implements XYDataset {
}
