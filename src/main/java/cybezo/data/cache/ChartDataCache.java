/*
 * A class declaring no members, so creating one allocates no cached data.
 */
package cybezo.data.cache;

public class ChartDataCache {
}
