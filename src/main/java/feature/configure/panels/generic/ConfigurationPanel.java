/*
 * Hosts the configuration JTree, built on a TreeModelAdapter over a ConfigTreeModel, and keeps its
 * expansions and selection across reloads. The constructor wires the renderer, the tree listeners
 * and a feature-listener subscription. dispose removes these and marks the panel disposed, and
 * setShowing(true) registers them again. refreshView reloads the model for a CustomConfigDialog
 * root, re-expands the nodes whose path names are held in pendingExpansions, and then reselects
 * selectedName through restoreSelection. Expansion by name and reselection only act while the
 * panel is in a visible window.
 */
package feature.configure.panels.generic;

import feature.configure.ConfigNode;
import feature.configure.ConfigTreeModel;
import feature.configure.plugins.custom.CustomConfigDialog;
import feature.configure.plugins.generic.GenericConfigNode;
import feature.selector.Runnable;
import feature.ui.MenuEntry;
import feature.ui.TreeModelAdapter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Window;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.TreePath;

import jclient.ClientApp;

import jtoolbar.ToolBar;

import veldaren.ComponentRegion;
import veldaren.MarginInsets;
import veldaren.plaf.JtsThemes;
import veldaren.plaf.ThemeAware;

import trader.common.SwingUtils;
import trader.common.tag.TagConstants;

import obtator.jutils.thread.DelayedRunner;
import feature.configure.ConfigTreeCellRenderer;

/**
 * Panel showing the configuration tree; for the custom configuration root it
 * also shows a button bar.
 */
public class ConfigurationPanel extends JPanel implements ThemeAware {
	/**
	 * Delay in milliseconds for the DelayedRunner that scheduleUpdate restarts.
	 */
	public static final int UPDATE_DELAY_MS = 300;
	/**
	 * Shared by every panel. Its feature renderer also receives mouse and key events from each
	 * tree, and resetRenderer installs it again.
	 */
	private static final ConfigTreeCellRenderer cellRenderer = new ConfigTreeCellRenderer();
	/**
	 * Computed once, from the theme current at class load. Alpha 0 makes it fully transparent.
	 */
	public static Color backgroundColor = computeBackground();

	private final ConfigurationTree tree;
	private final ConfigTreeModel configModel;
	private final JPanel buttonBar = new JPanel();
	private final ConfigNode rootNode;
	/**
	 * Holds node path names as strings, since the toArray results are cast to String[]. It is
	 * filled through getExpansions and emptied by clearExpansions.
	 */
	private final HashSet pendingExpansions = new HashSet();
	private final TreeModelAdapter treeModel;
	private final TreeWillExpandListener willExpandListener = new TreeExpansionHandler(this, null);
	private final TreeSelectionListener selectionListener = new TreeSelectionHandler(this, null);
	/**
	 * Runs DelayedUpdateTask after the delay. getUpdater gives classes in this package access to
	 * it.
	 */
	private DelayedRunner updater = DelayedRunner.create(UPDATE_DELAY_MS,
			new DelayedUpdateTask(this));

	/**
	 * Path name of the node to reselect. It is written through setSelectedName and read by
	 * restoreSelection.
	 */
	private String selectedName;
	/**
	 * Cancelled in dispose and replaced with a new registration in setShowing.
	 */
	private Runnable selectorSubscription;
	/**
	 * Set by dispose and cleared by setShowing, so the registrations are restored at most once
	 * after each dispose.
	 */
	private boolean disposed;
	private final ConfigurationHost host;
	
	public ConfigurationTree getTree() {
		return tree;
	}

	public ConfigTreeModel getConfigModel() {
		return configModel;
	}
	
	public TreeModelAdapter getTreeModel() {
		return treeModel;
	}
	
	private static ClientApp getApp() {
		return ClientApp.instance();
	}
	
