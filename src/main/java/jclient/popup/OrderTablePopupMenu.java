/*
 * Builds the right-click menu for rows of an order table and updates it for each selected order.
 * The constructor stores the hotkey provider, makes three standalone items, then calls buildMenu,
 * which lays out every entry; many entries are added twice, tagged MenuVersion.Ui1 or Ui2, so the
 * same command sits in a different place in each menu version. refreshForSelection and bindOrder
 * pass the order to the trade helper and recompute which items are visible or enabled from the
 * order's state, the table's page context and application features. All actions come from one
 * OrderActions object that actions() creates on first call from the hotkeys field, so that field
 * must be set before anything calls actions().
 */
package jclient.popup;

import java.awt.Component;
import java.awt.Point;

import javax.swing.Box;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.MenuElement;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.CustomTable;
import jclient.Order;
import jclient.OrderActions;
import jclient.OrderMenuHelper;
import jclient.RowContext;
import jclient.page.PageRequest;
import jclient.page.PageTag;
import jclient.popup.BasicOrderPopupMenu.MenuVersion;

import jfix.OrderType;

import pelbetec.RemoveOrdersAction;
import pelbetec.ReportTraderAction;
import pelbetec.selection.Context;
import pelbetec.selection.SelectionProvider;

import ji18n.Language;

import veldaren.ActionSubMenu;
import veldaren.MenuItemWrapper;
import veldaren.MenuUtils;

import jutils.StringUtils;

import trader.common.SwingUtils;
import trader.common.data.table.DataTable;
import trader.common.hotkey.HotkeyProvider;
import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;

public class OrderTablePopupMenu extends BaseTablePopup {
    /**
     * Made in buildMenu and supplies the two entries of the action submenu; it receives the
     * current order in both refreshForSelection and bindOrder.
     */
    private OrderMenuHelper tradeActions;

    private final ActionSubMenu createMenu = new ActionSubMenu("Create");
    private final ActionSubMenu attachMenu = new ActionSubMenu("Attach");

    /**
     * Shown only for an order whose contract has a custom contract; detailsMenu is shown in the
     * opposite case, so at most one of them is visible.
     */
    private final ActionSubMenu actionMenu = new ActionSubMenu(TagConstants.ACTIONS_TITLE);
    private final HotkeyProvider hotkeys;

    private final JMenuItem reportTraderItem;
    private final JMenuItem cancelItem;
    /**
     * Added without a menu version, so it appears in both layouts.
     */
    private final JMenuItem auxItem;

  
    /**
     * Visible only when the selected order reports hasAccDist.
     */
    private final JMenuItem accDistTabItem;
    private final DetailsMenu detailsMenu = new DetailsMenu();
    
    /**
     * Added once under Ui1 and once under Ui2; updateTradeItems hides it when the active account's
     * settings are custom.
     */
    private JMenuItem primaryItem;
 
    /**
     * Compact-menu items, created in buildMenu; their visibility is recomputed per order only when
     * usesCompactMenu is true.
     */
    private JMenuItem modifyItem;
    private JMenuItem cancelOrderItem;
    private JMenuItem replaceItem;
    private JMenuItem cancelAllItem;
    private JMenuItem duplicateItem;
    private JMenuItem detailsItem;
    private JMenuItem flagItem;
    /**
     * Filled lazily by actions(); keep access through that method so no caller sees null.
     */
    private OrderActions orderActions;
    

    private static AppContext tradingApp() {
        return AppContext.instance();
    }

	
    public OrderTablePopupMenu(trader.common.hotkey.HotkeyProvider hkp) {
    	// Assigned before anything else because actions() builds OrderActions from this field on
    	// its first call.
    	this.hotkeys = hkp;
    	bindHotkeys(hkp);
    	reportTraderItem = actions().getReportTraderAction().createMenuItemWithIcon(false);
    	cancelItem = createTagItem(TagConstants.CANCEL_LABEL, PageTag.CANCEL_PAGE);
        auxItem = actions().auxAction().createMenuItem(TagConstants.AUX_LABEL);
    	// Created before buildMenu, which adds it to the menu.
    	accDistTabItem = createTagItem(new DescriptionTag("Acc_Dist_Tab"), PageTag.ACC_DIST_PAGE);
    	buildMenu();
    }

