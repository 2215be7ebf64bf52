/*
 * Declares no fields or methods, so its instances carry no state.
 */
package solleza.indicator;

public class IndicatorRegistry {
}
