package obtator.trader.common.traverse;

import java.awt.Component;

/**
 * A visitor that also attaches itself to the components of a tree (attachListener, or attach)
 * and detaches again; components a filter leaves out are passed to skip.
 */
public interface ComponentVisitor extends Visitor {
    default void attachListener(Component comp) {
        attach(comp);
    }

    default void attach(Component comp) {
    }

    default void detachListener(Component comp) {
    }

    default void skip(Component comp) {
    }
}
