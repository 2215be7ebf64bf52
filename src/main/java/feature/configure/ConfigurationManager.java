/*
 * Opens the configuration window, as a frame or a dialog, at a node of the tree rooted at
 * customPlugin, found by '#'-separated path keys. A name is turned into a path by the root's
 * findPaths (resolveName), a section key can be appended as one more segment (buildKey), and
 * findNode walks the path from the root child by child. Opening runs from the openXXX methods
 * through openFrameCommand or openDialogOptional to showNodeFrame or showNodeDialog and then
 * showFrame or showDialog; PanelHolder supplies the window and selects the node. The manager also
 * maps config names to node ids and wraps keys in PluginAction objects returned as TraderActions.
 * When the settings are replaced, rebuildTree clears and rebuilds the root's children.
 */
package feature.configure;

import feature.blotter.BlotterConstants;
import feature.configure.data_holders.layout.PortfolioManager;
import feature.configure.data_holders.layout.SectionLayout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTabbedPane;

import jclient.AppContext;
import jclient.ManagedFrame;

import jcolumn.Layout;

import jtable.row.JtsTableLayout;
import jcolumn.TradingLayoutType;

import ji18n.Language;

import veldaren.MenuItemWrapper;

import feature.configure.panels.custom.monitored_panels.MonitoredPanel;
import feature.configure.panels.generic.GenericPanel;
import feature.configure.plugins.custom.CustomConfigDialog;
import feature.configure.plugins.custom.CustomFieldNode;
import feature.configure.plugins.custom.section.StockLoanBorrowSection;
import feature.configure.plugins.generic.GenericConfigNode;
import feature.configure.plugins.generic.GenericPluginRegistry;

import iserver.ServerConfig;

import trader.action.TraderAction;
import trader.common.tag.TagConstants;
import trader.configuration.data.ConfigName;
import trader.configuration.data.TraderConfig;

/**
 * Manages configuration dialogs.
 * Methods with name showXXX or openXXX open configuration dialogs/frames.
 * Methods with name createXXX create actions for opening configuration dialogs/frames.
 */
public class ConfigurationManager {
   /**
    * Static switch that the configuration classes read; off unless something sets it.
    */
   public static boolean warn;

   /**
    * Root of the configuration tree: every findNode walk starts here, and rebuildTree empties and
    * refills its children.
    */
   private final CustomConfigDialog customPlugin;
   /**
    * Stays null when ServerConfig reports a headless server, so no configuration window exists
    * then.
    */
   private final PanelHolder panelHolder;
   private final ConfigurationRegistry state = new ConfigurationRegistry();
   /**
    * ConfigName to node id, filled by registerConfig and emptied by reset and clearConfigs.
    */
   private final HashMap configByKey = new HashMap();
   private final ConfigTreeModel treeManager;
   private final GenericPanel genericPanel = new GenericPanel();

	/**
	 * customPlugin is assigned first because the tree model is built on it; PanelHolder receives
	 * this manager before treeManager is set.
	 */
	public ConfigurationManager() {
		this.customPlugin = this.createCustomPlugin();
		this.panelHolder = (ServerConfig.getInstance().isHeadless() ? null : new PanelHolder(this));
		this.treeManager = new ConfigTreeModel(this.customPlugin);
	}
   /**
    * Empties the name map and the registry's listeners; the tree itself is left as it is.
    */
   public void reset() {
      this.configByKey.clear();
      this.state.clearListeners();
   }

