/*
 * Main panel of the configuration window: a tree panel on the left with toolbar and description
 * area, the selected node's settings panel on the right under a header, and save, discard and
 * apply buttons below. initialize builds all of this once, and openFrame or openDialog then wrap
 * it in a ConfigWindow. Tree selection events go to selectPlugin, which hands order links over,
 * swaps the settings panel, runs any pending command, updates help ids and tracks the node in a
 * PlotView. Applying or reverting first validates through the custom plugin's setActive and then
 * commits the session settings; closing discards them. Static package-level accessors let other
 * classes in this package reach the holder's private state.
 */
package feature.configure;

import feature.ui.IndexSelectable;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

import feature.configure.panels.generic.ConfigPanel;
import feature.configure.panels.generic.ConfigurationPanel;
import feature.configure.plugins.custom.CustomConfigNode;
import feature.configure.plugins.generic.GenericConfigNode;
import feature.fx.FxConfigNode;

import jclient.AppContext;

import jhelp.HelpManager;

import belvalio.IContentProvider;
import belvalio.OrderDefaultLink;

import veldaren.NodeBounds;
import veldaren.PersistentSplitPane;

import jutils.StringUtils;

import trader.action.SimpleAction;
import trader.action.TaggedAction;
import trader.common.SwingUtils;
import trader.common.tag.TagConstants;
import trader.configuration.gui.HeaderLabel;

import obtator.jutils.thread.DelayedRunner;

public class PanelHolder extends JPanel implements TreeSelectionListener {

    public static final String TITLE = "Configuration";
    /**
     * Returned by getDefaultSize.
     */
    private static final Dimension DEFAULT_SIZE = new Dimension(780, 660);
    private JPanel contentPanel = new JPanel();
    private JScrollPane scrollPane = new JScrollPane();
    private ConfigurationPanel genericPanel;
    /**
     * Settings panel now shown on the right; selectPlugin swaps it and resetState clears it.
     */
    private ConfigPanel currentPanel = null;
    /**
     * Node last handled by selectPlugin; it can differ from the tree selection that
     * getCurrentPlugin returns.
     */
    private ConfigNode currentPlugin = null;
    private HeaderLabel headerLabel;
    private PersistentSplitPane splitPane;
    private IContentProvider contentProvider;
    /**
     * Null when no window is open; isWindowClosed reports this, and setDialogOf lets other classes
     * clear it.
     */
    private ConfigWindow dialog;
    private boolean initialized = false;
    /**
     * Command run once by the next selectPlugin whose node is a CommandHandler, then reset to
     * NONE.
     */
    private ConfigurationCommand pendingCommand = ConfigurationCommand.NONE;
    private ConfigurationManager context;
    private Container parentOverride;
    /**
     * Emptied and refilled with the node editor's panel by showPluginPanel.
     */
    private final JPanel descriptionPanel = new JPanel(new BorderLayout());
    /**
     * All three actions hold this holder; their buttons are laid out in initialize in the order
     * save, discard, apply.
     */
    private final TaggedAction saveAction = new ApplyAction(this, TagConstants.SAVE);
    private final TaggedAction discardAction = new CancelAction2(this, TagConstants.DISCARD);
    private final TaggedAction applyAction = new RefreshAction(this, TagConstants.APPLY);
    private IndexSelectable toolbar;
    private JPanel wrapperPanel;
    private JPanel bottomPanel = new JPanel(new BorderLayout());
    /**
     * This InfoPanel is added below the buttons only by setupListeners.
     */
    private JPanel buttonPanel = new InfoPanel();
    /**
     * Tracks nodes touched during editing; isModified counts it as a change while it is not empty,
     * and validation and closing reset it.
     */
    private final PlotView treeHelper = new PlotView();
    /**
     * Installed as the custom plugin's access rule in initialize.
     */
    private final SelectionGuard pluginListener = new NodeFilter(this, null);

    public ConfigurationPanel getGenericPanel() {
        return genericPanel;
    }

    /**
     * Reads the tree's selected node, not currentPlugin; returns null before initialize has built
     * the tree panel.
     */
    public ConfigNode getCurrentPlugin() {
        if (genericPanel == null) {
            return null;
        }
        return genericPanel.getSelectedNode();
    }

