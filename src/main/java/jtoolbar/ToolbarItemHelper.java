/*
 * Strategy for labels, value acceptance, enablement, offsets and owner lookup of toolbar
 * components; DEFAULT is one shared DefaultToolbarItemHelper.
 */
package jtoolbar;

import javax.swing.JComponent;

public interface ToolbarItemHelper {

    public static ToolbarItemHelper DEFAULT = new DefaultToolbarItemHelper();

    public String getLabel(Object value);

    public boolean accepts(Object value);

    public boolean isEnabled();

    public int getOffset(JComponent component);

    public ToolBar getOwner(JComponent component);

}
