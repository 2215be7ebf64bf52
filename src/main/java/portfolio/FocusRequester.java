/*
 * When run, asks its stored component for keyboard focus, holding a FocusingPanel reference
 * alongside it.
 */
package portfolio;

import java.awt.Component;

class FocusRequester implements Runnable {

    final Component component;
    final FocusingPanel owner;

    FocusRequester(FocusingPanel owner, Component component) {
        this.owner = owner;
        this.component = component;
    }

    public void run() {
        component.requestFocus();
    }
}
