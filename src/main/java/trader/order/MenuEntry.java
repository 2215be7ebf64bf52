/*
 * Declares an empty class whose instances carry no fields and no behaviour.
 */
package trader.order;

public class MenuEntry {
}
