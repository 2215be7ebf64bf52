/*
 * An empty class; it adds nothing to what Object provides.
 */
package trader.common;

public class InstrumentContext {
}