   // Walks the tree along a '#'-separated path of node names (getHelpId(), as setName builds the
   // path); the first token stands for the root itself.
   private ConfigNode findNode(String fullKey) {
      if (fullKey == null) {
         return null;
      }
      // For "R#B#C" the token "R" is skipped, then the child of the root with help id "B" is
      // taken, then its child "C". A key with no '#' returns the root whatever its text; a key
      // with no tokens at all, such as "" or "#", makes nextToken throw NoSuchElementException.
      StringTokenizer tokenizer = new StringTokenizer(fullKey, "#");
      ConfigNode node = this.customPlugin;
      tokenizer.nextToken();

      while (tokenizer.hasMoreTokens() && node != null) {
         String nodeKey = tokenizer.nextToken();
         boolean found = false;

         for (int i = 0; i < node.getChildCount(); ++i) {
            ConfigNode child = (ConfigNode)node.getChildAt(i);
            // The first child with a matching help id wins, so a later child with the same id can
            // never be reached.
            if (nodeKey.equals(child.getHelpId())) {
               node = child;
               found = true;
               break;
            }
         }

         // One segment that matches no child gives null, not the deepest node reached.
         if (!found) {
            return null;
         }
      }

      return node;
   }

   private CustomConfigDialog createCustomPlugin() {
   	return new CustomConfigDialog(null);
	}

	/**
	 * The root's own id is returned unchanged; any other name gives the first path findPaths
	 * lists, or null when findPaths returns null.
	 */
	private String resolveName(String name) {
		if (name.equals(getCustomPlugin().getId())) {
			return name;
		} else {
			List paths = getCustomPlugin().findPaths(name);
			if (paths != null) {
				return paths.get(0).toString();
			} else {
				return null;
			}
		}
	}

   /**
    * A second registration under the same config name replaces the first.
    */
   public void registerConfig(TraderConfig cfg, GenericConfigNode node) {
      this.configByKey.put(cfg.getConfigName(), node.getId());
   }

   /**
    * Null for a config name that was never registered or was cleared since.
    */
   public String getConfigName(ConfigName configName) {
      return (String)this.configByKey.get(configName);
   }

   public String resolveKey(String name) {
      return this.resolveName(name);
   }

   /**
    * If layoutKey resolves to the path P, the key is "P#" followed by sectionKey, one segment
    * deeper than the layout's own node.
    */
   public String buildKey(String layoutKey, String sectionKey) {
      return this.resolveKey(layoutKey) + "#" + sectionKey;
   }

   public ConfigNode findNodeByKeys(String layoutKey, String sectionKey) {
      return this.findNode(this.buildKey(layoutKey, sectionKey));
   }

   public ConfigNode findNodeByPath(String name) {
      return this.findNode(name);
   }

   public ConfigNode findNodeByName(String name) {
      return this.findNode(this.resolveKey(name));
   }

   /**
    * Empties the name map, then refreshes either the tree model's root or, when PanelHolder has a
    * generic panel, that panel's view instead.
    */
   public void clearConfigs() {
      if (this.getCustomPlugin() != null) {
         this.configByKey.clear();
         if (this.getPanelHolder().getGenericPanel() == null) {
            this.treeManager.refreshRoot();
         } else {
            this.getPanelHolder().getGenericPanel().refreshView(false);
         }

      }
   }

   /**
    * Order: the name map and tree view are cleared first, then PanelHolder refreshes, then every
    * generic plugin is reloaded.
    */
   public void refreshAll() {
      this.clearConfigs();
      this.panelHolder.refresh();
      GenericPluginRegistry.reloadAll();
   }

   /**
    * The session's settings were replaced (Load or Clear Settings). The nodes hold the settings
    * objects they edit, so they are made again on the new ones; an open window shows them again.
    */
   public void rebuildTree() {
      // Visibility is read before anything is reset, so the window is shown again at the end only
      // if it was showing before the rebuild.
      boolean open = this.panelHolder != null && this.panelHolder.getCurrentWindow() != null
            && this.panelHolder.getCurrentWindow().isVisible();
      if (this.panelHolder != null) {
         // PanelHolder's state is reset before the nodes it shows are removed from the tree.
         this.panelHolder.resetState();
      }
      this.reset();
      // Every direct child of the root must be a GenericConfigNode here; each one is cleared
      // before all are removed.
      for (java.util.Enumeration it = this.customPlugin.children(); it.hasMoreElements();) {
         ((GenericConfigNode)it.nextElement()).clear();
      }
      this.customPlugin.removeAllChildren();
      // initialize fills the emptied root again, building the nodes on the current settings.
      this.treeManager.initialize();
      if (this.panelHolder != null) {
         // Guarded because clearConfigs goes through PanelHolder, which is absent when headless.
         this.clearConfigs();
      }
      if (open) {
         this.showConfiguration();
      }
   }

