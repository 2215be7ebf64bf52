/*
 * Builds one child node for each accepted layout from the session settings, and keeps the
 * LayoutManagerPanel's per-layout check state in step with those children. A layout is matched to
 * a manager entry by its index in the application's layout list. The settings panel is a
 * LayoutPanelBuilder that embeds this same manager. refreshPanel and detachListeners act on the
 * manager before the inherited steps. acceptsLayout is the hook a subclass overrides to choose
 * which layouts become children.
 */
package feature.configure.plugins.custom;

import feature.configure.ConfigurationCommand;
import feature.configure.CommandHandler;
import feature.configure.data_holders.layout.LayoutManagerPanel;
import feature.configure.plugins.custom.panel.CustomPanelItem;
import feature.configure.plugins.generic.GenericConfigNode;
import feature.configure.plugins.generic.TreeChangeRelay;

import java.util.Iterator;

import javax.swing.JTree;

import jclient.AccountInfo;
import jclient.ClientApp;

import jcolumn.ArLayout;
import jcolumn.TradingLayoutType;
import jcolumn.Layout;

import jxmlable.DontObfuscate;

import trader.common.IconRegistry;
import trader.common.TitleButtonIcon;

/**
 * Configuration node for the layouts. Each accepted layout becomes a child
 * node; the others are only registered with the layout manager.
 */
public class ConfigLayoutManagerPlugin extends GenericConfigNode implements
		DontObfuscate, CommandHandler {

	/**
	 * Created before the loop, so the setLayoutVisible calls made while iterating already reach
	 * it.
	 */
	private final LayoutManagerPanel m_layoutManager;

	public ConfigLayoutManagerPlugin(GenericConfigNode parent) {
		super(parent);

		ArLayout layouts = getClientSession().getSettings().getLayout();
		addChangeListener(new TreeChangeRelay(this));
		m_layoutManager = new LayoutManagerPanel(this);

		LayoutPanelBuilder settings = new LayoutPanelBuilder(this, this);
		for (Iterator i = layouts.iterator(); i.hasNext();) {
			Layout layout = (Layout) i.next();
			CustomPanelItem item = CustomPanelItem.create(this,
					layout);

			// Scanner layouts start hidden, so the base acceptsLayout rejects them. The scanner
			// subclass tests the layout type instead.
			if (TradingLayoutType.isScannerLayout(layout)) {
				item.setLayoutVisible(false);
			}

			// The item is initialized before acceptsLayout is asked about it.
			item.initialize();

			// Accepted items are attached and become children. A rejected item stays out of the
			// tree, and its manager entry is set to acceptsLayout's answer, which is false in this
			// branch, so the entry is unchecked.
			if (acceptsLayout(item)){
				item.attachTo(this);
				addChild(item, false);	
			}else{
				setLayoutVisible(item, acceptsLayout(item));				
			}
		}

		// Set after every child has been added.
		setPanel(settings);
	}

	protected boolean acceptsLayout(CustomPanelItem item) {
		return item.isLayoutVisible();
	}

	/**
	 * @see feature.configure.plugins.generic.GenericConfigNode#refreshPanel()
	 */
	@Override
	public void refreshPanel() {
		m_layoutManager.reload();
		super.refreshPanel();
	}

	private void setLayoutVisible(CustomPanelItem node, boolean value) {
		setLayoutEnabled(node.getLayout(), value);
	}

	/**
	 * Checks or unchecks, in the layout manager, the layout of a page that is kept under another
	 * node.
	 */
	public void setLayoutVisible(CustomFieldNode node, boolean value) {
		setLayoutEnabled(node.getActiveLayout(), value);
	}

	private void setLayoutEnabled(Layout layout, boolean value) {
		// A negative index, meaning the layout is not in the app's list, leaves the manager
		// unchanged.
		int index = ClientApp.instance()
				.getAppContext().getSettings().getLayout().indexOf(layout);
		if (index >= 0) {
			m_layoutManager.setLayoutEnabled(index, value);
		}
	}

	/**
	 * Make sure the selected layout index matches the selection the
	 * user made.
	 */
	public void setLayoutChecked(CustomPanelItem layoutNode, boolean value){
		// Unchecking also removes the child node. Checking only updates the manager entry and does
		// not add a child.
		setLayoutVisible(layoutNode, value);

		if (!value){
			removeChild(layoutNode);
		}
	}

	public void execute(ConfigurationCommand cmd) {
		Runnable r = createRunnable(cmd);
		if (CustomConfigNode.flag || r != null) {
			r.run();
		}
	}

	public Runnable createRunnable(ConfigurationCommand cmd) {
		// Only NEW_LAYOUT yields an action, and only while CustomConfigNode.flag is false. The
		// manager still builds the action when it is then dropped. Every other command gives null.
		switch (cmd) {
		case NEW_LAYOUT:
			Runnable runnable = m_layoutManager.createNewLayoutAction();
			if (!CustomConfigNode.flag) {
				return runnable;
			}
			break;
		default:
			break;
		}
		return null;
	}

	public void setLayoutListener(AccountInfo instance) {
		m_layoutManager.setAccountInfo(instance);
	}

	/**
	 * @see feature.configure.plugins.generic.GenericConfigNode#detachListeners()
	 */
	@Override
	protected void detachListeners() {
		m_layoutManager.detach();
		super.detachListeners();
	}

	@Override
	public TitleButtonIcon icon(JTree tree, boolean selected) {
		return IconRegistry.LAYOUTS;
	}

	@Override
	public String tagName() {
		return "OtherLayouts";
	}

	@Override
	public String description() {
		return layoutDesc;
	}

	public boolean isPrimary() {
		// The base layout node reports itself as primary. The scanner subclass returns false.
		return true;
	}

	/**
	 * Lets LayoutPanelBuilder embed the same manager instance that this node updates.
	 */
	static LayoutManagerPanel getLayoutManager(ConfigLayoutManagerPlugin plugin) {
		return plugin.m_layoutManager;
	}

}
