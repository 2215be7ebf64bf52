/*
 * Walks depth-first through the component tree of each window that Window.getWindows returns, and
 * hands each JTable it meets to the handler. forEachTable starts the walk at the windows, and
 * visitTables recurses through the containers.
 */
package jtable.basic;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.JTable;

public interface TargetMoveListener {
    /** Hands every table in the program's open windows to the handler. */
    static void forEachTable(MenuSelectionHandler handler) {
        Window[] windows = Window.getWindows();
        for (int i = 0; i < windows.length; i++)
            visitTables(windows[i], handler);
    }

    static void visitTables(Component component, MenuSelectionHandler handler) {
        if (component instanceof JTable)
            handler.apply((JTable) component);
        // A JTable is itself a Container, so after it is handled its child components are still
        // searched.
        if (component instanceof Container) {
            Component[] children = ((Container) component).getComponents();
            for (int i = 0; i < children.length; i++)
                visitTables(children[i], handler);
        }
    }
}
