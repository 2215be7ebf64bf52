/*
 * Fallback ToolbarItemHelper, shared as ToolbarItemHelper.DEFAULT. It accepts every value, is
 * always enabled, adds no offset and returns null for both the label and the owning toolbar.
 */
package jtoolbar;

import javax.swing.JComponent;

/**
 * Default implementation of the ToolbarItemHelper interface
 */
class DefaultToolbarItemHelper implements ToolbarItemHelper {

    @Override
	public boolean accepts(Object value) {
        return true;
    }

    @Override
	public boolean isEnabled() {
        return true;
    }

    @Override
	public int getOffset(JComponent component) {
        return 0;
    }

    @Override
	public ToolBar getOwner(JComponent component) {
        return null;
    }

    @Override
	public String getLabel(Object value) {
        return null;
    }

}
