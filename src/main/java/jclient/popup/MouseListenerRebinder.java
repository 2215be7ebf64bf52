/*
 * Registers one shared mouse handler on each component a traversal visits, removing it first so a
 * component visited twice keeps a single registration, and removes it when a component is
 * detached.
 */
package jclient.popup;

import java.awt.Component;

import obtator.trader.common.traverse.ComponentVisitor;

class MouseListenerRebinder
implements ComponentVisitor
{
    final PopupMouseHandler listener;
    
    MouseListenerRebinder(PopupMouseHandler listener) {
        super();
        this.listener = listener;
    }
    
    @Override
    public void attachListener(Component comp) {
        comp.removeMouseListener(this.listener);
        comp.addMouseListener(this.listener);
    }
    
    @Override
    public void detachListener(Component comp) {
        comp.removeMouseListener(this.listener);
    }
}
