/*
 * Builds the top-level trading menu and keeps it current through the session. attachListener
 * creates the items and adds a trade section and a reports section, choosing one of two branches
 * by server login. The branches differ only in the audit item and in which services page is added,
 * and under what condition. The logon, connect and logoff hooks show, hide, enable or remove
 * items. updateEnabled refreshes the menu model and sets item visibility from features recorded in
 * FeatureMenu.
 */
package jclient.action.ui2menu;

import feature.selector.CompositeTask;
import feature.selector.FeatureCatalog;
import feature.ssoserver.SsoAction;

import javax.swing.JMenuItem;

import jclient.action.ChildAwareMenu;
import jclient.action.MenuCommandAction;
import jclient.action.MenuModel;
import jclient.AuditDialog;
import jclient.MenuUtils;
import jclient.ClientMenuOwner;
import jclient.page.PageTag;

import pelbetec.ShowExecutionsAction;

import jutils.MenuItemGroup;

import trader.action.TradeAction;
import trader.common.tag.TagConstants;

import obtator.jutils.AppFlags;

public class TradingMenu extends ChildAwareMenu {
	
	public MenuModel getTradeMenuModel() {
		return tradeMenuModel;
	}

	/**
	 * Made in the constructor so it exists before attachListener asks it for the positions page;
	 * updateEnabled refreshes it.
	 */
	private final MenuModel tradeMenuModel;
    private JMenuItem accountItem;
    private JMenuItem auditItem;
    private MenuItemGroup logGroup;
    private MenuItemGroup subscribeGroup;
    /**
     * chartItem holds the mistrade request item.
     */
    private JMenuItem chartItem;
    private JMenuItem ssoItem;
    private ShowExecutionsAction executionsAction;
    private JMenuItem executionsItem;

    /** Constructor. */
    public TradingMenu(ClientMenuOwner owner) {
    	super(owner, TagConstants.TRADING_MENU);
        tradeMenuModel = new MenuModel(owner);
    }
    
    @Override
	public boolean isTopLevelMenu() {
		return true;
	}

    @Override
    public void attachListener() {
    	super.attachListener();
    	accountItem = ClientMenuOwner.createMenuItem(TagConstants.ACCOUNT, PageTag.ACCOUNT);
    	// The positions item is always built but added only when positions are enabled.
    	JMenuItem positionItem = ClientMenuOwner.createMenuItem(TagConstants.POSITIONS, tradeMenuModel.getPositionsPage());
    	auditItem = ClientMenuOwner.createMenuItem(TagConstants.AUDIT, PageTag.AUDIT);
        
    	LogMenuAction logAction = new LogMenuAction(this, TagConstants.LOG);
        logGroup = new MenuItemGroup(logAction);

        SubscribeMenuAction subscribeAction = new SubscribeMenuAction(this, TagConstants.SUBSCRIBE);
        subscribeGroup = new MenuItemGroup(subscribeAction);
        
        chartItem = ClientMenuOwner.createMenuItem(TagConstants.MISTRADE_REQUEST, PageTag.MISTRADE_REQUEST);
        chartItem.addActionListener(new MenuCommandAction(this, FeatureCatalog.AutohideMistradeRequest));
        ssoItem = ClientMenuOwner.createMenuItem(TagConstants.CLEARING_INSTRUCTIONS, PageTag.CLEARING_INSTRUCTIONS);
		ssoItem.addActionListener(new MenuCommandAction(this, FeatureCatalog.AutohideClearingInstructions));
        // Completed orders take their page from a new MenuModel for the client rather than from
        // tradeMenuModel.
        JMenuItem completeItem = ClientMenuOwner.createMenuItem(TagConstants.COMPLETED_ORDERS, new MenuModel(getClient()).getCompletedOrdersPage());
        completeItem.addActionListener(new MenuCommandAction(this, FeatureCatalog.AutohideCompletedOrders));
		JMenuItem oatsItem = ClientMenuOwner.createMenuItem(TagConstants.OATS_REPORTS, PageTag.OATS_REPORTS);
		oatsItem.addActionListener(new MenuCommandAction(this, FeatureCatalog.AutohideOatsReports));
        addHeader(TagConstants.TRADE_SECTION);
        this.add(accountItem);
        if (getTradingApp().isPositionsEnabled()) {
            this.add(positionItem);
        }

		// The action is kept so updateEnabled can enable its item for the current hotkey context.
		executionsAction = new ShowExecutionsAction(true);
		this.executionsItem = new TradeAction(getHotkeyMgr(), executionsAction,
				TagConstants.EXECUTIONS).toMenuItem();
		this.add(executionsItem);

        // In the server-login branch, the audit item and the admin services page need full access.
        // In the other branch, the services page depends on whether AppFlags finds the user type
        // eligible.
        if (getTradingApp().isServerLogin()) {

            if (getTradingApp().hasFullAccess()) {
                add(auditItem);
            }

            this.add(logGroup);
			this.add(completeItem);
			if (getTradingApp().isOatsEnabled())
				this.add(oatsItem);
            addHeader(TagConstants.REPORTS_SECTION);
            if (getTradingApp().hasFullAccess()) {
                this.add(ClientMenuOwner.createMenuItem(TagConstants.SERVICES, PageTag.SERVICES_ADMIN));
            }
            this.add(subscribeGroup); // Subscribe

            this.add(chartItem); // Mistrade Request
            
            this.add(ssoItem);
        } else {
			this.add(logGroup);
			this.add(completeItem);
			if (getTradingApp().isOatsEnabled())
				this.add(oatsItem);
            addHeader(TagConstants.REPORTS_SECTION);
            if (AppFlags.isEligible(getTradingApp().getUserInfo().getUserType())) {
                this.add(ClientMenuOwner.createMenuItem(TagConstants.SERVICES, PageTag.SERVICES));
            }
            this.add(this.subscribeGroup);

            this.add(chartItem);

            this.add(ssoItem);
        }
        finishMenu();
    }

