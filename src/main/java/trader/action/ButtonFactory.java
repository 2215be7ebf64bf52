/*
 * Builds a toolbar button that opens a popup of a menu owner's actions. The popup is rebuilt from
 * the owner's current item list on every click, so changes to that list show at the next click.
 */
package trader.action;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JPopupMenu;

import jtoolbar.ToolBar;

import trader.common.TitleButtonIcon;

public class ButtonFactory {

    /**
     * A toolbar button showing the icon; a click opens a popup of the owner's actions under it.
     */
    public static ToolBar createMenuButton(TitleButtonIcon icon, String tooltip, final MenuOwner owner) {
        // AbstractAction here is the javax.swing class, because the single-type import shadows
        // this package's own class of that name. A null icon source gives a null icon.
        Action open = new AbstractAction(null, icon == null ? null : icon.getIcon()) {
            public void actionPerformed(ActionEvent e) {
                JPopupMenu popup = new JPopupMenu();
                List items = MenuOwner.itemList(owner);
                // A null list gives a null iterator, so the loop runs zero times.
                for (Iterator it = items == null ? null : items.iterator(); it != null && it.hasNext();) {
                    Object item = it.next();
                    // Items that are not Actions are skipped.
                    if (item instanceof Action)
                        popup.add((Action) item);
                }
                Object source = e.getSource();
                // The popup opens just below the clicked component, at y equal to its height, and
                // only when at least one action was added.
                if (source instanceof Component && popup.getComponentCount() > 0) {
                    Component c = (Component) source;
                    popup.show(c, 0, c.getHeight());
                }
            }
        };
        ToolBar button = new ToolBar(open);
        button.setToolTipText(tooltip);
        // The tooltip is set on both the toolbar and its inner button.
        button.getButton().setToolTipText(tooltip);
        return button;
    }
}