    public ConfigPanel getCurrentPanel() {
        return currentPanel;
    }

    public HeaderLabel getHeaderLabel() {
        return headerLabel;
    }

    public PlotView getTreeHelper() {
        return treeHelper;
    }

    private static AppContext getSession() {
        return AppContext.getInstance();
    }

    public PanelHolder(ConfigurationManager session) {
        context = session;
    }

    /**
     * openFrame(null) never creates a window, so this returns the existing window or null.
     */
    public ConfigWindow openWindow() {
        initialize();
        return openFrame(null);
    }

    public boolean isWindowClosed() {
        return dialog == null;
    }

    @Override
    public Container getParent() {
        // Reports parentOverride as the parent whenever it is set, otherwise the real Swing
        // parent.
        return parentOverride != null ? parentOverride : super.getParent();
    }

    /**
     * Builds the components once; the initialized flag makes later calls no-ops. The access rule
     * is set before the ConfigurationPanel is built from the custom plugin.
     */
    protected void initialize() {
        if (initialized) {
            return;
        }
        this.contentProvider = createContentProvider(getSession());
        context.getCustomPlugin().setAccessRule(pluginListener);
        this.genericPanel = new ConfigurationPanel(context.getCustomPlugin(), context.getTreeManager(), context.getGenericPanel());
        // The tree gets two mouse listeners, one for popups and one for repainting.
        genericPanel.getTree().addMouseListener(new TreeMousePopupListener(this));
        genericPanel.addSelectionListener(this);
        this.headerLabel = new HeaderLabel(context.getCustomPlugin().getTitle());
        this.toolbar = new IndexSelectable(genericPanel.getTreeModel(), context.getGenericPanel(), genericPanel
                        .getTree());
        genericPanel.getTree().addMouseListener(new TreeRepaintListener(this));
        JPanel bottomButtonPanel = new JPanel();
        bottomButtonPanel.setLayout(new BoxLayout(bottomButtonPanel, BoxLayout.X_AXIS));
        bottomButtonPanel.add(Box.createHorizontalGlue());
        bottomButtonPanel.add(saveAction.createButton());
        bottomButtonPanel.add(SwingUtils.createHorizontalGap());
        bottomButtonPanel.add(discardAction.createButton());
        bottomButtonPanel.add(SwingUtils.createHorizontalGap());
        bottomButtonPanel.add(applyAction.createButton());
        bottomButtonPanel.add(Box.createHorizontalGlue());
        bottomButtonPanel.setBorder(BorderFactory.createEmptyBorder(
                        SwingUtils.GAP.height, 0, SwingUtils.GAP.height, 0));
        bottomPanel.add(bottomButtonPanel, BorderLayout.NORTH);
        contentPanel.setLayout(new BorderLayout());
        contentPanel.add(headerLabel, BorderLayout.NORTH);
        contentPanel.add(scrollPane, BorderLayout.CENTER);
        Dimension viewportSize = context.getCustomPlugin().getPreferredPanelSize();
        // Adds the header's height so the scroll area below the header still gets the plugin's
        // full preferred size.
        viewportSize.height += headerLabel.getPreferredSize().height;
        contentPanel.setPreferredSize(viewportSize);
        // A zero minimum size lets the split divider shrink the content side freely.
        contentPanel.setMinimumSize(new Dimension(0, 0));
        this.wrapperPanel = new JPanel();
        wrapperPanel.setLayout(new BorderLayout());
        wrapperPanel.add(genericPanel, BorderLayout.CENTER);
        // The toolbar is shown only when the session is not embedded.
        if (!getSession().isEmbedded()) {
            wrapperPanel.add(toolbar, BorderLayout.NORTH);
        }
        wrapperPanel.add(descriptionPanel, BorderLayout.SOUTH);
        // Tree side on the left and content on the right; the split pane is given the content
        // provider and a key.
        this.splitPane = new PersistentSplitPane(contentProvider, PersistentSplitPane.DEFAULT_KEY,
                        JSplitPane.HORIZONTAL_SPLIT, true, wrapperPanel, contentPanel, 210);
        splitPane.setOneTouchExpandable(false);
        this.setLayout(new BorderLayout());
        this.add(bottomPanel, BorderLayout.SOUTH);
        this.add(splitPane, BorderLayout.CENTER);
        initialized = true;
    }

