/*
 * Color-lockable column that can also attach a component to a contract's top view and detach it.
 */
package jcolumn;

import java.awt.Component;

import jclient.Contract2;
import jclient.TopView;

public interface ViewBinder extends ColorLockableColumn {
    void bindView(Component component, Contract2 contract, TopView view);

    void unbindView(Component component);
}
