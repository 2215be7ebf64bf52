/*
 * Settings node for one account's config pages, titled with that account's display name. The panel
 * and its action are built on the first getSettingsPanel call and kept until clearExclusive lets
 * the next call build them again. As a CommandHandler, it turns an INVALIDATE command into the
 * panel's refresh task and runs that task later through StringUtils.invokeLater. Applying changes
 * refreshes the node's label and tells the tree model that the node changed.
 */
package feature.configure.plugins.custom.panel;

import feature.configure.CommandHandler;
import feature.configure.ConfigNodeAction;
import feature.configure.ConfigurationCommand;
import feature.configure.panels.custom.ConfigPagesPanel;
import feature.configure.panels.generic.ConfigPanel;
import feature.configure.plugins.generic.GenericConfigNode;

import javax.swing.Action;

import jclient.AccountInfo;

import jutils.StringUtils;

/** 
 * Config Pages 
 */
public class ConfigPageNode extends GenericConfigNode implements CommandHandler {
	
	private final AccountInfo pagesProvider;
	/**
	 * Holds the same integer used as the account lookup key; it is passed to the pages panel as
	 * its page index.
	 */
	private final int pageIndex;
	
	private Action action;
	
	private ConfigPagesPanel pagesPanel;

	public ConfigPageNode(GenericConfigNode parent, int pagesProviderBaseAccountCodeHash) {
		super(parent, getClientSession().getAccounts().getAccount(pagesProviderBaseAccountCodeHash).getDisplayName() );
		this.pagesProvider = getClientSession().getAccounts().getAccount( pagesProviderBaseAccountCodeHash);
		this.pageIndex = pagesProviderBaseAccountCodeHash;
	}

	@Override
	public String tagName() {
		return "ConfigPages";
	}

	@Override
	public ConfigPanel getSettingsPanel() {
		if( !InstallExecutionMonitor.skipped && !isExclusive() ) {
			// The action is created from a Named whose key and title come from the quick stock
			// entry exchanges entry.
			this.action = getClientSession().getConfigurationManager().createActionForKey(new QuickStockExchangesNamed(this));
			this.pagesPanel=new ConfigPagesPanel( action, pageIndex);
			setPanel(pagesPanel);
			setExclusive(true);
		}
		return super.getSettingsPanel();
	}

	@Override
	public void clearExclusive() {
		setExclusive( false);
	}

	@Override
	public void applyChanges(boolean onLostFocus) throws ConfigNodeAction {
		super.applyChanges(onLostFocus);
		setActive( pagesProvider.getDisplayName());
		// nodeChanged lets the tree redraw this node's row with the refreshed label.
		getClientSession().getConfiguration().getDialog().getTree().getTreeModel().nodeChanged( this);
	}

	public void execute(ConfigurationCommand command) {
		Runnable commandObj = createRunnable(command);
		if ( InstallExecutionMonitor.skipped || ( commandObj != null) ) {
			StringUtils.invokeLater( commandObj);
		}
	}

	/**
	 * Only INVALIDATE maps to a task, the panel's refresh task, so pagesPanel must already have
	 * been built by getSettingsPanel; every other command yields null.
	 */
	public Runnable createRunnable(ConfigurationCommand command) {
		Runnable commandObj = null;
		switch (command) {
			case INVALIDATE:
				commandObj = pagesPanel.getRefreshTask();
				break;
			default:
				break;
		}
		return commandObj;
	}
}
