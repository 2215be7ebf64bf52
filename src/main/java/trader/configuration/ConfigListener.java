/*
 * Implementers may override configChanged; by default a change notice does nothing.
 */
package trader.configuration;

public interface ConfigListener {

    default void configChanged() {
    }
}
