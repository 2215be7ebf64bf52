package trader.common.action;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import pelbetec.selection.SelectionSnapshot;

import pelbetec.selection.SelectionProvider;

/**
 * A popup menu over the selection of a provider; when it closes, the subclass is told with a
 * snapshot of that selection.
 */
public class SelectionPopupMenu extends ActionPopupMenu {
    private final PopupMenuListener closeListener = new PopupMenuListener() {
        public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
        }

        public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
            onDeactivate(getSelectionType() == null ? null : getSelectionType().createRequest());
        }

        public void popupMenuCanceled(PopupMenuEvent e) {
        }
    };

    public SelectionPopupMenu(SelectionProvider selector) {
        super(selector);
        addPopupMenuListener(closeListener);
    }

    public SelectionProvider getSelector() {
        return getSelectionType();
    }

    public void destroy() {
        removePopupMenuListener(closeListener);
        setVisible(false);
        removeAll();
    }

    /** The same as destroy. */
    public void dispose() {
        destroy();
    }

    protected void onDeactivate(SelectionSnapshot selection) {
    }
}
