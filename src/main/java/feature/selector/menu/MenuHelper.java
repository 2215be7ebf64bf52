/*
 * Shows or hides menu items by whether the features bound to them are enabled. Bindings are kept
 * per menu element as a map from item text to a key and rule: the bind methods fill it, install
 * applies it once and adds a popup listener that applies it again each time the popup is about to
 * appear, and release undoes both. The two maps are read and changed only under the helper's lock,
 * which the listener also takes through apply.
 */
package feature.selector.menu;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import feature.selector.FeatureHandler;
import feature.selector.FeatureRule;

import ji18n.Language;

import jclient.AppContext;

import trader.common.tag.DescriptionTag;

/**
 * Ties the items of menus to the features they need: an item bound to a feature that is off is
 * hidden whenever its menu opens. Items are found by their text.
 */
public class MenuHelper {
    /**
     * The feature handler is fetched from the context on every check rather than cached.
     */
    private final AppContext context;
    /** element -> (item text -> Binding) */
    private final HashMap bindings = new HashMap();
    /**
     * Element to the ApplyOnOpen listener added to its popup; an element already present here gets
     * no second listener from install.
     */
    private final HashMap listeners = new HashMap();

    /**
     * The key is what resolveKey answers for the item text, and the rule decides the item's
     * visibility in apply.
     */
    private static final class Binding {
        final String key;
        final FeatureRule rule;

        Binding(String key, FeatureRule rule) {
            this.key = key;
            this.rule = rule;
        }
    }

    public MenuHelper(AppContext context) {
        this.context = context;
    }

    private FeatureHandler features() {
        return context.getFeatureHandler();
    }

    public boolean isEnabled(FeatureRule rule) {
        return features().isEnabled(rule);
    }

    public void bindTag(MenuElement element, DescriptionTag tag, FeatureRule rule) {
        bindLabeledKey(element, tag.getText(), tag.getKey(), rule);
    }

    public void bindKey(MenuElement element, String key, FeatureRule rule) {
        // The label is the localized text of the key, so the item must show that translated text
        // for apply to find it.
        bindLabeledKey(element, Language.getString(key), key, rule);
    }

    public void registerKey(MenuElement element, String key, FeatureRule rule) {
        bindKey(element, key, rule);
    }

    /**
     * Binding a label again under the same element replaces the earlier binding; the same label
     * under different elements is kept separately.
     */
    public synchronized void bindLabeledKey(MenuElement element, String label, String key, FeatureRule rule) {
        HashMap items = (HashMap) bindings.get(element);
        if (items == null) {
            items = new HashMap();
            bindings.put(element, items);
        }
        items.put(label, new Binding(key, rule));
    }

    public synchronized void unbind(MenuElement element) {
        bindings.remove(element);
    }

    /**
     * The key an item text was bound under, or the text itself.
     */
    public synchronized String resolveKey(String text) {
        // HashMap order is unspecified, so if one text is bound under several elements with
        // different keys, which key is returned is not fixed.
        for (Iterator it = bindings.values().iterator(); it.hasNext();) {
            Binding b = (Binding) ((HashMap) it.next()).get(text);
            if (b != null) return b.key;
        }
        return text;
    }

    /**
     * Applies the bindings now, and again each time the element's popup opens.
     */
    public synchronized void install(MenuElement element) {
        JPopupMenu popup = popupOf(element);
        // An element that is neither a JPopupMenu nor a JMenu gets no listener, only the one
        // immediate apply below.
        if (popup != null && !listeners.containsKey(element)) {
            PopupMenuListener l = new ApplyOnOpen(element);
            popup.addPopupMenuListener(l);
            listeners.put(element, l);
        }
        apply(element);
    }

    public synchronized void release(MenuElement element) {
        PopupMenuListener l = (PopupMenuListener) listeners.remove(element);
        JPopupMenu popup = popupOf(element);
        if (l != null && popup != null) {
            popup.removePopupMenuListener(l);
        }
        bindings.remove(element);
    }

    public void release(JPopupMenu popup) {
        // The cast selects the MenuElement overload; without it this call would resolve to itself
        // and recurse.
        release((MenuElement) popup);
    }

    private static JPopupMenu popupOf(MenuElement element) {
        if (element instanceof JPopupMenu) return (JPopupMenu) element;
        // A JMenu's listener goes on its own popup, so it fires when that submenu opens.
        if (element instanceof JMenu) return ((JMenu) element).getPopupMenu();
        return null;
    }

    /**
     * Shows the bound items of the element whose features are on and hides the others.
     */
    synchronized void apply(MenuElement element) {
        Map items = (Map) bindings.get(element);
        if (items == null) return;
        apply(element, items);
    }

    private void apply(MenuElement element, Map items) {
        // A JMenu is a JMenuItem rather than a JPopupMenu, so nested submenus are shown or hidden
        // here but their items are not visited; only popups directly under the element are
        // descended into, using the outer element's bindings.
        MenuElement[] children = element.getSubElements();
        for (int i = 0; i < children.length; i++) {
            if (children[i] instanceof JMenuItem) {
                JMenuItem item = (JMenuItem) children[i];
                // Matching uses the item's current text, so an item relabelled after binding is no
                // longer found.
                Binding b = (Binding) items.get(item.getText());
                if (b != null) {
                    // Items with no binding keep whatever visibility they had.
                    item.setVisible(features().isEnabled(b.rule));
                }
            }
            if (children[i] instanceof JPopupMenu) {
                apply(children[i], items);
            }
        }
    }

    private final class ApplyOnOpen implements PopupMenuListener {
        private final MenuElement element;

        ApplyOnOpen(MenuElement element) {
            this.element = element;
        }

        /**
         * Runs before the popup is shown, so hidden items never appear even briefly.
         */
        public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
            apply(element);
        }

        public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
        }

        public void popupMenuCanceled(PopupMenuEvent e) {
        }
    }
}
