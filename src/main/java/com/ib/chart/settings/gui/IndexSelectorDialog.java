/*
 * An AWT window owned by a frame, whose package-private static accessors give code in the same
 * package its app context and its table.
 */
package com.ib.chart.settings.gui;

import java.awt.Frame;
import java.awt.Window;

import javax.swing.JTable;

import jclient.AppContext;

public class IndexSelectorDialog extends Window {
    private AppContext appContext;
    private JTable table;

    public IndexSelectorDialog(Frame owner) {
        super(owner);
    }

    static AppContext getAppContext(IndexSelectorDialog dialog) {
        return dialog.appContext;
    }

    static JTable getTable(IndexSelectorDialog dialog) {
        return dialog.table;
    }
}