    @Override
    protected void buildMenu(){
        // The base menu is built first so the entries below follow it; tradeActions must exist
        // before actionMenu asks it for entries.
        super.buildMenu();
        tradeActions = new OrderMenuHelper(tradingApp());
        MenuUtils.configure(attachMenu);
        // Headers group the attach actions into bracket, profit-taker and stop sections; the
        // hedge, OCA and later actions follow without a header of their own.
        attachMenu.addHeader(Language.get("Bracket"));
        attachMenu.add(actions().getAppendBracketAction());
        attachMenu.addHeader(Language.get("Target_Order_Profit_taker"));
        attachMenu.add(actions().getTargetLimitAction());
        attachMenu.add(actions().getTargetRelativeAction());
        attachMenu.addHeader(TagConstants.STOP_SECTION);
        attachMenu.add(actions().getAutoStopAction());
        attachMenu.add(actions().getTrailingStopAction());
        attachMenu.add(actions().getAdjustableStopAction());
        attachMenu.add(actions().hedgeAction());
        attachMenu.add(actions().ocaAction());
        attachMenu.addSeparator();
        attachMenu.add(actions().getScaleOrdersAction());        
        attachMenu.add(actions().pegAction());
        attachMenu.add(actions().getConditionalAction());

        // feature-dependent attach actions
        boolean isAvailable = this.tradingApp().features().isPairTradeEnabled();
        if (isAvailable) {
        	attachMenu.add(actions().getPairTradeAction());
        }
        isAvailable = this.tradingApp().features().isDeltaHedgeEnabled();

        if (isAvailable) {
        	attachMenu.add(actions().getDeltaHedgeAction());
        }
        isAvailable = this.tradingApp().features().isBetaHedgeEnabled();

        if (isAvailable) {
        	attachMenu.add(actions().getBetaHedgeAction());
        }
        createMenu.add(actions().createOrderAction());
        createMenu.add(actions().createLinkedAction());
        addItem(actions().getTransmitAction());
        // The quick action is added only when the application enables it.
        isAvailable = this.tradingApp().isQuickActionEnabled();

        if (isAvailable) {
        	addItem(actions().quickAction());
        }

        addItem(accDistTabItem);

        MenuUtils.configure(actionMenu);
        actionMenu.add(tradeActions.mainItem());
        actionMenu.add(tradeActions.extraItem());

        addOptionalItems();
        // When the spacer setting is on, an item with empty text is added.
        isAvailable = this.tradingApp().isSpacerEnabled();

        if (isAvailable) {
            // empty placeholder item
            addItem((Component)new JMenuItem(""));
        }
        // Two pairs of items share one action under different labels: cancel-order and cancel-all
        // both use the cancel action, and replace and duplicate both use the duplicate-order
        // action.
        modifyItem = actions().getOrderTicketAction().createMenuItem(TagConstants.MODIFY_LABEL);
        cancelOrderItem = actions().getCancelAction().createMenuItem(TagConstants.CANCEL_ORDER_LABEL);
        replaceItem = actions().getDuplicateOrderAction().createMenuItem(TagConstants.REPLACE_LABEL);
        cancelAllItem = actions().getCancelAction().createMenuItem(TagConstants.CANCEL_ALL_LABEL);
        duplicateItem = actions().getDuplicateOrderAction().createMenuItem(TagConstants.DUPLICATE_LABEL);
        detailsItem = actions().getDetailsAction().createMenuItem(TagConstants.DETAILS_LABEL);

        // Ui1 uses the action entries directly, separated by 5-pixel struts; Ui2 uses the labelled
        // items created above.
        addItem(actions().getOrderTicketAction(),MenuVersion.Ui1);
        addItem(Box.createVerticalStrut(5),MenuVersion.Ui1);
        addItem(modifyItem, MenuVersion.Ui2);
        addItem(cancelOrderItem, MenuVersion.Ui2);
        addItem(replaceItem, MenuVersion.Ui2);
        addItem(cancelAllItem, MenuVersion.Ui2);
        addItem(duplicateItem, MenuVersion.Ui2);
        addItem(detailsItem, MenuVersion.Ui2);
        addSeparator();

        addItem(Box.createVerticalStrut(5),MenuVersion.Ui1);
        addItem(actions().getDuplicateOrderAction(),MenuVersion.Ui1);
        addItem(actions().orderTemplateAction(),MenuVersion.Ui1);

        
        // The primary item wraps an account tag action tied to this menu.
        AccountTagAction primaryTagAction = new AccountTagAction(this, TagConstants.PRIMARY_ACTION_LABEL);
        primaryItem= new JMenuItem(primaryTagAction);
        addItem(primaryItem,MenuVersion.Ui1);

        addItem(actions().getDetailsAction(),MenuVersion.Ui1);
        addItem(actions().viewAction(),MenuVersion.Ui1);
        
        addItem((Component)auxItem);
        addItem(actions().getChartAction(),MenuVersion.Ui2);
        addItem(actions().getCancelAction(),MenuVersion.Ui1);
        addSeparator();
        addItem((Component) attachMenu);
        addItem((Component) createMenu);
        addStandardItems();
        addSeparator();
        //add flag menu
        flagItem = actions().flagAction().createMenuItem();
        addItem(flagItem,MenuVersion.Ui2);
        //add details menu
        addItem(detailsMenu,MenuVersion.Ui2);
        //add action menu
        addItem(actionMenu,MenuVersion.Ui2);
        addItem(actions().columnsAction());
        addSeparator();
        
        addItem(actions().flagAction(),MenuVersion.Ui1);
        addItem((Component)reportTraderItem);
        // The separator's visibility is bound to cancelItem, so it hides whenever cancelItem is
        // hidden.
        JPopupMenu.Separator sep=new JPopupMenu.Separator(); 
        SwingUtils.bindVisibility((Component) cancelItem, (Component) sep);
        addItem(sep);
        addItem((Component)cancelItem);
        // Same item as under Ui1 above, placed later in the Ui2 layout.
        addItem(primaryItem,MenuVersion.Ui2);
        addItem(actions().viewAction(),MenuVersion.Ui2);
        addItem(sep);
        addItem(actionMenu,MenuVersion.Ui1);
        addItem(detailsMenu,MenuVersion.Ui1);
        addItem(actions().getChartAction(),MenuVersion.Ui1);
    	}

