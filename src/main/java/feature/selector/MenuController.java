package feature.selector;

import java.util.ArrayList;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import jclient.AppContext;

import trader.common.tag.DescriptionTag;

/**
 * Shows the items of one menu as their features allow, each time the menu opens. The rules are
 * asked of the session's feature handler, the one the menu builder's helper asks too.
 */
public class MenuController implements PopupMenuListener {
    private final ArrayList items = new ArrayList();
    private final ArrayList rules = new ArrayList();

    /**
     * Made by the builder that binds the items; the EmptyTag argument only selects this
     * constructor.
     */
    MenuController(Object builder, EmptyTag unused) {
    }

    void bindItem(JMenuItem item, FeatureRule rule) {
        items.add(item);
        rules.add(rule);
    }

    /**
     * Binds the items of the menu that show the tag's text.
     */
    void bindItemTag(JMenu menu, DescriptionTag tag, FeatureRule rule) {
        for (int i = 0; i < menu.getItemCount(); i++) {
            JMenuItem item = menu.getItem(i);
            if (item != null && tag.getText().equals(item.getText())) {
                bindItem(item, rule);
            }
        }
    }

    void attach(JMenu menu) {
        menu.getPopupMenu().addPopupMenuListener(this);
    }

    public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
        FeatureHandler features = AppContext.instance().getFeatureHandler();
        for (int i = 0; i < items.size(); i++) {
            ((JMenuItem) items.get(i)).setVisible(features.isEnabled((FeatureRule) rules.get(i)));
        }
    }

    public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
    }

    public void popupMenuCanceled(PopupMenuEvent e) {
    }
}