    /**
     * Reuses or replaces the window for a frame owner. If a visible window has a different owner,
     * it is closed and dropped. A new window is made, with the custom plugin selected, when none
     * exists or the old one is hidden and owned by another frame. Example: visible for frame A,
     * called with B, so it is closed and rebuilt for B; called with A, the same window is
     * returned; owner null returns the current window unchanged. Selection errors during creation
     * are ignored.
     */
    public ConfigWindow openFrame(JFrame owner) {
        initialize();
        if (dialog != null && owner != null && dialog.isVisible() && owner != dialog.getOwner()) {
            dialog.close();
            dialog = null;
        }
        if (owner != null && (dialog == null || (!dialog.isVisible() && owner != dialog.getOwner()))) {
            dialog = new ConfigWindow(this, getSession(), owner);
            try {
                selectPlugin(context.getCustomPlugin());
            }
            catch (ConfigNodeAction ignored) {
                // ignore
            }
        }
        return dialog;
    }

    /**
     * Same reuse and replace rules as openFrame, for dialog owners.
     */
    public ConfigWindow openDialog(JDialog owner) {
        initialize();
        if (dialog != null && owner != null && dialog.isVisible() && owner != dialog.getOwner()) {
            dialog.close();
            dialog = null;
        }
        if (owner != null && (dialog == null || (!dialog.isVisible() && owner != dialog.getOwner()))) {
            dialog = new ConfigWindow(this, getSession(), owner);
            try {
                selectPlugin(context.getCustomPlugin());
            }
            catch (ConfigNodeAction ignored) {
                // ignore
            }
        }
        return dialog;
    }

    /**
     * Ignores null events and cleared selections. Selection errors are shown later on the event
     * queue through a TitlePane, so this listener returns first.
     */
    @Override
    public void valueChanged(TreeSelectionEvent e) {
        if (e == null) {
            return;
        }
        if (e.getNewLeadSelectionPath() == null) {
            return;
        }
        getHeaderLabel().clear();
        Object root = e.getNewLeadSelectionPath().getLastPathComponent();
        if (root instanceof ConfigNode) {
            try {
                selectPlugin((ConfigNode) root);
            }
            catch (ConfigNodeAction error) {
                SwingUtilities.invokeLater(new TitlePane(this, error));
            }
        }
    }

    /**
     * Order matters: applyOrderLink runs first because it compares the new node with the old
     * currentPlugin, which is replaced further down. The settings panel is rebuilt only when the
     * node's panel differs from the one shown. The description editor refreshes only when the node
     * changes, but the header, help id and tracking update on every call.
     */
    private void selectPlugin(ConfigNode plugin) throws ConfigNodeAction {
        applyOrderLink(plugin);
        if (currentPanel != plugin.getSettingsPanel()) {
            long initTime = System.currentTimeMillis();
            if (currentPanel != null) {
                // The old panel may sit in the scroll pane or directly in the content panel, so it
                // is detached from both.
                scrollPane.setViewportView(null);
                contentPanel.remove(currentPanel);
            }
            // The scroll pane is always removed and added back only for scrollable panels, so a
            // non-scrollable panel takes the centre alone.
            contentPanel.remove(scrollPane);
            currentPanel = plugin.getSettingsPanel();
            currentPanel.prepare();
            if (currentPanel.isScrollable()) {
                contentPanel.add(scrollPane, BorderLayout.CENTER);
                scrollPane.setViewportView(currentPanel);
                scrollPane.validate();
                scrollPane.repaint();
            }
            else {
                contentPanel.add(currentPanel, BorderLayout.CENTER);
                contentPanel.validate();
                contentPanel.repaint();
            }
            // Logs the milliseconds taken to prepare and lay out the panel.
            StringUtils.log("Plugin Name: " + plugin.getHelpId() + " loaded in " + (System.currentTimeMillis() - initTime));
        }
        if (currentPlugin != plugin) {
            currentPlugin = plugin;
            showPluginPanel(plugin);
        }
        headerLabel.setHeaderText("<html><b>" + plugin.getLabel() + "</b></html>");
        if (pendingCommand != null && pendingCommand != ConfigurationCommand.NONE
                        && currentPlugin instanceof CommandHandler) {
            CommandHandler action = (CommandHandler) currentPlugin;
            // The command is copied and reset before scheduling, so a later selection cannot run
            // it twice; it runs after a 300 ms delay.
            ConfigurationCommand command = pendingCommand;
            pendingCommand = ConfigurationCommand.NONE;
            DelayedRunner.runLater(300, new CommandRunner(this, action, command));
        }
        if (!getSession().isEmbedded()) {
            if (dialog != null) {
                // openWindow does not create a window here; it returns the existing window for
                // help registration.
                HelpManager.getInstance().register(openWindow(), plugin.getKey());
            }
            HelpManager.getInstance().setCurrentId(plugin.getKey());
        }
        updateTreeSelection(plugin);
    }

