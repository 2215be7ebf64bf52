package jclient.action;

import feature.selector.CompositeTask;
import feature.selector.FeatureRule;
import feature.selector.SelectorContext;

import java.awt.Component;

import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

import jclient.ClientApp;
import jclient.ClientMenuOwner;

import trader.common.tag.DescriptionTag;

/**
 * Menu whose enabled state follows its children; session and selector hooks do nothing.
 */
public class ChildAwareMenu extends TradingMenu {

    /** The window whose menu bar holds this menu; null for menus built on the client itself. */
    private ClientMenuOwner owner;

    public ChildAwareMenu(final ClientApp client, String title) {
        super(client, title);
    }

    public ChildAwareMenu(final ClientApp client, String title, boolean sep) {
        super(client, title, sep);
    }

    public ChildAwareMenu(final ClientApp client, final DescriptionTag tag) {
        super(client, tag);
    }

    public ChildAwareMenu(final ClientMenuOwner owner, final DescriptionTag tag) {
        super(owner.getMainWindow(), tag);
        this.owner = owner;
    }

    public ClientMenuOwner getOwner() {
        return owner != null ? owner : getClient();
    }

    public ClientApp getMainWindow() {
        return getClient();
    }

    /** True for the menus that sit directly on the menu bar. */
    public boolean isTopLevelMenu() {
        return false;
    }

    public void onSelectorEvent(CompositeTask task) {
        applySelection(task);
    }

    /** Shows and hides the items by the features the task selects. */
    public void applySelection(CompositeTask select) {
        getSelector().applyTask(this, select);
    }

    /** Called once all items are added: applies the feature selection, then the enabled states. */
    protected void finishMenu() {
        getSelector().refreshMenu(this);
        updateEnabled();
    }

    protected static void recordFeatureUse(ClientApp mainWindow, FeatureRule rule) {
        mainWindow.getFeatureTracker().record(rule);
    }

    @Override
    public void onHandleNormalLogon() {

    }

    @Override
    public void onSelectorEvent(SelectorContext context) {

    }

    @Override
    public void onConnect() {

    }

    @Override
    public void attachListener() {
        this.addMenuListener(new ChildAwareMenuListener(this));
    }

    @Override
    public void onLogoff() {

    }

    @Override
    public void updateEnabled() {
        // true while every plain item seen so far is disabled; sub-menus only refresh themselves
        boolean d = true;
        for (Component menuItem : this.getMenuComponents()) {
            if (menuItem instanceof TradingMenu) {
                ((TradingMenu) menuItem).updateEnabled();
                continue;
            }
            if (menuItem instanceof JMenuItem)
                d = d & !((JMenuItem) menuItem).isEnabled();
        }

        // Top-level menus on the bar stay enabled whatever their items are.
        if (this.getParent() instanceof JMenuBar) return;

        // Enabled as soon as one plain item is enabled; a menu with no plain items is disabled.
        this.setEnabled(!d);
    }
}
