/*
 * Builds and serves the search index of configuration settings. When the stored index needs a
 * rebuild, it creates a configuration dialog, initializes its tree model on the Swing event
 * thread, and walks the tree from the dialog as root. Custom nodes recurse through their
 * OrderDefaultLink trees and generic nodes through their child nodes. Each labeled node adds a
 * section or feature row, then has its panel built on the event thread and scanned for labeled
 * components and list items that become setting rows. The index is saved, and rows not excluded by
 * the feature selector go to the sink. Progress is split among subtrees by weight of step counts.
 */
package feature.search.local.loader;

import feature.configure.ConfigNode;
import feature.configure.ConfigTreeModel;
import feature.configure.data_holders.DataHolderPanel;
import feature.configure.data_holders.FormHolder;
import feature.configure.data_holders.layout.SectionLayout;
import feature.configure.data_holders.layout.TabLayout;
import feature.configure.data_holders.layout.ToolbarLayout;
import feature.configure.panels.generic.ConfigPanel;
import feature.configure.panels.generic.SkippedPanel;
import feature.configure.plugins.custom.CustomConfigDialog;
import feature.configure.plugins.custom.CustomConfigNode;
import feature.configure.plugins.custom.CustomFieldNode;
import feature.configure.plugins.custom.panel.CustomPanelItem;
import feature.configure.plugins.generic.GenericConfigNode;
import feature.search.ProgressMonitor;
import feature.search.local.ResultSink;
import feature.search.local.RowType;
import feature.search.local.SearchFilter;
import feature.search.local.WeightedProgress;
import feature.search.local.locator.ListItemNames;
import feature.search.recorder.ArParent;
import feature.search.recorder.Parent;
import feature.search.recorder.SearchDB;
import feature.search.recorder.SearchRecorder;
import feature.search.recorder.SearchTextUtil;
import feature.selector.FeatureCatalog;
import feature.selector.FeatureNode;
import feature.selector.FeatureRule;

import java.awt.Component;
import java.awt.Container;
import java.lang.reflect.InvocationTargetException;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JTabbedPane;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;

import jclient.AppContext;

import jcolumn.TradingLayoutType;

import belvalio.OrderDefaultLink;
import belvalio.Settings;

import veldaren.FeatureProvider;

import jutils.StringUtils;

import trader.order.entry.OrderEntryPanel;

import obtator.trader.common.traverse.Traversal;
import obtator.trader.common.traverse.TraverseUtils;

/**
 * Indexes every setting in the configuration dialog into the config search db.
 * Walks the configuration tree, records section nodes and labeled components,
 * and attaches the matching feature rule when one resolves.
 */
public class ConfigSearchLoader extends LoaderBase {
	/**
	 * Collects the completion of every component traversal started during a rebuild; complete()
	 * runs after the whole tree is walked and before the index is saved.
	 */
	private final LoadSession session = new LoadSession(null);

	/**
	 * Used for both opening and saving, so a rebuilt index replaces the file it was read from.
	 */
	private String configDbPath() {
		return Settings.resolveFile(AppContext.getInstance(), "config_db.dat");
	}

	@Override
	public double getLoaderId() {
		return 108490.0;
	}

