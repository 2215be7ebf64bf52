package jclient.popup;

import java.awt.Component;

import javax.swing.JComponent;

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
        // a press here must reach the button: the open menu's grab would cancel it first
        if (comp instanceof JComponent) ((JComponent) comp).putClientProperty("doNotCancelPopup", HotkeyToolBar.noCancelPopupProperty);
    }
    
    @Override
    public void detachListener(Component comp) {
    }
}
