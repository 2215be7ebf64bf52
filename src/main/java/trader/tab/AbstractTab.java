package trader.tab;

import java.awt.Color;
import java.awt.Font;
import javax.swing.JMenuBar;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;
import pelbetec.HotkeyMgr;
import trader.action.ActionTask;
import trader.common.TitleButtonIcon;
import trader.common.hotkey.HotkeyGroup;
import trader.tab.Tabable.ConfirmPageDeleteQuery;

import belvalio.AbstractContent;

public class AbstractTab {
    public AbstractTab(AbstractContent contentModel, Object helpLink) {
        this.content = contentModel;
    }

    public TitleButtonIcon getTabType() {
        return null;
    }

    public boolean isSaveable() {
        return false;
    }

    public boolean isClosable() {
        return false;
    }

    public TabPanel getTabContent() {
        return null;
    }

    public Color getBackgroundColor() {
        return null;
    }

    public JMenuBar getMenuBar() {
        return null;
    }

    public AbstractContent getContentModel() {
        return null;
    }

    public String getSubtitle() {
        return null;
    }

    public String getTabName() {
        return null;
    }

    public JToolBar getToolBar() {
        return null;
    }

    public void refreshContent() {
    }

    public void setToolbarVisible(boolean visible) {
    }

    public void applyFont(Font font) {
    }

    public ConfirmPageDeleteQuery getDeletePageQuery() {
        return null;
    }

    public boolean canDeletePage() {
        return false;
    }

    public JPopupMenu getPopupMenu() {
        return null;
    }

    public HotkeyGroup getHotkeyGroup() {
        return null;
    }

    public HotkeyMgr getHotkeyManager() {
        return null;
    }

    public void setActiveState(boolean active) {
    }

    public boolean isPrintable() {
        return false;
    }

    public boolean isExportable() {
        return false;
    }

    public ActionTask createTask(Runnable callback) {
        return null;
    }

    private TradingTab parentTab;

    /** The trading window that holds this tab. */
    public void setParentTab(TradingTab tab) {
        this.parentTab = tab;
    }

    public TradingTab getParentTab() {
        return parentTab;
    }

    /** Where the tab's selected rows come from; a tab without a table selects nothing. */
    public pelbetec.selection.SelectionProvider getSelectionProvider() {
        return pelbetec.selection.SelectionProvider.EMPTY;
    }

    private final AbstractContent content;
    private Color customBackground;
    private final java.util.List tabListeners = new java.util.ArrayList();
    /** Holds the hotkeys the tab runs: the session's. */
    protected final jclient.AppContext hotkeyHolder = jclient.AppContext.instance();

    /** The saved content the tab was made from. */
    public AbstractContent getContent() {
        return content;
    }

    /** The background the user picked for the tab; null for the tab's own. */
    public Color getCustomBackground() {
        return customBackground;
    }

    public void setCustomBackground(Color customBackground) {
        this.customBackground = customBackground;
    }

    /** Registers a page of the tab; a page registered twice is kept once. */
    public void addTabListener(jclient.AccountInfo page) {
        if (page != null && !tabListeners.contains(page)) {
            tabListeners.add(page);
        }
    }

    public void removeTabListener(jclient.AccountInfo page) {
        tabListeners.remove(page);
    }

    /** The session's window managers, whose window menu the tab's title menu shows. */
    public jclient.FrameManager getFrameManager() {
        return jclient.AppContext.instance().getFrameManager();
    }
}