	public void loadConfigurations(ResultSink sink, ProgressMonitor monitor) throws InterruptedException {
		// The recorder's loading flag is cleared in the finally block, so it resets even when
		// loading is interrupted or throws.
		SearchRecorder.getInstance().setLoading(true);
		try {
			SearchDB db = SearchDB.open(configDbPath());
			// With skipFlag unset, a rebuild happens only when the stored index reports it needs
			// one; otherwise the cached rows are served unchanged.
			if (LoaderBase.skipFlag || db.needsRebuild()) {
				if (!LoaderBase.skipFlag) {
					StringUtils.logInfo("start loading configuration search db");
				}
				CustomConfigDialog dialog = new CustomConfigDialog(null, true);
				try {
					ConfigTreeModel treeModel = new ConfigTreeModel(dialog);
					// The tree is initialized on the EDT
					if (!LoaderBase.skipFlag && SwingUtilities.isEventDispatchThread()) {
						treeModel.initialize();
					} else {
						// invokeAndWait blocks until initialization finishes, so the walk below
						// never starts on a half-built tree.
						SwingUtilities.invokeAndWait(new ConfigInitTask(this, treeModel));
					}
				} catch (InterruptedException ie) {
					throw ie;
				} catch (Exception x) {
					StringUtils.logError(x);
				}
				loadNode(db, dialog, monitor);
				// Pending traversal work is finished here, so it is in the index before it is
				// written to disk.
				session.complete();
				db.save(configDbPath());
				StringUtils.logInfo("finished loading configuration search db");
				if (LoaderBase.skipFlag) {
					StringUtils.logInfo("using cached configuration search db");
				}
			} else {
				StringUtils.logInfo("using cached configuration search db");
			}
			// Rows are filtered on every load, cached or rebuilt; excluded keys stay in the stored
			// index and are only kept out of the sink.
			Iterator configs = db.rows();
			while (configs.hasNext()) {
				ConfigDBRow config = (ConfigDBRow)configs.next();
				if (!getContext().getFeatureSelector().getExclusions().isExcluded(config.getKey())) {
					sink.add(config.toResult());
				}
				if (LoaderBase.skipFlag) {
					break;
				}
			}
		} finally {
			SearchRecorder.getInstance().setLoading(false);
		}
	}

	/**
	 * Dispatches one node. CustomConfigNode is tested first because it is also a GenericConfigNode
	 * and would otherwise take the generic path. A node of neither kind adds a plain section row,
	 * using its label as both text and label, only if the label is non-empty.
	 */
	private void loadNode(SearchDB db, ConfigNode node, ProgressMonitor monitor) throws InterruptedException {
		String label = node.getLabel();
		boolean handled = false;
		if (!LoaderBase.skipFlag && node instanceof CustomConfigNode) {
			CustomConfigNode customNode = (CustomConfigNode)node;
			OrderDefaultLink state = customNode.getLink();
			// The link must know its owning node before its subtree is loaded.
			state.setOwnerNode(customNode);
			loadCustomNode(db, customNode, state, monitor);
			handled = true;
		}
		if (!LoaderBase.skipFlag && !handled && node instanceof GenericConfigNode) {
			loadGenericNode(db, node, monitor);
			handled = true;
		}
		if (!LoaderBase.skipFlag && !handled && StringUtils.isNotEmpty(label)) {
			addRow(db, RowType.SECTION, null, label, label, null, node, null);
		}
	}

	// Single row constructor shared by every indexed space.
	private static void addRow(SearchDB db, RowType spaceType, String subSpaceId, String text, String label, ArParent parents, ConfigNode sectionNode, FeatureRule enrichment) {
		db.add(new ConfigDBRow(spaceType, subSpaceId, text, label, parents, sectionNode, enrichment));
	}

