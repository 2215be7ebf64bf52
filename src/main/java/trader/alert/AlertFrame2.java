/*
 * Presents an alert's settings panel as a closable, saveable tab. The constructor builds an Alert
 * for this tab, keeps its panel and listens to the alert's table model. Most tab queries, such as
 * menu bar, font, hotkey group, refresh and toolbar visibility, are passed to that panel. Each
 * table change recomputes the background colour from whether the alert has triggered and queues a
 * refresh. The title-bar popup menu is assembled once from the frame manager's window menu and
 * reused.
 */
package trader.alert;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JMenuBar;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.FrameManager;

import pelbetec.HotkeyMgr;
import pelbetec.selection.SelectionProvider;

import belvalio.AbstractContent;

import veldaren.TitlePopupMenu;

import jutils.Colors;
import jutils.StringUtils;

import trader.action.ActionTask;
import trader.common.HelpLink;
import trader.common.IconRegistry;
import trader.common.TitleButtonIcon;
import trader.common.hotkey.HotkeyGroup;
import trader.tab.AbstractTab;
import trader.tab.TabPanel;
import trader.tab.TradingTab;
import trader.tab.Tabable.ConfirmPageDeleteQuery;
import trader.common.tag.TagConstants;

public class AlertFrame2 extends AbstractTab
        implements TableModelListener {

    public static final String FRAME_NAME = "Alert Frame";

    /**
     * Taken from the Alert built in the constructor and set once; most overrides and tableChanged
     * read it.
     */
    private final AlertSettings panel;
    /**
     * Red when the alert's state has triggered and white otherwise; it is set in the constructor
     * and again on every table change, but a custom background overrides it.
     */
    private Color background;
    private JPopupMenu popupMenu;
    
    /**
     * Field initializers run before the constructor body, so this listener already exists when the
     * constructor registers it as a tab listener.
     */
    private final AccountInfo tableListener = new AlertTableListener(this, null, null);

    @Override
    public TitleButtonIcon getTabType() {
        return IconRegistry.ALERTS;
    }

    @Override
    public boolean isSaveable() {
        return true;
    }

    @Override
    public boolean isClosable() {
        return true;
    }

    @Override
    public TabPanel getTabContent() {
        return panel;
    }

    @Override
    public Color getBackgroundColor() {
        if (getCustomBackground() != null) {
            return getCustomBackground();
        } else {
            return background;
        }
    }

    @Override
    public JMenuBar getMenuBar() {
        return panel.getMenuBar();
    }

    @Override
    public AbstractContent getContentModel() {
        return getContent();
    }

    @Override
    public String getSubtitle() {
        return "";
    }

    @Override
    public String getTabName() {
        return TagConstants.ALERTS.getText();
    }

    @Override
    public JToolBar getToolBar() {
        // This tab has no toolbar of its own; setToolbarVisible forwards visibility to the panel
        // instead.
        return null;
    }

    @Override
    public void refreshContent() {
        panel.refresh();
    }

    @Override
    public void setToolbarVisible(boolean visible) {
        panel.setToolbarVisible(visible);
    }

    @Override
    public void applyFont(Font font) {
        panel.applyFont(font);
    }

    @Override
    public SelectionProvider getSelectionProvider() {
        return SelectionProvider.EMPTY;
    }    

    public Alert getAlert() {
        return panel.getAlert();
    }

    /**
     * The panel is assigned before the table listener is added, so tableChanged never finds it
     * unset, and the starting background follows the same triggered rule as tableChanged.
     */
    public AlertFrame2(AbstractContent contentModel) {
        super(contentModel, HelpLink.ALERTS_AND_NOTIFICATIONS);

        Alert alert = new Alert(AppContext.instance(), this);
        panel = alert.getPanel();
        addTabListener(tableListener);

        // background colour for the frame
        if (panel.getAlert().getState().hasTriggered()) {
            background = Colors.ALERT_RED;
        } else {
            background = Color.white;
        }

        // register for alert table changes
        alert.getTable().getModel().addTableModelListener(this);
    }

    @Override
    public void setParentTab(TradingTab tab) {
        // The panel is told of the change before the superclass records the new parent tab.
        panel.onTabChanged();
        super.setParentTab(tab);
    }

    @Override
    public ConfirmPageDeleteQuery getDeletePageQuery() {
        // canDeletePage here always returns true, so this yields DELETE_PAGE_ONLY unless a
        // subclass overrides canDeletePage.
        return canDeletePage() ? ConfirmPageDeleteQuery.DELETE_PAGE_ONLY : ConfirmPageDeleteQuery.DO_NOT_DELETE;
    }

    @Override
    public boolean canDeletePage() {
        return true;
    }

    @Override
    public JPopupMenu getPopupMenu() {
        // check to see if we already have a popup menu
        if (popupMenu == null) {
            // the menu items come from the frame manager's window menu
            FrameManager menuFactory = AppContext.instance().getFrameManager();

            popupMenu = new TitlePopupMenu();

            // separate the menu items into groups
            popupMenu.add(menuFactory.getWindowMenu().getTitleItem());
            popupMenu.addSeparator();
            popupMenu.add(menuFactory.getWindowMenu().getFloatItem());
            popupMenu.add(menuFactory.getWindowMenu().getDockItem());
            popupMenu.add(menuFactory.getWindowMenu().getCloseItem());
            popupMenu.add(menuFactory.getWindowMenu().getLockItem());
        }
        // Runs on every call, not only when the menu is first built, so the reused items are
        // updated each time the menu is requested.
        getFrameManager().getWindowMenu().updateItems();
        return popupMenu;
    }

    @Override
    public HotkeyGroup getHotkeyGroup() {
        return panel.getHotkeyGroup();
    }

    @Override
    public HotkeyMgr getHotkeyManager() {
        // Comes from the inherited hotkeyHolder field rather than from the panel, unlike
        // getHotkeyGroup.
        return hotkeyHolder.getHotkeyMgr();
    }

    /**
     * The colour is stored before the RefreshTask is handed to StringUtils.runOnEdt, so the queued
     * refresh runs after the new value is set.
     */
    @Override
    public void tableChanged(TableModelEvent e) {
        if (panel.getAlert().getState().hasTriggered()) {
            background = Colors.ALERT_RED;
        } else {
            background = Color.white;
        }

        StringUtils.runOnEdt(new RefreshTask(this));
    }

    /**
     * Changes of active state have no effect on this tab.
     */
    @Override
    public void setActiveState(boolean active) {    
    }

    @Override
    public boolean isPrintable() {
        return false;
    }

    @Override
    public boolean isExportable() {
        return false;
    }

    /**
     * Returns null: this tab supplies no action task for a runnable.
     */
    @Override
    public ActionTask createTask(Runnable r) {
        return null;
    }
}