	public ConfigurationPanel(ConfigNode currentRoot, ConfigTreeModel model, ConfigurationHost host) {
		this.rootNode = currentRoot;
		this.configModel = model;
		this.host = host;
		treeModel = new TreeModelAdapter(configModel, host);
		tree = new ConfigurationTree(treeModel);
		treeModel.install(tree, false);

		tree.setEditable(true);
		tree.setCellRenderer(cellRenderer);
		// The feature renderer is added as a mouse and key listener as well as being the painting
		// renderer.
		tree.addMouseListener(cellRenderer.getFeatureRenderer());
		tree.addKeyListener(cellRenderer.getFeatureRenderer());

		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setBorder(null);
		scrollPane.getViewport().setView(tree);
		setLayout(new BorderLayout());
		add(scrollPane, BorderLayout.CENTER);

		// Only a custom configuration root gets the button bar in the layout. For other roots
		// refreshView still toggles the bar's visibility, but the bar is never shown.
		if (currentRoot instanceof CustomConfigDialog){
			JButton resetButton = new PlotView(this, TagConstants.MENU
					.withSuffix("...")).createButton();
			resetButton.setFocusPainted(false);

			MenuPopupper menuPopupper = new MenuPopupper(this,
					resetButton);

			resetButton.setFont(resetButton.getFont().deriveFont(9.0f));
			resetButton.setMargin(new MarginInsets(3, 3, 3, 3));
			ToolBar.styleButton(resetButton);
			resetButton.addMouseListener(menuPopupper);

			JPanel resetButtonWrapper = new JPanel();
			resetButtonWrapper.setLayout(new BoxLayout(resetButtonWrapper,
					BoxLayout.Y_AXIS));
			resetButtonWrapper.add(SwingUtils.createGap());
			resetButtonWrapper.add(resetButton);
			resetButtonWrapper.add(SwingUtils.createGap());
			SwingUtils.applyStyle(resetButtonWrapper);
			buttonBar.setLayout(new BoxLayout(buttonBar, BoxLayout.X_AXIS));
			buttonBar.add(Box.createHorizontalGlue());
			buttonBar.add(resetButtonWrapper);
			buttonBar.add(Box.createHorizontalGlue());
			add(buttonBar, BorderLayout.SOUTH);
			// Runs before the panel is in any window, so the restoreSelection inside refreshView
			// finds no visible window and selects nothing. Passing true skips the model reload.
			refreshView(true);
		}

		selectorSubscription = getApp().getFeatures().addListener(new ResizablePopup(this));
		
		// Row 0 is expanded before the will-expand listener is attached, so that handler does not
		// see this first expansion.
		tree.expandRow(0);
		tree.addTreeWillExpandListener(willExpandListener);
		tree.addTreeSelectionListener(selectionListener);
	}

	/**
	 * Restarts the UPDATE_DELAY_MS delay of the runner that runs DelayedUpdateTask.
	 */
	public void scheduleUpdate() {
		updater.restart();
	}
	
	/**
	 * Copies the current theme background's RGB with alpha 0. Each call reads the theme again,
	 * while backgroundColor keeps the value from class load.
	 */
	public static Color computeBackground() {
		return new Color(JtsThemes.current().getBackground().getRed(), JtsThemes
				.current().getBackground().getGreen(), JtsThemes.current()
				.getBackground().getBlue(), 0);
	}

	/**
	 * Stop listening for events
	 */
	public void dispose() {
		// Undoes the registrations made by the constructor or setShowing. Setting disposed lets a
		// later setShowing(true) add them back.
		selectorSubscription.cancel();
		tree.removeTreeWillExpandListener(willExpandListener);
		tree.removeTreeSelectionListener(selectionListener);
		configModel.refreshNode();
		treeModel.dispose();
		disposed = true;
	}
	
	public void updateTree(boolean isNewLayout) {
		// The names are copied before clearExpansions empties the set. They are expanded later on
		// the event thread by ExpandNodesTask, after refreshTree has run. With false, only the
		// host refresh happens.
		String[] expandedPaths = (String[]) pendingExpansions
				.toArray(new String[0]);
		host.refreshTree(tree, false);
		if (isNewLayout) {
			clearExpansions();
			SwingUtilities.invokeLater(new ExpandNodesTask(this, expandedPaths));
		}
	}

	public void resetRenderer() {
		tree.setCellRenderer(cellRenderer);
	}
	
	/**
	 * getRowCount grows as rows expand, so the loop also reaches newly revealed descendants.
	 * Example: a root with two collapsed children first has rows 0 to 2, and more rows appear as
	 * each child opens.
	 */
	public void expandAll() {
		int i = 0;
		while (i < tree.getRowCount()) {
			tree.expandRow(i++);
		}				
	}
	