    /**
     * Hands the order presets' link over when the selection changes. Leaving a link node calls
     * switchLink(old, new), or switchLink(old, null) if the new node is not a link. Entering a
     * link node from a non-link calls attachLink. Example: link A to plain node N gives
     * switchLink(A, null); plain to link B gives attachLink(B). Reselecting the same node, or a
     * missing presets node, does nothing.
     */
    private void applyOrderLink(ConfigNode node) throws ConfigNodeAction {
        if (currentPlugin instanceof OrderDefaultLink
                        && node != currentPlugin) {
            CustomConfigNode orderSetPlugin = (CustomConfigNode) context.findNodeByName(
                            GenericConfigNode.ORDER_PRESETS_NODE);
            if (orderSetPlugin == null) {
                return;
            }
            orderSetPlugin.switchLink((OrderDefaultLink) currentPlugin,
                            node instanceof OrderDefaultLink ? (OrderDefaultLink) node : null);
        }
        else if (node instanceof OrderDefaultLink
                        && node != currentPlugin) {
            CustomConfigNode orderSetPlugin = (CustomConfigNode) context.findNodeByName(
                            GenericConfigNode.ORDER_PRESETS_NODE);
            if (orderSetPlugin == null) {
                return;
            }
            orderSetPlugin.attachLink((OrderDefaultLink) node);
        }
    }

    /**
     * Replaces the description area with the node editor's panel and fills it from the node, tree
     * and model; with no editor the area is left empty. The wrapper is refreshed in both cases.
     */
    public void showPluginPanel(ConfigNode plugin) {
        descriptionPanel.removeAll();
        NodePanelProvider contextMenuProvider = plugin.getEditor();
        if (contextMenuProvider != null) {
            descriptionPanel.add(contextMenuProvider.getPanel());
            contextMenuProvider.populate(plugin, genericPanel
                            .getTree(), genericPanel.getConfigModel());
            descriptionPanel.repaint();
        }
        SwingUtils.refresh(wrapperPanel);
    }

    /**
     * Takes effect at the next selectPlugin whose current node is a CommandHandler.
     */
    public void setPendingCommand(ConfigurationCommand command) {
        pendingCommand = command;
    }

    /**
     * Validates with accept true. On success it commits any setting changes, notifies the session
     * and closes the window if one is open. On failure the window stays open on the failing node.
     */
    private void applyChanges() {
        boolean allChanges = validateAndSave(true);
        if (allChanges) {
            if (getSession().getSettings().hasChanges()) {
                getSession().getSettings().commit();
            }
            getSession().onConfigurationChanged();
            if (dialog == null) {
                return;
            }
            dialog.close();
        }
    }

    /**
     * Runs by way of refresh. After validating with false it saves the target node, then commits
     * and reloads the settings if they have changes, and keeps the window open.
     */
    private void revertChanges() {
        boolean allChanges = validateAndSave(false);
        if (allChanges) {
            updateTreeSelection(currentPlugin);
            getTargetPlugin().save();
            if (getSession().getSettings().hasChanges()) {
                getSession().getSettings().commit();
                getSession().getSettings().reload();
            }
            getSession().onConfigurationChanged();
        }
    }

