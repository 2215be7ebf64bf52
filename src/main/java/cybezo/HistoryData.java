/*
 * A class with no fields or methods, so each instance holds no data.
 */
package cybezo;

public class HistoryData {
}
