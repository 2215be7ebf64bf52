/*
 * Main trading-window tab that owns a shared toolbar. Pages that share the toolbar receive it in
 * addPage and lose it in removePage. setActive installs the toolbar when the window takes activity
 * and releases it, together with its toolbar-set listener, when the window gives activity up.
 * Visibility follows the toolbar manager's enabled flag and the settings' show flag. The toolbar
 * is put into or taken out of the content pane only when the active page has no toolbar of its own
 * or has a JtsToolbar.
 */
package jclient;

import javax.swing.JToolBar;

import jclient.page.ToolbarPage;

import jtoolbar.JtsToolbar;
import jtoolbar.ToolbarFactory;
import jtoolbar.ToolbarSetListener;

import trader.action.AppAction;
import trader.common.FrameBounds;
import trader.tab.TabIndexStrategy;
import trader.tab.TabItem;

public class MainFrame extends trader.tab.TradingTab
        implements pelbetec.selection.SelectionProvider2 {

    public static final String MAIN_FRAME_NAME = "MainFrame";

    public boolean isToolBarDisabled() {
        return false;
    }

    @Override
    protected boolean isMain() {
        return true;
    }

    /**
     * With branchFlag 0 this frame makes itself current unless it already is the app's main frame;
     * with another flag the app's main frame is made current.
     */
    @Override
    protected void onActivated() {
        super.onActivated();
        MainFrame topFrame = getContext().getMainFrame();
        if (AppContext.branchFlag == 0) {
            if (topFrame == this)
                return;
            topFrame = this;
        }
        topFrame.makeCurrent();
    }

    /**
     * The toolbar is created and its listener registered with the toolbar manager only while the
     * field is null; later calls just update the visibility.
     */
    private void installToolBar() {
        if (!isToolBarDisabled()) {
            if (toolBar == null) {
                toolBar = ToolbarFactory.create();
                toolBar.setFloatable(false);
                AppContext.getInstance().getMainFrame().getToolbarManager()
                        .addToolbarListener(toolBarListener);
            }
            updateToolBarVisibility();
        }
    }

    /**
     * toolBar must be non-null here, so this runs only after installToolBar and not after
     * setActive(false) has released it. Nothing happens unless the wanted visibility differs from
     * the current one.
     */
    public void updateToolBarVisibility() {
        if (isToolBarDisabled())
            return;
        final boolean show = shouldShowToolBar();
        if (toolBar.isVisible() != show) {
            toolBar.setVisible(show);
            final TabItem activePage = getActiveItem();
            if (activePage != null &&
                    activePage.getToolBar() != null && !(activePage.getToolBar() instanceof JtsToolbar))
                return;
            if (show)
                JtsToolbar.install(getContentPane(),
                        (JToolBar) toolBar);
            else
                JtsToolbar.uninstall(getContentPane(), toolBar);
            getContentPane().invalidate();
        }
    }

    private static boolean shouldShowToolBar() {
        return AppContext.getInstance().getMainFrame()
                .getToolbarManager().isToolbarEnabled()
                && AppContext.getInstance().getSettings().getToolbarSetting()
                        .getShow();
    }

    /**
     * With branchFlag 0, pages that use the shared toolbar get this frame's toolbar unless this
     * frame is a ClientMenuOwner; other pages supply their own.
     */
    @Override
    protected JToolBar getToolBarFor(final TabItem item) {
        if (AppContext.branchFlag == 0 && item.usesSharedToolBar() && !(this instanceof ClientMenuOwner))
            return toolBar;
        return item.getToolBar();
    }

    /**
     * With branchFlag 0, a ToolbarPage that shares the toolbar has it cleared before removal, and
     * any other page is removed directly.
     */
    @Override
    public void removePage(final TabItem item) {
        if (AppContext.branchFlag == 0 && !(item instanceof ToolbarPage)) {
            super.removePage(item);
            return;
        }
        final ToolbarPage page = (ToolbarPage) item;
        if (AppContext.branchFlag != 0)
            return;
        if (page.sharesToolBar())
            page.setToolBar(null);
        super.removePage(item);
    }

    /**
     * With branchFlag 0, a ToolbarPage that shares the toolbar is given this frame's toolbar
     * before it is added, and any other page is added directly.
     */
    @Override
    public void addPage(final TabItem item,
            final TabIndexStrategy requestedTabIndex) {
        if (AppContext.branchFlag == 0 && !(item instanceof ToolbarPage)) {
            super.addPage(item, requestedTabIndex);
            return;
        }
        final ToolbarPage page = (ToolbarPage) item;
        if (AppContext.branchFlag != 0)
            return;
        if (page.sharesToolBar())
            page.setToolBar(toolBar);
        super.addPage(item, requestedTabIndex);
    }

    /**
     * With branchFlag 0, taking installs the toolbar if needed; otherwise the toolbar and its
     * listener are released and the field is left null.
     */
    @Override
    protected void setActive(boolean take,
            final boolean useOther) {
        if (AppContext.branchFlag == 0 && !isToolBarDisabled()) {
            if (take) {
                installToolBar();
            } else {
                ToolbarFactory.release(toolBar);
                AppContext.getInstance().getMainFrame()
                        .getToolbarManager().removeToolbarListener(toolBarListener);
                toolBar = null;
            }
        }
        super.setActive(take, useOther);
    }

    /** What is selected in the page the main window shows; nothing without a page. */
    public pelbetec.selection.SelectionProvider getSelectionProvider() {
        trader.tab.TabItem item = getSelectedItem();
        return item == null ? pelbetec.selection.SelectionProvider.EMPTY : item.getSelectionProvider();
    }

    /**
     * Registered with the toolbar manager when the toolbar is created, and removed when setActive
     * releases it.
     */
    private final ToolbarSetListener toolBarListener =
            new ToolbarActionHandler(this);

    /**
     * Null until installToolBar runs, and null again after setActive(false).
     */
    private JtsToolbar toolBar;

    public MainFrame(final AppContext app,
            final FrameBounds initialSize,
            final AppAction onClose) {
        this(app, initialSize, MAIN_FRAME_NAME, onClose);
    }

    public MainFrame(final AppContext app,
            final FrameBounds initialSize) {
        this(app, initialSize, MAIN_FRAME_NAME);
    }

    public MainFrame(final AppContext app,
            final FrameBounds initialSize,
            final String title) {
        this(app, initialSize, title, null);
    }

    /**
     * The shorter constructors default the title to MAIN_FRAME_NAME and onClose to null.
     */
    public MainFrame(final AppContext app,
            final FrameBounds initialSize,
            final String title,
            final AppAction onClose) {
        super(app, initialSize, title);
        initialize();
        installToolBar();
        setCloseAction(onClose);
    }
}