    /**
     * Adds menu hotkey bindings, in this menu's hotkey scope, for the create, attach and order
     * menus and, through bindAll, for the action menu, after the base class has registered its
     * own.
     */
    @Override
    public void registerHotkeys() {
        super.registerHotkeys();
        AppContext appContext = AppContext.instance();
        appContext.getHotkeyManager().menuBindings().bind((MenuElement) this.createMenu,this.hotkeyScope());
        appContext.getHotkeyManager().menuBindings().bind((MenuElement) this.attachMenu,this.hotkeyScope());
        appContext.getHotkeyManager().menuBindings().bindAll((MenuElement) this.actionMenu,this.hotkeyScope());
        appContext.getHotkeyManager().menuBindings().bind((MenuElement) this.orderMenu(),this.hotkeyScope());
    }
    	
    @Override
    public void refreshForSelection(final JTable grid, final Order order, final Point point, final RowContext context, final Context selectedContext, final SelectionProvider provider) {
        this.tradeActions.setOrder(order);
        // the order actions' enabling rules for this order and its table
        this.actions().setActionStates(order, grid == null ? null : grid.getModel());
        // True for a missing order as well; an auto-routed order gives false, which hides
        // createMenu and disables cancelItem, attachMenu and the order menu.
        final boolean isCancellable = order == null || !order.routing().isAutoRouted();
        final boolean isAwayOrder = order != null && order.isAway();
        final CustomTable customTable = (grid instanceof CustomTable) ? ((CustomTable)grid) : null;
        // A CustomTable supplies the context of its page; otherwise, or when that page has none,
        // the order-table context found from the hotkeys is used. The resolved context, not the
        // selectedContext argument, is what the base refresh receives.
        Context uiContext = (customTable == null) ? null : Context.getByPage(customTable.page());
        Context orderTableContext = Context.getOrderTableContextBy(this.hotkeys);
        uiContext = ((uiContext != null) ? uiContext : orderTableContext);
        this.createMenu.setVisible(uiContext.canShowCreateMenu() && isCancellable);
        // Logs the inputs of the report-trader rule below.
        StringUtils.debug(describeOrder(order, isCancellable));
        // Visible for a submitted, non-auto-routed order with an away destination while away
        // trades are allowed, or whenever ReportTraderAction.canReport accepts the order.
        this.reportTraderItem.setVisible((this.tradingApp().features().allowAwayTrades() && order != null && order.isSubmitted() && order.routing().hasAwayDestination() && isCancellable) || ReportTraderAction.canReport(order));
        this.cancelItem.setEnabled(order != null && order.orderType() == OrderType.REGULAR && isCancellable);
        this.attachMenu.setEnabled(!isAwayOrder && order != null && order.canAttach() && isCancellable);
        this.orderMenu().setEnabled(isCancellable && !isAwayOrder);
        this.accDistTabItem.setVisible(order != null && order.hasAccDist());
        super.refreshForSelection(grid, order, point, context, uiContext, provider);
        // Runs after the base refresh, so these visibility settings are made last.
        this.updateTradeItems(order);
        // Each step is null-checked because the order, its contract or the custom contract may be
        // missing.
        final boolean hasCustomContracts = order != null && order.contract() != null && order.contract().customContract() != null;
        this.actionMenu.setVisible(hasCustomContracts);
        this.detailsMenu.setVisible(!hasCustomContracts);
        this.detailsMenu.setContract((order == null) ? null : order.contract());
        // Example: an open, transmitted order that is not editable, with isClosed false, shows
        // modify, cancel, replace, cancel-all, duplicate and details; an order with isOpen and
        // isClosed both false that is editable and not transmitted shows modify, replace and
        // duplicate only.
        if (this.tradingApp().usesCompactMenu()) {
            this.modifyItem.setVisible(order != null && (!order.isClosed() || (order.isEditable() && !order.isTransmitted())));
            this.cancelOrderItem.setVisible(order != null && order.isOpen() && order.isTransmitted());
            this.replaceItem.setVisible(order != null && (!order.isClosed()));
            this.cancelAllItem.setVisible(order != null && order.isOpen() && order.isTransmitted());
            this.duplicateItem.setVisible(order != null && (order.isOpen() || order.isEditable()));
            this.detailsItem.setVisible(order != null && order.isOpen() && (!order.isEditable()));
            this.flagItem.setVisible(order != null && order.isFlaggable());
        }
        // Repacks the popup so its size follows the items whose visibility just changed.
        this.getPopupMenu().pack();
    }