   /**
    * Clears the name map and refreshes the view only when PanelHolder reports a change.
    */
   public void refreshIfChanged() {
      if (this.getPanelHolder().isModified()) {
         this.clearConfigs();
      }

   }

   /**
    * Closes a visible configuration window and shows it again at the selected node through
    * showConfiguration; when none is showing, nothing happens.
    */
   public void hideAll() {
      if (this.panelHolder.getCurrentWindow() != null && this.panelHolder.getCurrentWindow().isVisible()) {
         this.panelHolder.disposeWindow();
         this.showConfiguration();
      }

   }

   public void showConfiguration() {
      ConfigNode selectedNode = this.panelHolder.getCurrentPlugin();
      String configurationTitle = Language.getString("Configuration");
      // The current plugin's id is the key to reopen at; with nothing selected the localized title
      // is used, and a title with no '#' makes findNode return the root.
      String selectedName = selectedNode == null ? configurationTitle : selectedNode.getId();
      // The tree is refreshed before the lookup, so the id is checked against the current nodes.
      this.clearConfigs();
      // reference comparison: the lookup is skipped only for the default title itself
      if (selectedName != configurationTitle) {
         ConfigNode selectedNodeAgain = this.findNode(selectedName);
         if (null == selectedNodeAgain) {
            // A selected node that no longer exists after the refresh falls back to the title, so
            // the window opens at the top instead.
            selectedName = configurationTitle;
         }
      }

      this.openFrame(selectedName, getAppStatic().getMainFrame());
   }

   public void openLayout(String layoutKey, String sectionKey, JFrame parent) {
   	// The managed parent is registered only while clearConfigs runs; openFrame registers it again
   	// in showNodeFrame when the key finds a node.
   	if (parent instanceof ManagedFrame) {
   		((ManagedFrame)parent).registerWindow();
   	}
      this.clearConfigs();
      if (parent instanceof ManagedFrame) {
         ((ManagedFrame)parent).unregisterWindow();
      }

      this.openFrame(this.buildKey(layoutKey, sectionKey), parent);
   }

   public void openNamed(String objectName) {
      // No parent frame is given, so PanelHolder.openFrame receives null.
      this.openFrame(objectName, (JFrame)null);
   }

   public void openPath(String path, JFrame parent) {
      this.clearConfigs();
      // An unresolved path gives a null key, findNode returns null, and the window opens with no
      // node selected.
      this.openFrame(this.resolveKey(path), parent);
   }

   public void openPathInDialog(String path, JDialog parentDialog, ConfigurationCommand command) {
      // Unlike openPath, the tree is not refreshed before the dialog opens.
      this.openDialogCommand(this.resolveKey(path), parentDialog, command);
   }

   public void openInWindow(String key, Window parent) {
      // Any parent that is not a JFrame is cast to JDialog, so the parent must be one of the two.
      if (parent instanceof JFrame) {
         this.openFrame(key, (JFrame)parent);
      } else {
         this.openDialogOptional(key, (JDialog)parent, true, ConfigurationCommand.NONE);
      }

   }

   public void openFrame(String key, JFrame parentFrame) {
      // Opens with the session layout saved and no command.
      this.openFrameOptional(key, parentFrame, true);
   }

   public void openDialogCommand(String key, JDialog parentDialog, ConfigurationCommand command) {
      this.openDialogOptional(key, parentDialog, true, command);
   }

   public void openFrameOptional(String key, JFrame parentFrame, boolean useGlobalLayout) {
      this.openFrameCommand(key, parentFrame, useGlobalLayout, ConfigurationCommand.NONE);
   }