	public void selectNode(ConfigNode node){
		TreePath path = MenuEntry.pathTo(node);
		tree.setSelectionPath(path);
		tree.repaint();
		// The node is selected first. If its path is hidden, its parent is expanded. A root path
		// has no parent and is left as it is.
		if (!tree.isVisible(path) && path.getParentPath() != null){
			tree.expandPath(path.getParentPath());
		}		
	}
	
	public void scrollToNode(ConfigNode dataItem) {
		List paths = new ArrayList();
		MenuEntry.collectPaths(dataItem, paths);

		TreePath lastNode = null;
		boolean stopped = false;
		// Each collected path is expanded and scrolled to in order. When the flag stops the loop,
		// the path reached at that point is the one scrolled to at the end.
		for (Iterator i = paths.iterator(); i.hasNext();) {
			lastNode = (TreePath) i.next();

			if (ConfigPanel.flag) {
				stopped = true;
				break;
			}

			tree.expandPath(lastNode);
			tree.scrollPathToVisible(lastNode);
		}

		if (!stopped) {
			// Otherwise the final scroll goes to the node's own path, also when no paths were
			// collected.
			lastNode = MenuEntry.pathTo(dataItem);
		}

		tree.scrollPathToVisible(lastNode);
		tree.repaint();
	}

	public ConfigNode getSelectedNode() {
		TreePath treePath = tree.getSelectionPath();
		Object selectedValue = (treePath != null) ? treePath
				.getLastPathComponent() : null;
				// Gives null when nothing is selected or when the selected value is not a
				// ConfigNode.
				return selectedValue instanceof ConfigNode ? (ConfigNode) selectedValue : null;
	}

	public void addSelectionListener(TreeSelectionListener l) {
		tree.addTreeSelectionListener(l);
	}

	public void removeSelectionListener(TreeSelectionListener l) {
		tree.removeTreeSelectionListener(l);
	}
	
	public void refreshView(boolean isNewLayout) {
		ConfigPanel activePanel = getApp().getConfigurationManager().getPanelHolder().getCurrentPanel();
		// The current panel is marked as refreshing only while it is showing. The mark is still
		// cleared at the end whenever the panel exists.
		if (activePanel != null && activePanel.isShowing()) {
			activePanel.setRefreshing(true);
		}

		// Visibility follows the feature settings on every refresh, even for roots whose bar was
		// never added.
		buttonBar.setVisible(getApp().featureManager().settings()
				.isButtonBarVisible(false));

		// The reload only runs for a CustomConfigDialog root when isNewLayout is false. The names
		// are copied first because clearExpansions empties the set before they are applied again.
		if (!isNewLayout && rootNode instanceof CustomConfigDialog) {
			String[] pendingTitles = (String[]) pendingExpansions
					.toArray(new String[0]);

			configModel.reload();
			// The registry refresh is skipped while the app is read-only.
			if (!getApp().isReadOnly()){
				getApp().featureManager().registry().refresh();
			}
			
			updateTree(false);
			clearExpansions();
			// Announces a structure change from the root, so the tree is rebuilt before the saved
			// names are expanded.
			treeModel.fireStructureChanged(
					new TreeModelEvent(this, new Object[] { configModel.getRoot() }));

			expandNamedNodes(pendingTitles);
		}

		// Runs for every root and both layout cases, after any reload.
		restoreSelection();

		if (activePanel != null) {
			activePanel.setRefreshing(false);
		}
	}

	/**
	 * Each name is looked up as a path through the configuration manager. Names with no node are
	 * skipped, and nothing happens unless the panel is in a visible window.
	 */
	private void expandNamedNodes(String[] pendingTitles) {
		if (isShowingInWindow()) {
			for (int i = 0; i < pendingTitles.length; i++) {
				ConfigNode dataItem = getApp().getConfigurationManager().findNodeByPath(pendingTitles[i]);
				if (dataItem != null) {
					TreePath treePath = MenuEntry.pathTo(dataItem);
					tree.expandPath(treePath);
				}
			}
		}
	}

