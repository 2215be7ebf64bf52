/*
 * Collects the title-bar buttons of one window in display order: a close item first, help buttons
 * right after it, and everything else appended. The constructor seeds a help link (unless the
 * group is DEFAULT) and a default item when isWindowAllowed passes, and registers the list with
 * WindowButtonRegistry when the window is a ButtonWindow.
 */
package trader.common;

import java.awt.Window;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.AbstractButton;

import jclient.ClientMenuOwner;
import jclient.action.TradingMenu;

import veldaren.ButtonWindow;
import veldaren.WindowButtonRegistry;

public
class ButtonList {
    private final Window window;
    private final HelpLink group;
    private final ArrayList buttons = new ArrayList();

    public Window getWindow() {
        return window;
    }

    public HelpLink getGroup() {
        return group;
    }

    /**
     * A list of AbstractButton
     */
    public ArrayList getButtons() {
        return buttons;
    }

    public
    ButtonList(Window window) {
        // Delegates with HelpLink.DEFAULT, so no help button is added.
        this (window, HelpLink.DEFAULT);
    }

    public
    ButtonList(Window window, HelpLink group) {
        super();

        this .window = window;
        this .group = group;

        if (isWindowAllowed(window)) {
            if (this .group != HelpLink.DEFAULT) {
                addHelpLink(this .group);
            }
            // The help link is added first, so the default item lands after it at the end.
            addDefaultItem();
        }

        if (window instanceof ButtonWindow) {
            WindowButtonRegistry.register( this );
        }
    }

    public boolean isEnabled() {
        return true;
    }

    public
    void addButton(AbstractButton element) {
        // Close items go to the front; for example [Help, Default] becomes [Close, Help, Default].
        if (element instanceof CloseItem) {
            buttons.add(0, element);
        } else if (element instanceof HelpButton) {
            // A help button goes after a leading close item, otherwise at the front: with [Close,
            // Default] the index is 1, giving [Close, Help, Default].
            int insIndex = (buttons.isEmpty()
                          || (!(buttons.get(0) instanceof CloseItem))) ? 0
                    : 1;
            buttons.add(insIndex, element);
        } else {
            // Only ordinary buttons get a ButtonChangeListener; close and help buttons do not.
            element
                    .addPropertyChangeListener( new ButtonChangeListener( this ));
            buttons.add(element);
        }
    }

    public
    void addCloseItem() {
        ButtonList.this .addButton( new CloseItem( this.window ));
    }

    public
    void addHelpLink(HelpLink group) {
        addButton( new HelpButton( group ));
    }

    public
    void addListenerButton(ActionListener listener) {
        addButton( new HelpButton( listener ));
    }

    /**
     * Removes the help link buttons and/or the default item
     *
     * @param removeDefaultItem if the default item should be removed
     * @param removeHelpLink    if the help link item should be removed
     */
    public
    void removeButtons(boolean removeHelpLink, boolean removeDefaultItem) {
        // Removal goes through the iterator so the list can shrink while it is walked without a
        // ConcurrentModificationException.
        for (Iterator itor = buttons.iterator(); itor.hasNext(); ) {
            AbstractButton element = (AbstractButton) itor.next();
            if ((removeHelpLink && (element instanceof HelpButton))
                    || (removeDefaultItem && (element instanceof DefaultButton))) {
                itor.remove();
            }
        }
    }

    private
    void addDefaultItem() {
        addButton( new DefaultButton( this.window, null ));
    }

    public static
    boolean isWindowAllowed(Window window) {
        // True when trading is off, or when the window is not a ClientMenuOwner.
        return !TradingMenu.isTradingEnabled()
                || (!(window instanceof ClientMenuOwner));
    }

}