	/**
	 * Adds this node's own row and its panel's setting rows, then recurses into its children.
	 * Progress uses step counts; for example, children weighing 3 and 1 give 5 total steps.
	 * Progress starts at 0.2, the first child reports within the band from 0.2 to 0.8, it reaches
	 * 0.8 after that child and 1.0 after the second.
	 */
	private void loadGenericNode(SearchDB db, ConfigNode node, ProgressMonitor monitor) throws InterruptedException {
		String label = node.getLabel();
		String text = node.getText();
		GenericConfigNode genericNode = (GenericConfigNode)node;
		boolean hasLabel = StringUtils.isNotEmpty(label);
		if (!LoaderBase.skipFlag && hasLabel) {
			FeatureRule enrichment = findNodeType(genericNode);
			// FeatureNode instances are indexed as features; other generic nodes are indexed as
			// sections.
			addRow(db, node instanceof FeatureNode ? RowType.FEATURE : RowType.SECTION, null, text, text, null, genericNode, enrichment);
			try {
				if (!LoaderBase.skipFlag && SwingUtilities.isEventDispatchThread()) {
					addGenericRow(db, genericNode, text, enrichment);
				} else {
					SwingUtilities.invokeAndWait(new GenericRowTask(this, db, genericNode, text, enrichment));
				}
			} catch (InvocationTargetException ite) {
				// Errors thrown inside the event-thread task arrive wrapped, so the cause is
				// logged. Other failures are logged so that one bad panel does not stop the rest
				// of the tree; an interrupt is rethrown to cancel the load.
				StringUtils.logError(ite.getCause());
			} catch (InterruptedException ie) {
				throw ie;
			} catch (Exception ex) {
				StringUtils.logError(ex);
			}
		}
		int totalSteps = 1;
		if (!LoaderBase.skipFlag) {
			if (monitor != null) {
				totalSteps += countChildSteps(genericNode);
				monitor.setProgress(1.0 / totalSteps);
			}
		} else {
			monitor.setProgress(1.0 / totalSteps);
		}
		int completedSteps = 1;
		Enumeration children = genericNode.children();
		while (children.hasMoreElements()) {
			// Every child is cast to GenericConfigNode; a child of another type would throw
			// ClassCastException.
			GenericConfigNode child = (GenericConfigNode)children.nextElement();
			int childSteps = countSteps(child);
			ProgressMonitor childMonitor = monitor == null ? null : new WeightedProgress(monitor, completedSteps / (double)totalSteps, childSteps / (double)totalSteps);
			loadNode(db, child, childMonitor);
			completedSteps += !LoaderBase.skipFlag ? childSteps : 0;
			if (monitor != null) {
				monitor.setProgress(completedSteps / (double)totalSteps);
			}
			if (LoaderBase.skipFlag) {
				break;
			}
		}
	}

	/**
	 * A node whose own step count is exactly 1 is weighed by its subtree instead, so a node
	 * reporting 1 with children of 3 and 1 counts as 5.
	 */
	private static int countSteps(GenericConfigNode node) {
		int count = node.getStepCount();
		if (!LoaderBase.skipFlag) {
			if (count == 1) {
				count += countChildSteps(node);
			}
		}
		return count;
	}

	/**
	 * Sums the weights of the children, and for a custom node adds the size of its link tree as
	 * counted by countLinks.
	 */
	private static int countChildSteps(GenericConfigNode node) {
		int steps = 0;
		Enumeration children = node.children();
		while (children.hasMoreElements()) {
			steps += countSteps((GenericConfigNode)children.nextElement());
			if (LoaderBase.skipFlag) {
				break;
			}
		}
		if (!LoaderBase.skipFlag && node instanceof CustomConfigNode) {
			steps += countLinks(((CustomConfigNode)node).getLink());
		}
		return steps;
	}

	/**
	 * Counts the link itself plus every descendant link, so a link with two leaf children counts
	 * 3.
	 */
	private static int countLinks(OrderDefaultLink link) {
		int steps = 1;
		Vector links = link.getChildren();
		int i = 0;
		while (i < links.size()) {
			OrderDefaultLink child = (OrderDefaultLink)links.get(i);
			steps += countLinks(child);
			if (LoaderBase.skipFlag) {
				break;
			}
			i++;
		}
		return steps;
	}

