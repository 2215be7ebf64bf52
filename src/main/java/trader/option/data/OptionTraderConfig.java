package trader.option.data;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jclient.AppContext;

import jcolumn.Layout;
import jcolumn.TradingLayoutType;

import trader.action.AppAction;
import trader.common.tag.TagConstants;
import trader.configuration.data.ConfigType;
import trader.configuration.data.TraderConfig;

import obtator.trader.common.ClosablePanel;
import obtator.trader.common.traverse.ComponentFilter;
import obtator.trader.common.traverse.ComponentVisitor;
import obtator.trader.common.traverse.TraverseRegistration;
import obtator.trader.common.traverse.TraverseUtils;

public class OptionTraderConfig extends TraderConfig {
    /** The version of the option trader's default layout; a saved layout of another version gets the default divider places. */
    public static final int LAYOUT_VERSION = 1;

    /** Tells its observers that the option trader's settings changed. */
    public static class Notifier extends Observable {
        public void removeObserver(Observer observer) {
            deleteObserver(observer);
        }

        public void fireChanged() {
            setChanged();
            notifyObservers();
        }
    }

    private transient Notifier notifier;
    private boolean menuBarVisible = true;
    private boolean toolBarVisible = true;
    private int appliedLayoutVersion;
    private boolean statsEnabled = true;
    private boolean expanded = true;
    private boolean modified;
    private String defaultSymbol;

    public OptionTraderConfig() {
        super(ConfigType.OPTION_TRADER);
    }

    public synchronized Notifier getNotifier() {
        if (notifier == null) {
            notifier = new Notifier();
        }
        return notifier;
    }

    public boolean isMenuBarVisible() {
        return menuBarVisible;
    }

    public boolean isToolBarVisible() {
        return toolBarVisible;
    }

    public int getLayoutVersion() {
        return LAYOUT_VERSION;
    }

    /** The layout version the saved dividers were placed for. */
    public int getAppliedLayoutVersion() {
        return appliedLayoutVersion;
    }

    public void setAppliedLayoutVersion(int version) {
        appliedLayoutVersion = version;
    }

    /** Whether the option statistics table is shown. */
    public boolean isEnabled() {
        return statsEnabled;
    }

    public void setEnabled(boolean enabled) {
        statsEnabled = enabled;
        getNotifier().fireChanged();
    }

    /** Whether the option statistics panel is expanded. */
    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isModified() {
        return modified;
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    /** The symbol the option chain opens with; null for none. */
    public String getDefaultSymbol() {
        return defaultSymbol;
    }

    /** The columns of the option statistics table. */
    public Layout getStatsLayout() {
        return TradingLayoutType.OPTION_STATISTICS_LAYOUT.getLayout();
    }

    /** The columns of the option trader's activity view: its orders. */
    public Layout getActivitySettings() {
        return TradingLayoutType.OPTION_TRADER_ORDER_LAYOUT.getLayout();
    }

    /** The title of the option trader's settings and panels. */
    public String getTitle() {
        return TagConstants.OPTION_TRADER.getText();
    }

    /** The action that opens the option trader's configuration at the section of the name; null when the configuration has no such section. */
    public AppAction getActionNamed(String name) {
        return AppContext.getInstance().getConfigurationManager().findNodeByKeys(getConfigName(), name) != null ? createAction(name) : null;
    }

    /**
     * Over the panel and its components down to the level, a right click offers the item that opens
     * the configuration at the key's section; release takes it off again.
     */
    public ClosablePanel createHandle(JComponent panel, String key, ComponentFilter level) {
        ConfigPopupHandle handle = new ConfigPopupHandle(createMenuItem(key));
        handle.registration = TraverseUtils.attach(level, handle, panel);
        handle.registration.install();
        return handle;
    }

    /** Shows the configuration item on the popup trigger of each component it is attached to. */
    static class ConfigPopupHandle extends MouseAdapter implements ClosablePanel, ComponentVisitor {
        private final JPopupMenu popup = new JPopupMenu();
        TraverseRegistration registration;

        ConfigPopupHandle(JMenuItem item) {
            popup.add(item);
        }

        public void attach(Component comp) {
            comp.addMouseListener(this);
        }

        public void detachListener(Component comp) {
            comp.removeMouseListener(this);
        }

        public void detach() {
            if (registration != null) {
                registration.uninstall();
                registration = null;
            }
        }

        public void mousePressed(MouseEvent e) {
            showPopup(e);
        }

        public void mouseReleased(MouseEvent e) {
            showPopup(e);
        }

        private void showPopup(MouseEvent e) {
            if (e.isPopupTrigger()) {
                popup.show(e.getComponent(), e.getX(), e.getY());
            }
        }
    }

    /** The option trader's quote table: its underlyings in the trader header's columns. */
    public Layout quoteLayout() {
        return TradingLayoutType.TRADER_HEADER_LAYOUT.getLayout();
    }
}
