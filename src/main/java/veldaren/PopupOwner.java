package veldaren;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * A sub menu of the program's menus. Its label is text, or the text of a tag; finish tidies its
 * separators once its items are in.
 */
public class PopupOwner extends JMenu implements MenuElement {
    private final boolean userAccount;

    public PopupOwner(Object label) {
        super(String.valueOf(label));
        this.userAccount = false;
    }

    public PopupOwner(String title, boolean userAccount) {
        super(title);
        this.userAccount = userAccount;
    }

    /**
     * Ends the building of the menu: separators at its ends and doubled ones go, and a menu
     * without items is hidden.
     */
    public void finish() {
        MenuUtils.normalize(getPopupMenu());
        setVisible(getItemCount() > 0);
    }

    public void finishItems() {
        finish();
    }

    public void complete() {
        finish();
    }

    /**
     * Brings the enabled state of the items up to date with their actions.
     */
    public void refreshItems() {
        MenuUtils.updateState(this);
    }

    /**
     * Brings a popup's items up to date with their actions each time it opens.
     */
    public static void register(final JPopupMenu popup) {
        popup.addPopupMenuListener(new PopupMenuListener() {
            public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
                MenuUtils.updateState(popup);
            }

            public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
            }

            public void popupMenuCanceled(PopupMenuEvent e) {
            }
        });
    }

    public Component getComponent() {
        return this;
    }

    /**
     * A sub menu that stands in no menu (the list of a toolbar in a popup's button window) is
     * placed, with no height, under the component whose press selected it, and opens its popup
     * there.
     */
    public void setPopupMenuVisible(boolean b) {
        AWTEvent e = EventQueue.getCurrentEvent();
        if (b && getParent() == null && e instanceof MouseEvent && ((MouseEvent) e).getComponent() instanceof JComponent) {
            JComponent at = (JComponent) ((MouseEvent) e).getComponent();
            JLayeredPane layer = at.getRootPane().getLayeredPane();
            setBounds(SwingUtilities.convertRectangle(at, new Rectangle(0, at.getHeight(), at.getWidth(), 0), layer));
            layer.add(this, JLayeredPane.POPUP_LAYER);
        }
        super.setPopupMenuVisible(b);
    }

    /** Shows a panel of buttons, or hides it, and lays it out again so that changed labels fit. */
    public static void setActive(java.awt.Container panel, boolean active) {
        if (panel == null)
            return;
        panel.setVisible(active);
        panel.revalidate();
        panel.repaint();
    }
}
