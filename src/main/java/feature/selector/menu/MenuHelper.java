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

import trader.common.tag.DescriptionTag;

/**
 * Ties the items of menus to the features they need: an item bound to a feature that is off is
 * hidden whenever its menu opens. Items are found by their text.
 */
public class MenuHelper {
    /** element -> (item text -> Binding) */
    private final HashMap bindings = new HashMap();
    private final HashMap listeners = new HashMap();

    private static final class Binding {
        final String key;
        final FeatureRule rule;

        Binding(String key, FeatureRule rule) {
            this.key = key;
            this.rule = rule;
        }
    }

    public void bindTag(MenuElement element, DescriptionTag tag, FeatureRule rule) {
        bindLabeledKey(element, tag.getText(), tag.getKey(), rule);
    }

    public void bindKey(MenuElement element, String key, FeatureRule rule) {
        bindLabeledKey(element, Language.getString(key), key, rule);
    }

    public void registerKey(MenuElement element, String key, FeatureRule rule) {
        bindKey(element, key, rule);
    }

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
        for (Iterator it = bindings.values().iterator(); it.hasNext();) {
            Binding b = (Binding) ((HashMap) it.next()).get(text);
            if (b != null) return b.key;
        }
        return text;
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
        release((MenuElement) popup);
    }

    private static JPopupMenu popupOf(MenuElement element) {
        if (element instanceof JPopupMenu) return (JPopupMenu) element;
        if (element instanceof JMenu) return ((JMenu) element).getPopupMenu();
        return null;
    }
}
