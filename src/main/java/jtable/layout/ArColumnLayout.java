package jtable.layout;

import java.util.Vector;

import jclient.AppContext;

import jcolumn.ArLayout;
import jcolumn.Layout;

import jutils.StringUtils;

import jxmlable.DontObfuscate;
import jxmlable.ListOfXmlables;

import obtator.jutils.Logger;

/**
 * Encapsulates array of column layouts that are bound to top level layouts.
 */
public class ArColumnLayout extends Vector implements ListOfXmlables, DontObfuscate {
    public Class elementClass() {
        return ColumnLayout.class;
    }

    public String elementName() {
        return null;
    }

    /**
        Binds given array of column layouts to top level layouts
     */
    public void bindLayouts(AppContext m_control, ArLayout topLayouts) {
        // Iterates from the end so that remove(i) does not shift the indexes still to be visited.
        for (int i = size() - 1; i >= 0; i--) {
            ColumnLayout colLayout = (ColumnLayout) get(i);
            String layoutSysName = colLayout.getName();

            // the old scanner layout is matched against the new scanner layout
            boolean isScannerLayout = ("ScannerLayout".equals(layoutSysName));
            // A stored "ScannerLayout" entry is looked up under "ScannerLayoutNew"; if even that
            // is missing, it is dropped without logging an error.
            if (isScannerLayout) {
                layoutSysName = "ScannerLayoutNew";
            }

            // find base layout
            Layout baseLayout = topLayouts.findLayout(layoutSysName);
            if (baseLayout != null) {
                // match found, initialize column layout
                colLayout.setBaseLayout(baseLayout);
                // Initialization runs only after the base layout is set, because setBaseLayout
                // also supplies the name and the shared attributes.
                colLayout.init(m_control);
            } else {
                // match not found, remove from list of column layouts
                remove(i);
                // Only non-scanner layouts that fail to match are reported, so a missing scanner
                // layout is dropped silently.
                if (!isScannerLayout) {
                    StringUtils.logError("Unable to match column layout:" + colLayout.getName());
                }
            }
        }



    }

    /**
        Removes the column layouts whose base layout type is the new scanner layout.
    */
    public void removeScannerLayouts() {
        // Backward iteration keeps removal by index consistent; entries with no base layout are
        // kept, since their type is not checked.
        for (int i = size() - 1; i >= 0; i--) {
            ColumnLayout colLayout = (ColumnLayout) get(i);
            if (colLayout.getBaseLayout() != null) {
                String name = colLayout.getBaseLayout().getType();
                if (StringUtils.areEqual(name, "ScannerLayoutNew")) {
                    remove(i);
                }
            }
        }
    }

    /**
        Resets every column in every layout
     */
    public void resetColumns() {
        for (int i = 0; i < size(); i++) {
            ColumnLayout layout = (ColumnLayout) get(i);
            layout.resetColumns();
        }
    }

    /**
        Finds column layout with given table id.
        @return column layout with given table id.
                Following conditions will be satisfied:
                       if colLayout=findByTableID(id) != null
                       then colLayout.m_tableID=id.
                       return null if not found, or tableID was null or empty.
     */
    public ColumnLayout findByTableID(String tableID) {
        // A null or empty table id never matches and returns null without scanning.
        if ((!StringUtils.isNotEmpty(tableID))) {
            return null;
        }
        for (int i = 0; i < size(); i++) {
            ColumnLayout layout = (ColumnLayout) get(i);
            // Calling equals on tableID, which is known to be non-empty, means entries with a null
            // table id simply don't match.
            if (tableID.equals(layout.getTableID())) {
                return layout;
            }
        }
        return null;
    }

    /**
        Refreshes all column layouts.
     */
    public void refreshLayouts() {
        for (ColumnLayout layout : (Iterable<ColumnLayout>) this) {
            layout.refresh();
        }
    }

    /**
        Dump structure and all layouts
     */
    public void dumpLayouts(Logger out) {
        out.log("---------- Column Layouts ----------------------");
        for (int i = 0; i < size(); i++) {
            ColumnLayout layout = (ColumnLayout) get(i);
            layout.dump(out);
        }
    }

    /** Writes the column layouts to the logger (dumpLayouts). */
    public void dump(Logger out) {
        dumpLayouts(out);
    }
}
