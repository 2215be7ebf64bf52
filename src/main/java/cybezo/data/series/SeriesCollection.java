/*
 * A SeriesProvider implementation that declares no fields or methods of its own.
 */
package cybezo.data.series;

import solleza.freechartbridge.SeriesProvider;

public class SeriesCollection implements SeriesProvider {
}
