package obtator.trader.common;

import javax.swing.JComponent;

/**
 * A part that is let go when its owner closes: close, dispose and release all detach it.
 */
public interface ClosablePanel
{
    /** Lets go of nothing. */
    ClosablePanel NONE = new ClosablePanel() {
    };


    default JComponent getComponent() {
        return null;
    }

    default void detach() {
    }

    default void refresh() {
    }

    default void close() {
        detach();
    }

    default void dispose() {
        detach();
    }

    default void release() {
        detach();
    }
}