   public void openFrameCommand(String key, JFrame parentFrame, boolean useGlobalLayout, ConfigurationCommand command) {
      // A key that finds no node still opens the window, only without selecting a node.
      ConfigNode node = this.findNode(key);
      if (node == null) {
         this.showFrame(parentFrame, command);
      } else {
         this.showNodeFrame(node, parentFrame, useGlobalLayout, command);
      }
   }

   public void openDialogOptional(String key, JDialog parentDialog, boolean useGlobalLayout, ConfigurationCommand command) {
      ConfigNode node = this.findNode(key);
      // Same as openFrameCommand, but for a dialog parent.
      if (node == null) {
         this.showDialog(parentDialog, command);
      } else {
         this.showNodeDialog(node, parentDialog, useGlobalLayout, command);
      }
   }

   public void showNodeInFrame(ConfigNode node, JFrame parentFrame, boolean useGlobalLayout) {
      this.showNodeFrame(node, parentFrame, useGlobalLayout, ConfigurationCommand.NONE);
   }

   private void showNodeInFrameCmd(ConfigNode node, JFrame parentFrame, ConfigurationCommand command) {
      this.showNodeFrame(node, parentFrame, true, command);
   }

   /**
    * registerWindow here is paired with the unregisterWindow in showFrame, so every path through this method
    * must reach showFrame.
    */
   public void showNodeFrame(ConfigNode node, JFrame parentFrame, boolean useGlobalLayout, ConfigurationCommand command) {
   	if (parentFrame instanceof ManagedFrame) {
   		((ManagedFrame)parentFrame).registerWindow();
   	}
      // The node is looked up again by its id, so the node selected is the one the current tree
      // holds at that path.
      ConfigNode layoutNodeByKey = this.findNode(node.getId());
      ConfigWindow wrapper = this.getWindow(parentFrame);

      // Only when the window is about to appear: the session layout is saved unless layouts are
      // locked, and the node's controller is reset; a window already showing keeps both as they
      // are.
      if (useGlobalLayout && !wrapper.isVisible()) {
         if (!getAppStatic().isLayoutLocked()) {
            getAppStatic().getSession().getLayoutState().save();
         }

         layoutNodeByKey.getController().reset();
      }

      // The node is selected before showFrame, so the window appears already on that page.
      this.panelHolder.selectAndShow(layoutNodeByKey);
      this.showFrame(parentFrame, command);
   }

   private void showNodeDialog(ConfigNode node, JDialog dlg, boolean useGlobalLayout, ConfigurationCommand command) {
      // Called only so that PanelHolder opens the dialog window before the page is selected; the
      // returned window is not used.
      this.getDialogWindow(dlg);
      // Unlike showNodeFrame, the layout is saved even when the window is already visible or
      // layouts are locked, and the controller is not reset.
      if (useGlobalLayout) {
         getAppStatic().getSession().getLayoutState().save();
      }

      this.panelHolder.selectAndShow(node);
      this.showDialog(dlg, command);
   }

   private void showFrame(JFrame parentFrame, ConfigurationCommand command) {
      ConfigWindow wrapper = this.getWindow(parentFrame);
      // Only a window not yet visible is prepared, given the command, packed, positioned and
      // shown; for one already showing the command passed in is not handed to PanelHolder.
      if (!wrapper.isVisible()) {
         this.getCustomPlugin().prepareToShow();
         this.panelHolder.setPendingCommand(command);
         this.getWindow(parentFrame).pack();
         this.getWindow(parentFrame).positionWindow();
         this.getWindow(parentFrame).setVisible(true);
      }

      // Runs on every path, matching the registerWindow in showNodeFrame.
      if (parentFrame instanceof ManagedFrame) {
      	((ManagedFrame)parentFrame).unregisterWindow();
      }

   }

   private void showDialog(JDialog dlg, ConfigurationCommand command) {
      ConfigWindow windowWrapper = this.getDialogWindow(dlg);
      if (!windowWrapper.isVisible()) {
         this.getCustomPlugin().prepareToShow();
         // The configuration dialog takes its modality from the parent dialog.
         windowWrapper.setModal(dlg.isModal());
         this.panelHolder.setPendingCommand(command);
         windowWrapper.pack();
         windowWrapper.positionWindow();
         windowWrapper.setVisible(true);
      }
   }

