package trader.order.proc;

import jclient.CheckResult;
import jclient.Order;
import jclient.OrderContext;

/**
 * A problem an order check found: its message, the flag it sets on the order and, for problems
 * about a value the user may change (a size, a price, a number of ticks), how to apply a new value.
 */
public abstract class OrderProblem extends CheckResult {
    public abstract String getMessage();

    /** Marks the problem on the order. */
    public abstract void applyTo(Order order);

    /** The arguments of the message: the order's description first. */
    public abstract String[] getMessageArgs(OrderContext ctx, boolean clickable);

    /** True when the problem is about a value the user can change in place. */
    public boolean isValueBased() {
        return false;
    }

    /** Applies a value the user entered; only value based problems take one. */
    public void applyValue(Order order, String value) throws Exception {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " takes no value");
    }

    /** True when the user may switch the check off. */
    public boolean isToggleable() {
        return false;
    }

    /** Called with true when the user suppresses the warning, false when it is shown again. */
    public void onToggled(boolean suppressed) {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " cannot be switched");
    }

    /** The confirmation offers to change the limit in place for a value based problem. */
    public boolean canChangeSize() {
        return isValueBased();
    }

    /** The confirmation offers not to show the warning again when the check can be switched off. */
    public boolean canSuppress() {
        return isToggleable();
    }

    /** Tells the check whether the user suppresses the warning from now on. */
    public void setSuppressed(boolean suppressed) {
        onToggled(suppressed);
    }
}