    /**
     * Picks the node to save. A generic node maps to its top ancestor below the custom root, a
     * link to its owner node, and an FX node to the node named FX_Price. Any other node, or a null
     * result, falls back to the custom plugin.
     */
    private GenericConfigNode getTargetPlugin() {
        GenericConfigNode target = null;
        if (currentPlugin instanceof GenericConfigNode) {
            target = resolveTarget((GenericConfigNode) currentPlugin);
        }
        else {
            if (currentPlugin instanceof OrderDefaultLink) {
                target = ((OrderDefaultLink) currentPlugin).getOwnerNode();
            }
            else {
                if (currentPlugin instanceof FxConfigNode) {
                    target = (GenericConfigNode) context.findNodeByName("FX_Price");
                }
            }
        }
        if (target == null) {
            target = context.getCustomPlugin();
        }
        return target;
    }

    /**
     * Climbs parents until the parent is null or is the custom root. Example: root R > A > B;
     * resolveTarget(B) sees parent A, which is not R, recurses to A, sees parent R and returns A.
     */
    private GenericConfigNode resolveTarget(GenericConfigNode node) {
        GenericConfigNode target = node;
        if (node.getParentNode() != null && node.getParentNode() != context.getCustomPlugin()) {
            target = resolveTarget(node.getParentNode());
        }
        return target;
    }

    /**
     * Returns false when setActive throws a ConfigNodeAction. The tracker reset follows setActive
     * inside the try, so it runs only on success. On error the failing node is selected and
     * tracked and its component gets focus; the message is shown only for reportable errors, with
     * " in <name>" when the component is named. The main window's focus is restored on both paths
     * when not embedded.
     */
    private boolean validateAndSave(boolean accept) {
        boolean allChanges = true;
        try {
            context.getCustomPlugin().setActive(accept);
            treeHelper.reset();
        }
        catch (ConfigNodeAction error) {
            genericPanel.selectNode(error.getNode());
            updateTreeSelection(error.getNode());
            error.getComponent().requestFocus();
            allChanges = false;
            if (error.isReportable()) {
                StringBuilder message = new StringBuilder()
                        .append("Error : ")
                        .append(error.getMessage())
                        .append(error.getComponent().getName() != null ? " in "
                                        + error.getComponent().getName() : "");
                StringUtils.showError(this, message.toString());
            }
        }
        finally {
            if (!getSession().isEmbedded()) {
                getSession().getMainWindow().restoreFocus();
            }
        }
        return allChanges;
    }

    /**
     * Drops all edits: resets the custom plugin and the tracker, discards pending settings, then
     * closes any open window.
     */
    void closeWindow() {
        context.getCustomPlugin().reset();
        treeHelper.reset();
        getSession().getSettings().discard();
        if (dialog != null) {
            dialog.close();
        }
        if (!getSession().isEmbedded()) {
            getSession().getMainWindow().restoreFocus();
        }
    }

    /**
     * Non-generic nodes are tracked as they are. For a generic node, its root context is tracked
     * first when present, then its node context, or the node itself when it has no context.
     */
    private void updateTreeSelection(ConfigNode nodeParam) {
        if (nodeParam == null) {
            return;
        }
        if (!(nodeParam instanceof GenericConfigNode)) {
            treeHelper.track(nodeParam);
            return;
        }
        ConfigNode activeKey = nodeParam;
        GenericConfigNode genericNode = (GenericConfigNode) nodeParam;
        ConfigNode rootNode = genericNode.findRootContext();
        if (rootNode != null) {
            treeHelper.track(rootNode);
        }
        rootNode = genericNode.asNodeContext();
        if (rootNode == null) {
            treeHelper.track(nodeParam);
            return;
        }
        if (rootNode != activeKey) {
            activeKey = rootNode;
        }
        treeHelper.track(activeKey);
    }

    public NodeBounds findTreeComponent(ConfigNode node) {
        return genericPanel.getNodeBounds(node);
    }

    /**
     * If selecting fails, the tree is moved to the node named by the error.
     */
    public void selectAndShow(ConfigNode node) {
        try {
            genericPanel.selectNode(node);
            selectPlugin(node);
        }
        catch (ConfigNodeAction error) {
            genericPanel.selectNode(error.getNode());
        }
    }