   public ConfigWindow getFrame() {
      return this.panelHolder.getCurrentWindow();
   }

   /**
    * Every call goes through PanelHolder.openFrame with the given parent.
    */
   public ConfigWindow getWindow(JFrame parentFrame) {
      return this.panelHolder.openFrame(parentFrame);
   }

   public ConfigWindow getDialogWindow(JDialog parentDialog) {
      return this.panelHolder.openDialog(parentDialog);
   }

   public void openLayoutWindow(Window parent, Layout layout, String tabName) {
      AppContext app = getAppStatic();
      // The layout is replaced by the registry's resolved one before its name is read.
      layout = app.getLayouts().getRegistry().resolve(layout);
      this.clearConfigs();
      String layoutName = layout.getName();
      String key = null;
      // These fixed layout names map straight to a layout node and section tag through buildKey.
      if ("Blotter Orders".equals(layoutName)) {
         key = this.buildKey("Blotter", "Orders");
      } else if ("Blotter Cross Orders".equals(layoutName)) {
         key = this.buildKey("Blotter", BlotterConstants.CROSS_ORDERS);
      } else if ("Quote Matrix".equals(layoutName)) {
         key = this.buildKey("Quote_Matrix", TagConstants.QUOTE_MATRIX.getName());
      } else if ("Stock Loan/Borrow".equals(layoutName)) {
         key = this.buildKey("Stock_Loan_Borrow", StockLoanBorrowSection.stockLoanTag);
      } else if ("Optimizer Loan".equals(layoutName)) {
         key = this.buildKey("Yield_Optimizer", TagConstants.OPTIMIZER_LOAN.getName());
      } else if ("Optimizer Borrow".equals(layoutName)) {
         key = this.buildKey("Yield_Optimizer", TagConstants.OPTIMIZER_BORROW.getName());
      } else if ("Portfolio".equals(layoutName)) {
         // The portfolio section tag depends on whether the application uses the alternate
         // portfolio.
         key = this.buildKey("Portfolio_Window", app.usesAlternatePortfolio() ? TagConstants.PORTFOLIO_ALTERNATE.getName() : TagConstants.PORTFOLIO.getName());
      } else if ("ChartQuoteZoneMiddle".equals(layoutName) || "ChartQuoteZoneRight".equals(layoutName)) {
         key = this.buildKey("Charts", TagConstants.CHARTS.getName());
      } else {
         // Set for scanner layouts, whose node segment is always "ScannerLayoutNew" whatever the
         // layout's own name.
         boolean canStoreCurrent = false;
         if (TradingLayoutType.isProtectedLayoutName(layoutName)) {
            key = this.resolveName("TradingWindow");
         } else if ("BasketLayout".equals(layoutName)) {
            key = this.resolveName("BasketTraderNode");
         } else if ("ScannerLayoutNew".equals(layoutName)
               || PortfolioManager.getInstance().getLayouts().contains(layoutName)) {
            key = this.resolveName("Scanner");
            canStoreCurrent = true;
         } else if (TradingLayoutType.isBookLayoutName(layoutName)) {
            // book layouts are configured through the scanner layout
            key = this.resolveName("Scanner");
            // A book layout is swapped for a new scanner layout, so the scanner page opens and
            // setLayout below receives the scanner layout, not the book one.
            layoutName = "ScannerLayoutNew";
            layout = TradingLayoutType.SCANNER_LAYOUT.createLayout();
            canStoreCurrent = true;
         } else if ("Futures EFP".equals(layoutName)) {
            key = this.resolveName("Fundamentals");
         } else {
            key = this.resolveName("OtherLayouts");
         }

         // These five names use a segment built from the layout type by CustomFieldNode.keyOf
         // instead of the name.
         if ("Default".equals(layoutName) || "ScaleTrader".equals(layoutName) || "Volatility".equals(layoutName)
                  || "Order confirm".equals(layoutName) || "Order Ticket".equals(layoutName)) {
            key = key + "#" + CustomFieldNode.keyOf(layout.getType());
         } else if ("Futures EFP".equals(layoutName)) {
            key = key + "#" + TagConstants.FUTURES_EFP.getName();
         } else if (canStoreCurrent) {
            key = key + "#ScannerLayoutNew";
         } else {
            // Any other layout uses its own name as the last segment, e.g. a layout "X" matched by
            // none of the tests above gives the OtherLayouts path followed by "#X".
            key = key + "#" + layoutName;
         }
      }
      ConfigNode config = this.findNode(key);
      // A key that finds no node falls back to the trading window's node for the default layout
      // type.
      if (config == null) {
         config = this.findNode(this.resolveName("TradingWindow") + "#" + CustomFieldNode.keyOf(TradingLayoutType.DEFAULT_LAYOUT));
      }

      // Only a CustomFieldNode is handed the layout to edit.
      if (config instanceof CustomFieldNode) {
         ((CustomFieldNode)config).setLayout(layout);
      }
      if (parent instanceof JFrame) {
         // A JFrame parent opens a frame; any other parent is cast to JDialog.
         this.showNodeInFrameCmd(config, (JFrame)parent, ConfigurationCommand.NONE);
      } else {
         this.showNodeDialog(config, (JDialog)parent, true, ConfigurationCommand.NONE);
      }

      // The tab is chosen after the page is shown, since it acts on the panel PanelHolder now
      // holds.
      if (tabName != null) {
         // A MonitoredPanel is asked to select the tab first; the search for a SectionLayout below
         // still runs afterwards.
         if (this.panelHolder.getCurrentPanel() instanceof MonitoredPanel) {
            ((MonitoredPanel)this.panelHolder.getCurrentPanel()).selectTab(tabName);
         }

         SectionLayout panel = findPanelOfType(this.panelHolder.getCurrentPanel());
         if (panel != null) {
            panel.selectTab(tabName);
         } else {
            // With no SectionLayout inside, the first JTabbedPane found is used and its tab is
            // matched by title.
            JTabbedPane tabbedPane = findTabbedPane(this.panelHolder.getCurrentPanel());
            if (tabbedPane != null) {
               // -1 means no tab has that title, and then
               // the selection stays as it is.
               int tabIndex = tabbedPane.indexOfTab(tabName);
               if (tabIndex > -1) {
                  tabbedPane.setSelectedIndex(tabIndex);
               }
            }
         }
      }

   }

