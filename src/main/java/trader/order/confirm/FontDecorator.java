/*
 * A single-method hook that styles a read-only DecoratedCell value cell.
 */
package trader.order.confirm;

public interface FontDecorator {
    void decorate(DecoratedCell cell);
}