    /**
     * Needs an open window, because it adds a window listener to the dialog. The selection
     * listener is removed around scrollToNode so any selection change made by scrolling to the
     * start node does not reach valueChanged.
     */
    public void setupListeners() {
        String startKey = context.resolveKey(GenericConfigNode.SELECTOR_GROUP_NODE);
        ConfigNode selectedPlugin = context.findNodeByPath(startKey);
        genericPanel.removeSelectionListener(this);
        genericPanel.scrollToNode(selectedPlugin);
        genericPanel.addSelectionListener(this);
        context.getCustomPlugin().activate();
        dialog.addWindowListener(new TreeWindowCloseListener(this));
        bottomPanel.add(buttonPanel, BorderLayout.SOUTH);
    }

    /**
     * Closes the window with discard only when it is visible, and always resets the tracker.
     * Clearing currentPanel and currentPlugin makes the next selectPlugin rebuild the panel and
     * refresh the editor.
     */
    public void resetState() {
        if (dialog != null) {
            if (dialog.isVisible()) {
                closeWindow();
            }
            treeHelper.reset();
        }
        else {
            treeHelper.reset();
        }
        if (currentPanel != null) {
            scrollPane.setViewportView(null);
            contentPanel.remove(currentPanel);
        }
        currentPanel = null;
        currentPlugin = null;
    }

    public static IContentProvider createContentProvider(AppContext session) {
        return new ConfigurationContentProvider(session);
    }

    public ConfigWindow getCurrentWindow() {
        return dialog;
    }

    /**
     * Applies the changes of the open pages without closing the window.
     */
    public void refresh() {
        revertChanges();
    }

    /**
     * Counts as modified while the tracker holds any node or the settings have uncommitted
     * changes.
     */
    public boolean isModified() {
        return !treeHelper.isEmpty() || getSession().getSettings().hasChanges();
    }

    /**
     * Closes the window; its dispose drops it from this holder.
     */
    public void disposeWindow() {
        if (dialog != null) {
            dialog.close();
        }
    }

    public static Dimension getDefaultSize() {
        return DEFAULT_SIZE;
    }

    static AppContext getSessionStatic() {
        return getSession();
    }

    /**
     * Package-level static accessors that expose private fields and operations to other classes
     * here.
     */
    static TaggedAction getApplyActionOf(PanelHolder holder) {
        return holder.applyAction;
    }

    static ConfigurationPanel getGenericPanelOf(PanelHolder holder) {
        return holder.genericPanel;
    }

    static ConfigWindow getDialogOf(PanelHolder holder) {
        return holder.dialog;
    }

    static void setDialogOf(PanelHolder holder, ConfigWindow window) {
        holder.dialog = window;
    }

    static IndexSelectable getToolbarOf(PanelHolder holder) {
        return holder.toolbar;
    }

    static PersistentSplitPane getSplitPaneOf(PanelHolder holder) {
        return holder.splitPane;
    }

    static void applyChanges(PanelHolder holder) {
        holder.applyChanges();
    }

    /**
     * Cancelling goes through closeWindow, so all pending edits are discarded.
     */
    static void cancelChanges(PanelHolder holder) {
        holder.closeWindow();
    }

    static PlotView getTreeDelegate(PanelHolder holder) {
        return holder.treeHelper;
    }

    static ConfigurationPanel getDelegate(PanelHolder holder) {
        return holder.genericPanel;
    }

    static ConfigNode getNode(PanelHolder holder) {
        return holder.currentPlugin;
    }

    static JTree getTree(PanelHolder holder) {
        return holder.genericPanel.getTree();
    }

    /**
     * Returns the bottom panel that holds the buttons and, after setupListeners, the notice panel.
     */
    static Container getContainer(PanelHolder holder) {
        return holder.bottomPanel;
    }

    /**
     * Returns the InfoPanel notice held in buttonPanel.
     */
    static Component getTreeComponent(PanelHolder holder) {
        return holder.buttonPanel;
    }

    /**
     * The panel that holds the configuration tree.
     */
    public ConfigurationPanel getTreePanel() {
        return genericPanel;
    }
}