   /**
    * Depth-first search of the descendants in component order, returning the first SectionLayout;
    * the container passed in is not itself tested.
    */
   private static SectionLayout findPanelOfType(Container c) {
      Component[] components = c.getComponents();
      int count = components.length;

      for(int index = 0; index < count; ++index) {
         Component child = components[index];
         if (child instanceof SectionLayout) {
            return (SectionLayout)child;
         }

         if (child instanceof Container) {
            SectionLayout found = findPanelOfType((Container)child);
            if (found != null) {
               return found;
            }
         }
      }

      return null;
   }

   /**
    * Same depth-first search as findPanelOfType, for the first JTabbedPane among the descendants.
    */
   private static JTabbedPane findTabbedPane(Container c) {
      Component[] components = c.getComponents();
      int count = components.length;

      for(int index = 0; index < count; ++index) {
         Component child = components[index];
         if (child instanceof JTabbedPane) {
            return (JTabbedPane)child;
         }

         if (child instanceof Container) {
            JTabbedPane found = findTabbedPane((Container)child);
            if (found != null) {
               return found;
            }
         }
      }

      return null;
   }

   public void openAccountModels(Window parent) {
      String key = this.resolveName("Account_Models_Plugin");
      // When the plugin name resolves to no path, nothing opens.
      if (key != null) {
         ConfigNode config = this.findNode(key);
         if (parent instanceof JFrame) {
            this.showNodeInFrameCmd(config, (JFrame)parent, ConfigurationCommand.NONE);
         } else {
            this.showNodeDialog(config, (JDialog)parent, true, ConfigurationCommand.NONE);
         }
      }

   }