	@Override
	public void onConnect() {
		// Each connect sets the log group's enabled state from the logging flag.
		logGroup.setEnabled(getTradingApp().isLoggingEnabled());
	}
    
    @Override
    public void onHandleNormalLogon() {
    	
        // Full access shows and enables both the account and audit items. Account access alone
        // shows only the account item. With neither, the account item is removed from the menu
        // rather than hidden, and without full access the audit item is left as it was.
        MenuUtils.setMenuItemVisible(subscribeGroup, true);
        if (getTradingApp().hasFullAccess()) {
            MenuUtils.setMenuItemVisible(accountItem, true);
            accountItem.setEnabled(true);

            MenuUtils.setMenuItemVisible(auditItem, true);
            auditItem.setEnabled(true);
        } else {
        	if (getTradingApp().hasAccountAccess()) {
        		 MenuUtils.setMenuItemVisible(accountItem, true);
                 accountItem.setEnabled(true);
        	} else {
        		this.remove(accountItem);
        	}

        }
    }

    private void onViewAudit() {
        new AuditDialog(getClient()).setVisible(true);
    }

    /** update enabled status of menu and menu items */
    @Override
    public void updateEnabled() {
        
        tradeMenuModel.refresh();
        // control this value through menu action
        subscribeGroup.setEnabled(true);

        // The feature menu may be absent from the registry, and then only a server login makes the
        // clearing instructions and mistrade items visible. When it is present, each item also
        // shows if its feature name was added to that menu.
        FeatureMenu featureMenu = (FeatureMenu) getClient().getActionRegistry().lookup(FeatureMenu.class);
        ssoItem.setVisible(getTradingApp().isServerLogin() || (featureMenu != null && featureMenu.hasFeature(SsoAction.FM_DVP.action())));
        chartItem.setVisible(getTradingApp().isServerLogin() || (featureMenu != null && featureMenu.hasFeature(SsoAction.CS_TRADE_CANCEL.action())));
        
		executionsItem.setEnabled(executionsAction.isEnabledFor(currentHotkeyContext()));
        
        super.updateEnabled();
    }

    private void onSubscribe() {
        SsoAction.SUBSCRIBE_MAIN.viewUrl();
    }

	@Override
	public void onLogoff() {
		// The next normal logon shows the subscribe group again.
		MenuUtils.setMenuItemVisible(subscribeGroup, false);
	}
	
	@Override
	public void onSelectorEvent(CompositeTask task) {
		getSelector().dispatch(this, task);
	}

	/**
	 * Package-level entry points to the private handlers; viewAudit opens a new AuditDialog on
	 * each call.
	 */
	static void viewAudit(TradingMenu menu) {
		menu.onViewAudit();
	}

	static void subscribe(TradingMenu menu) {
		menu.onSubscribe();
	}
}