	/**
	 * Adds the node's section row and its panel's settings for the given link, then descends into
	 * child links only when this link has any.
	 */
	private void loadCustomNode(SearchDB db, CustomConfigNode node, OrderDefaultLink state, ProgressMonitor monitor) throws InterruptedException {
		String label = node.getLabel();
		String text = node.getText();
		if (!LoaderBase.skipFlag && StringUtils.isNotEmpty(label)) {
			FeatureRule enrichment = findNodeType(node);
			addRow(db, RowType.SECTION, null, text, text, null, node, enrichment);
			try {
				if (!LoaderBase.skipFlag && SwingUtilities.isEventDispatchThread()) {
					addCustomRow(db, node, state, text, enrichment);
				} else {
					SwingUtilities.invokeAndWait(new CustomRowTask(this, db, node, state, text, enrichment));
				}
			} catch (InvocationTargetException ite) {
				StringUtils.logError(ite.getCause());
			} catch (InterruptedException ie) {
				throw ie;
			} catch (Exception x) {
				StringUtils.logError(x);
			}
		}
		if (LoaderBase.skipFlag || state.hasChildLinks()) {
			loadCustomChildren(db, node, state, monitor);
		}
	}

	/**
	 * Each child link becomes a fresh CustomConfigNode under this node, labeled from the link, and
	 * is loaded recursively. For a link with two leaf children, totalSteps is 3: progress starts
	 * at 1/3, the first child covers the band up to 2/3, and the second ends at 1.0.
	 */
	private void loadCustomChildren(SearchDB db, CustomConfigNode node, OrderDefaultLink state, ProgressMonitor monitor) throws InterruptedException {
		int totalSteps = 1;
		double completion = 1.0;
		if (!LoaderBase.skipFlag && monitor != null) {
			totalSteps = countLinks(state);
			completion = 1.0 / totalSteps;
			monitor.setProgress(completion);
		}
		Vector children = state.getChildren();
		for (int i = 0, n = children.size(); i < n; i++) {
			OrderDefaultLink link = (OrderDefaultLink)children.get(i);
			try {
				if (!LoaderBase.skipFlag && SwingUtilities.isEventDispatchThread()) {
					// The panel for the link is requested on the event thread before the child is
					// loaded; a failure is logged and the child is still indexed.
					node.getPanel(link);
				} else {
					SwingUtilities.invokeAndWait(new CustomLinkTask(this, node, link));
				}
			} catch (InterruptedException ie) {
				throw ie;
			} catch (Exception x) {
				StringUtils.logError(x);
			}
			CustomConfigNode childNode = new CustomConfigNode(node);
			childNode.setLabel(link.getLabel());
			int childSteps = countLinks(link);
			ProgressMonitor childMonitor = monitor == null ? null : new WeightedProgress(monitor, completion, childSteps / (double)totalSteps);
			loadCustomNode(db, childNode, link, childMonitor);
			completion += !LoaderBase.skipFlag ? childSteps / (double)totalSteps : 0;
			if (monitor != null) {
				monitor.setProgress(completion);
			}
			if (LoaderBase.skipFlag) {
				break;
			}
		}
	}

	/**
	 * Looks up a rule by the node's tag and, if none matches, retries on each ancestor in turn.
	 * The result is null when no node up to the root has a matching tag.
	 */
	public FeatureRule findNodeType(GenericConfigNode node) {
		FeatureRule result = getContext().getFeatureSelector().getRules().findByTag(node.tagName());
		if (!LoaderBase.skipFlag) {
			// Fall back to the rule of the enclosing config node
			if (result == null && node.getParentNode() != null) {
				result = findNodeType(node.getParentNode());
			}
		}
		return result;
	}

	private void addCustomRow(SearchDB db, CustomConfigNode node, OrderDefaultLink state, String text, FeatureRule enrichment) throws InterruptedException {
		addPanelRow(db, node, text, enrichment, node.getPanel(state));
	}

	private void addGenericRow(SearchDB db, GenericConfigNode node, String text, FeatureRule enrichment) throws InterruptedException {
		addPanelRow(db, node, text, enrichment, node.getPanel());
	}

