package obtator.trader.common.traverse;

import java.awt.Component;

/**
 * Walks a component tree: visit on the way down (enter, under its other name), leave on the way
 * up.
 */
public interface Visitor
{
    default void visit(Component c) {
        enter(c);
    }

    default void enter(Component c) {
    }

    default void leave(Component c) {
    }
}
