/*
 * Declares a generic interface over T that requires no methods from implementers.
 */
package jalrotor;

public interface PercentageToggle<T> {
}