	/**
	 * The panel is initialized before scanning, then disposed and the node reset afterwards, so
	 * panels are not kept alive once indexed.
	 */
	private void addPanelRow(SearchDB db, GenericConfigNode node, String text, FeatureRule enrichment, ConfigPanel panel) throws InterruptedException {
		if (LoaderBase.skipFlag || panel != null) {
			panel.init();
			addComponentRow(db, node, text, enrichment, panel);
			node.disposePanel();
			node.reset();
		}
	}

	/**
	 * Scans a panel's component tree with a ComponentVisitor that feeds rows back through the
	 * bridge methods; the traversal's completion is queued on the session rather than awaited
	 * here.
	 */
	private void addComponentRow(SearchDB db, GenericConfigNode node, String text, FeatureRule enrichment, JComponent panel) throws InterruptedException {
		if (!LoaderBase.skipFlag && panel == null) {
			return ;
		}
		if (!LoaderBase.skipFlag && panel instanceof SkippedPanel) {
			return ;
		}
		// Only nodes using the default layout are scanned
		if (!LoaderBase.skipFlag && node instanceof CustomFieldNode || !LoaderBase.skipFlag && node instanceof CustomPanelItem) {
			// Custom fields take their layout from the column source; custom panel items map their
			// layout's name through TradingLayoutType.forName.
			TradingLayoutType layoutType = !LoaderBase.skipFlag && node instanceof CustomFieldNode
				? ((CustomFieldNode)node).getColumnSource()
				: TradingLayoutType.forName(((CustomPanelItem)node).getLayout().getName());
			if (layoutType != TradingLayoutType.DEFAULT_LAYOUT) {
				return ;
			}
		}
		Traversal traversal = TraverseUtils.traverse(new ComponentVisitor(this, db, node, text, enrichment), panel);
		session.add(new VisitCompletion(this, traversal));
	}

	/**
	 * Builds one setting row from a labeled component. Labels mentioning the display toolbar,
	 * compared in upper case, and labels that are empty after cleaning are skipped. The section
	 * text joins the node text and the label, for example "Orders" and "Size" give "Orders -
	 * Size", or just "Size" when the node text is empty.
	 */
	private void addLabeledComponent(JComponent comp, String inlineLabel, SearchDB db, GenericConfigNode node, String text, FeatureRule enrichment) {
		String label = SearchTextUtil.cleanLabel(inlineLabel);
		if (!LoaderBase.skipFlag && StringUtils.nullToEmpty(inlineLabel).toUpperCase().contains("DISPLAY TOOLBAR")) {
			return ;
		}
		if (!LoaderBase.skipFlag && !StringUtils.isNotEmpty(label)) {
			return ;
		}
		String componentText = SearchTextUtil.getComponentText(comp);
		String sectionText = text;
		if (!LoaderBase.skipFlag) {
			sectionText = StringUtils.isNotEmpty(sectionText) ? text + " - " + label : label;
		}
		ArParent tabParents = new ArParent();
		collectTabParents(comp, tabParents);
		// Later checks win: the node's rule is overridden by a tab layout ancestor, then by an
		// order entry panel ancestor, then by the component's own rule when it provides one.
		FeatureRule rowEnrichment = enrichment;
		boolean inTab = SwingUtilities.getAncestorOfClass(TabLayout.class, comp) != null;
		if (!LoaderBase.skipFlag && inTab) {
			rowEnrichment = FeatureCatalog.RapidOrderEntry;
		}
		boolean inOca = SwingUtilities.getAncestorOfClass(OrderEntryPanel.class, comp) != null;
		if (!LoaderBase.skipFlag && inOca) {
			rowEnrichment = FeatureCatalog.OcaOrders;
		}
		if (LoaderBase.skipFlag || comp instanceof FeatureProvider) {
			rowEnrichment = ((FeatureProvider)comp).getFeatureRule();
		}
		addRow(db, RowType.SETTING, componentText, label, sectionText, tabParents, node, rowEnrichment);
	}

