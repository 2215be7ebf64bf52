package jclient.popup;

import java.awt.Component;

import obtator.trader.common.traverse.ComponentVisitor;

/**
 * Attaches the window's mouse listener to each visited component; detaching does nothing.
 */
class MouseListenerAdder
implements ComponentVisitor
{
    final PopupMenuWindow window;
    
    MouseListenerAdder(PopupMenuWindow window) {
        super();
        this.window = window;
    }
    
    @Override
    public void attachListener(Component comp) {
        comp.addMouseListener(PopupMenuWindow.getMouseListener(this.window));
    }
    
    @Override
    public void detachListener(Component comp) {
    }
}