    /** The order actions of the window's hotkeys, made on first use while the menu is built. */
    private OrderActions actions() {
        if (orderActions == null) {
            orderActions = new OrderActions(hotkeys);
        }
        return orderActions;
    }

    /**
     * Builds one debug line; with no order, the submitted and away-destination values are logged
     * as false, and the not-auto-routed value is true.
     */
    private static String describeOrder(final Order order, final boolean isCancellable) {
        final StringBuilder logEntry = new StringBuilder();
        logEntry.append(" Allow Away Trades: ").append(AppContext.instance().features().allowAwayTrades());
        logEntry.append(" Order Is Submitted: ").append((order != null) ? order.isSubmitted() : false);
        logEntry.append(" Order Has Away Destination: ").append((order != null) ? order.routing().hasAwayDestination() : false);
        logEntry.append(" Not Auto Routed: ").append(isCancellable);
        return logEntry.toString();
    }

    /**
     * Unlike refreshForSelection, this shows createMenu whatever the order or page context.
     */
    @Override
    public void bindOrder(final Object aOrder) {
        this.tradeActions.setOrder((Order)aOrder);
        this.createMenu.setVisible(true);
        super.bindOrder(aOrder);
        this.updateTradeItems((Order)aOrder);
    }

    private void updateTradeItems(final Order order) {
        // Copy stays available only while the action is enabled and the order state is not
        // read-only; with no order it is hidden.
        this.actions().getDuplicateOrderAction().setVisible2(this.actions().getDuplicateOrderAction().isEnabled() && order != null && !order.state().isReadOnly());
        // The template action's visibility follows only its enabled state, with no order check.
        this.actions().orderTemplateAction().setVisible2(this.actions().orderTemplateAction().isEnabled());
        // With no active account customAccount is false, so the primary item stays visible.
        final AccountInfo info = this.tradingApp().getActiveAccount();
        final boolean customAccount=(info == null) ? false : info.getSettings().isCustom();
        this.primaryItem.setVisible(!customAccount);
    }


    /**
     * Static factory that builds a TradeHelper from the given hotkeys and table.
     */
    public static TradeHelper createHelper(final HotkeyProvider hotkeys, final DataTable table) {
        return new TradeHelper(hotkeys, table);
    }



    /**
     * Wraps a page request for the tag with the window's key map and the tag's id, so the item
     * opens that page.
     */
    private JMenuItem createTagItem(final DescriptionTag key, final PageTag tag) {
        return new MenuItemWrapper(PageRequest.create(key, false, tag, OrderTablePopupMenu.tradingApp().pageHost()), this.hotkeys.keyMap(), tag.id());
    }

    /** Adds the item that sets the order defaults of the selected contract. */
    protected void addSetDefaultItems() {
        addItem(actions().getConfigureDefaultsAction());
    }

    /**
     * Selects orders from the whole order book and removes them while holding the lock that
     * StringUtils.logLock returns.
     */
    private void onRemoveFinishedOrders() {
        synchronized (StringUtils.logLock()) {
            RemoveOrdersAction.removeOrders(tradingApp(), RemoveOrdersAction.selectOrders(tradingApp().getOrderBook().getAll(), true, true, false));
        }
    }
}