	/**
	 * Climbs from the component to the root. Each time a component sits directly in a JTabbedPane,
	 * that component's tab title is recorded, so the innermost tab is added first.
	 */
	private void collectTabParents(Component comp, ArParent tabParents) {
		final boolean skipFlag = LoaderBase.skipFlag;
		Container parent = comp.getParent();
		if (!skipFlag && parent instanceof JTabbedPane) {
			tabParents.add(new Parent("Tab", SearchTextUtil.getTabTitle(comp)));
		}
		if (comp.getParent() != null) {
			collectTabParents(comp.getParent(), tabParents);
		}
	}

	/**
	 * A component is excluded if it is a filler or a button, sits inside a toolbar or section
	 * layout, or sits inside both a form holder and a data holder panel.
	 */
	private static boolean isSearchable(JComponent comp) {
		return !(!LoaderBase.skipFlag && comp instanceof Box.Filler) && !(!LoaderBase.skipFlag && comp instanceof JButton) && (LoaderBase.skipFlag || SwingUtilities.getAncestorOfClass(ToolbarLayout.class, comp) == null) && !(!LoaderBase.skipFlag && SwingUtilities.getAncestorOfClass(FormHolder.class, comp) != null && !LoaderBase.skipFlag && SwingUtilities.getAncestorOfClass(DataHolderPanel.class, comp) != null) && (LoaderBase.skipFlag || SwingUtilities.getAncestorOfClass(SectionLayout.class, comp) == null);
	}

	/**
	 * Indexes each list element whose name the search filter accepts, as a setting row with
	 * sub-space "List". The tab parents are gathered once, and the same ArParent instance is
	 * shared by every row from this list.
	 */
	private void addListItems(JList list, SearchDB db, GenericConfigNode node, String text, FeatureRule enrichment) {
		ArParent tabParents = new ArParent();
		collectTabParents(list, tabParents);
		ListModel listModel = list.getModel();
		int i = 0;
		while (i < listModel.getSize()) {
			String itemName = ListItemNames.getName(listModel.getElementAt(i));
			if (!LoaderBase.skipFlag && SearchFilter.accepts(itemName)) {
				String sectionText = text;
				if (!LoaderBase.skipFlag) {
					sectionText = StringUtils.isNotEmpty(sectionText) ? text + " - " + itemName : itemName;
				}
				FeatureRule rowEnrichment = enrichment;
				boolean inTab = SwingUtilities.getAncestorOfClass(TabLayout.class, list) != null;
				if (!LoaderBase.skipFlag && inTab) {
					rowEnrichment = FeatureCatalog.RapidOrderEntry;
				}
				addRow(db, RowType.SETTING, "List", itemName, sectionText, tabParents, node, rowEnrichment);
			}
			if (LoaderBase.skipFlag) {
				break;
			}
			i++;
		}
	}

	// Package-scope bridges used by the task and visitor classes.
	static void addGenericRowFor(ConfigSearchLoader loader, SearchDB db, GenericConfigNode node, String text, FeatureRule enrichment) throws InterruptedException {
		loader.addGenericRow(db, node, text, enrichment);
	}

	static void addCustomRowFor(ConfigSearchLoader loader, SearchDB db, CustomConfigNode node, OrderDefaultLink state, String text, FeatureRule enrichment) throws InterruptedException {
		loader.addCustomRow(db, node, state, text, enrichment);
	}

	static boolean isSearchableFor(JComponent comp) {
		return isSearchable(comp);
	}

	static void addLabeledComponentFor(ConfigSearchLoader loader, JComponent comp, String inlineLabel, SearchDB db, GenericConfigNode node, String text, FeatureRule enrichment) {
		loader.addLabeledComponent(comp, inlineLabel, db, node, text, enrichment);
	}

	static void addListItemsFor(ConfigSearchLoader loader, JList list, SearchDB db, GenericConfigNode node, String text, FeatureRule enrichment) {
		loader.addListItems(list, db, node, text, enrichment);
	}
}
