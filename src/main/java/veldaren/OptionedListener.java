package veldaren;

import java.awt.event.ActionListener;

/** The listener of a menu item that may open its page in a window, as a tab, or both. */
public interface OptionedListener extends ActionListener {
    boolean hasWindowOption();

    boolean hasTabOption();
}
