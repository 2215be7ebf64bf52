/*
 * Backs TextRenderer.INSTANCE, the renderer many columns share, and refuses any icon so one cell's
 * icon cannot show up in others.
 */
package jtable.basic;

import javax.swing.Icon;

import jutils.StringUtils;

/**
 * Shared renderer instance that ignores icons.
 */
class SharedTextRenderer extends TextRenderer {
    /**
     * In debug mode a non-null icon is logged; null passes silently.
     */
    public void setIcon(Icon icon) {
        if( StringUtils.isDebug() ) {
            if( icon != null ) {
                StringUtils.logWarning("Attempt to set icon on shared TextRenderer.INSTANCE!");
            }
        }
    }

}