	/**
	 * Told when the configuration window is shown: the expansions and the selection kept while it
	 * was hidden are applied to the tree, which only takes them while showing.
	 */
	public void setShowing(boolean showing) {
		if (showing) {
			// The holder shows this panel in each new window; after the last window's dispose it
			// listens again, so the selection it restores is the one made in the new window.
			if (disposed) {
				disposed = false;
				// Registers again everything dispose took away: the adapter on the model, the
				// root's attach, the feature listener and both tree listeners.
				configModel.addTreeModelListener(treeModel);
				if (rootNode instanceof GenericConfigNode) ((GenericConfigNode) rootNode).attach(configModel);
				selectorSubscription = getApp().getFeatures().addListener(new ResizablePopup(this));
				tree.addTreeWillExpandListener(willExpandListener);
				tree.addTreeSelectionListener(selectionListener);
			}
			// Applied on every show, not only after a dispose. The set is not cleared here, so the
			// same names are expanded again on the next show.
			expandNamedNodes((String[]) pendingExpansions.toArray(new String[0]));
			restoreSelection();
		}
	}

	public void restoreSelection() {
		// Uses the panel holder's current ConfigPanel. Nothing happens when selectedName is null
		// or the panel is not in a visible window.
		selectByName(selectedName, getApp().getConfigurationManager().getPanelHolder().getCurrentPanel());
	}

	/**
	 * Looks the node up by path. If its settings panel belongs to a GenericConfigNode and is not a
	 * SkippedPanel, the given dialog, which must be a ConfigRoot, is set on that node as an
	 * exclusive panel before the node is shown. A name with no node falls back to showing the root
	 * node.
	 */
	private void selectByName(String dataItemName, ConfigPanel dialog) {
		if (dataItemName != null && isShowingInWindow()) {
			ConfigNode dataItem = getApp().getConfigurationManager().findNodeByPath(dataItemName);
			if (dataItem != null) {
				ConfigPanel dataItemDialog = dataItem.getSettingsPanel();
				if (dataItemDialog.getOwnerNode() instanceof GenericConfigNode
						&& !(dataItemDialog instanceof SkippedPanel)) {
					GenericConfigNode pluginNode = (GenericConfigNode) dataItemDialog
							.getOwnerNode();
					if (pluginNode != null) {
						pluginNode.setPanel((ConfigRoot) dialog, false);
						pluginNode.setExclusive(true);
					}
				}

				showNode(dataItem);
			} else {
				showNode(rootNode);
			}
		}
	}

	private boolean isShowingInWindow() {
		Window window = SwingUtilities.getWindowAncestor(ConfigurationPanel.this);
		// True only when the panel has a window ancestor, that window is visible, and the panel's
		// own visible flag is set.
		return window != null && window.isVisible()
				&& ConfigurationPanel.this.isVisible();
	}

	private void showNode(ConfigNode dataItem) {
		selectNode(dataItem);
		getApp().getConfigurationManager().getPanelHolder().selectAndShow(dataItem);
		// Called here to scroll the selected path into view.
		getNodeBounds(dataItem);
	}
	
	public void clearExpansions() {
		pendingExpansions.clear();
	}

	public ComponentRegion getNodeBounds(ConfigNode dataItem) {
		// Acts only when the node is the current selection: its path is scrolled into view and its
		// bounds are returned as a region of the tree. In every other case the result is null.
		if (getSelectedNode() == dataItem) {
			TreePath treePath = tree.getSelectionPath();
			if (treePath != null) {
				tree.scrollPathToVisible(treePath);
				return new ComponentRegion(tree, tree
						.getPathBounds(treePath));
			}
		}
		return null;
	}

	/**
	 * Static accessors that give classes in this package access to the panel's private state.
	 */
	static DelayedRunner getUpdater(ConfigurationPanel panel) {
		return panel.updater;
	}

	static void expandNodes(ConfigurationPanel panel, String[] names) {
		panel.expandNamedNodes(names);
	}

	static ConfigurationTree getTreeOf(ConfigurationPanel panel) {
		return panel.tree;
	}

	static String setSelectedName(ConfigurationPanel panel, String name) {
		// Stores the name and returns it as the value of the assignment.
		return panel.selectedName = name;
	}

	static ClientApp currentApp() {
		return getApp();
	}

	static HashSet getExpansions(ConfigurationPanel panel) {
		return panel.pendingExpansions;
	}

	static ConfigNode getRootNode(ConfigurationPanel panel) {
		return panel.rootNode;
	}
}
