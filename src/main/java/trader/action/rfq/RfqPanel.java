/*
 * Declares an empty public class, with no fields, constructors or methods.
 */
package trader.action.rfq;

public class RfqPanel {
}