   public TraderAction createConfigureColumnsAction(String layoutKey, String sectionKey, String title) {
      String key = this.buildKey(layoutKey, sectionKey);
      // The title argument goes to createAction as display text; the action's title is then set to
      // the localized Configure_Columns text with "..." appended.
      TraderAction action = this.createAction(key, title);
      action.setTitle(Language.getString("Configure_Columns") + "...");
      return action;
   }

   public MenuItemWrapper createToolbarAction(String title) {
      return this.createSuffixedAction(title, (String)null);
   }

   public MenuItemWrapper createSuffixedAction(String title, String suffix) {
      // The title is resolved to a tree path, and a suffix, when given, is appended as one more
      // segment.
      String key = this.resolveName(title);
      if (suffix != null) {
         key = key + "#" + suffix;
      }

      TraderAction action = this.createAction(key, (String)null);
      return new MenuItemWrapper(action, null, null);
   }

   public TraderAction createAction(String key, String title) {
      // The key is wrapped in ConfigKey, whose title is the key's last '#' segment.
      return this.createNamedAction(new ConfigKey(key), title);
   }

   public TraderAction createNamedAction(Named label, String displayText) {
      return this.newAction(label, true, displayText);
   }

   /**
    * Creates the action with setText off and no display text.
    */
   public TraderAction createActionForKey(Named label) {
      return this.newAction(label, false, (String)null);
   }

   /**
    * Every createXXX method ends here, so overriding this one method changes the action type they
    * all return.
    */
   protected TraderAction newAction(Named label, boolean setText, String displayText) {
      return new PluginAction(this, label, setText, displayText);
   }

   /**
    * Shared static access to the AppContext singleton.
    */
   static AppContext getAppStatic() {
      return AppContext.getInstance();
   }

   public ConfigurationRegistry getState() {
      return this.state;
   }

   public PanelHolder getPanelHolder() {
      return this.panelHolder;
   }

   public ConfigTreeModel getTreeManager() {
      return this.treeManager;
   }

   public GenericPanel getGenericPanel() {
      return this.genericPanel;
   }

   public CustomConfigDialog getCustomPlugin() {
      return this.customPlugin;
   }


   /**
    * The node of the configuration that configures the table of that name; null when none does.
    */
   public ConfigNode getConfiguration(String tableName) {
      // A null table name gives null without resolving; a name with no path or no node also gives
      // null.
      String key = tableName == null ? null : this.resolveKey(tableName);
      return key == null ? null : this.findNode(key);
   }

   /**
    * Opens the configuration at the table's node in the main window; a table with no node of its
    * own opens nothing. The table keeps its current layout until the page is applied.
    */
   public void showConfigureDialog(ConfigNode config, JtsTableLayout layout) {
      if (config != null) {
         // The node is opened by its id, so findNode has to find the same path again in the
         // current tree.
         this.openFrame(config.getId(), getAppStatic().getMainFrame());
      }
   }

   /**
    * Opens the configuration at the key in the parent window, as openInWindow does, and hands the
    * command to the page.
    */
   public void open(String key, Window parent, ConfigurationCommand command) {
      // A JFrame parent opens a frame; any other parent is cast to JDialog.
      if (parent instanceof JFrame) {
         this.openFrameCommand(key, (JFrame)parent, true, command);
      } else {
         this.openDialogOptional(key, (JDialog)parent, true, command);
      }
   }

   /**
    * The window the open configuration window belongs to, so a page opened from it reuses it; the
    * main window when none is open.
    */
   public Window getOwnerWindow() {
      ConfigWindow window = this.panelHolder.getCurrentWindow();
      // With no configuration window open the main frame is returned; otherwise the owner of the
      // open window.
      return window == null ? getAppStatic().getMainFrame() : window.getOwner();
   }

   /** Saves the session's settings to the user's settings file. */
   public void save() {
      getAppStatic().saveSettings(null);
   }
}
