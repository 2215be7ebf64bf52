/*
 * Drives an order-entry ticket. It tracks the order the panel edits, a placeholder descriptor for
 * the unsent new order, and a selection state that decides which side keys and panels take part in
 * placing an order. The constructor registers a registry listener and builds the placeholder.
 * newOrder builds a fresh order through prepareOrder, and reloadOrders fills the order combo with
 * the contract's working orders. Typed side keys place or reverse the current order, and combo
 * selections go through selectItem, which rebuilds the panel's fields. dispose detaches the
 * registry listener and the shared state observer, and releases unsent orders.
 */
package feature.integratedticket.orderentry;

import norrivio.Attribute;
import norrivio.Attributes;
import norrivio.attribs.AddLiquidity;
import norrivio.attribs.SideReversal;
import norrivio.attribs.holder.ChangeRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observer;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import feature.clearing.ClearingRules;
import jclient.AppContext;
import jclient.Contract2;
import jclient.Order;
import jclient.OrderCreator;
import jclient.OrderListener;
import jclient.ShortSaleSlot;

import jfa.allocations.AllocationParams;

import jfix.CharUtils;
import jfix.FixOrderState;
import jfix.TifCodes;

import pelbetec.selection.SelectionProviderBase;

import jibtypes.OrderType;

import belvalio.OrderDefault;

import veldaren.ExtendedComboBox;
import veldaren.SizeProvider;

import jutils.StringUtils;

import trader.action.ToolBarSpec;
import trader.common.TraderException;
import trader.order.OrderBuildCallback;
import trader.order.OrderOrigin;
import trader.order.OrderUtils;
import trader.order.PriceDefaults;
import trader.order.SubmitMode;
import trader.order.proc.PriceRounding;

public class OrderEntryController implements ToolBarSpec {

    private final OrderEntryPanel     panel;
    /**
     * Descriptor whose order the panel edits. It starts as the placeholder, and currentOrder and
     * most handlers dereference it directly.
     */
    private       OrderDescriptor     currentItem;
    /**
     * Descriptors for the contract's orders that are not in an active state. reloadOrders observes
     * them but keeps them out of the combo, and removeOrder drops an order from here when the
     * combo does not hold it.
     */
    private final List                pendingItems    = new ArrayList();
    private final SelectionProviderBase selectionHandler;
    /**
     * Asks the controller for its current order on every call, so it follows selection changes.
     */
    private final SizeProvider        sizeProvider    = new OrderAttributeDelegate(this);
    /**
     * Descriptor of the unsent order. After every combo rebuild or removal it is told its index is
     * the last entry, and refreshCurrent releases its order.
     */
    private       OrderDescriptor     placeholderItem;
    /**
     * One observer instance is added to each reloaded order, and removeOrderListeners removes that
     * same instance.
     */
    private final Observer            orderObserver   = new OrderStateObserver(this);
    private final OrderListener       orderListener   = new LogicChangeListener(this);
    /**
     * Sorts combo entries in reloadOrders, addItem and sortedItems, and its maximum picks the
     * default selection.
     */
    private final Comparator          itemComparator  = new OptionChainPanel();
    /**
     * DEFAULT until setOrder, or selecting a group member, installs a handler. It gates key
     * acceptance and order placement.
     */
    private       OrderEntryContext   selectionState  = OrderEntryContext.DEFAULT;

    protected Order currentOrder() {
        return this.currentItem.getOrder();
    }

    protected OrderDescriptor getCurrentItem() {
        return this.currentItem;
    }

    /**
     * This can differ from currentOrder(): placeOrder stores the order it places here, and
     * setOrder installs a handler for a given order.
     */
    public Order getSelectedOrder() {
        return this.selectionState.getOrder();
    }

    protected SizeProvider getSizeProvider() {
        return this.sizeProvider;
    }

    /**
     * The registry listener is registered first. The placeholder is an empty-contract template
     * order owned by the panel's window, which is null if the panel has no window ancestor yet.
     * Listeners are notified once the placeholder is current.
     */
    public OrderEntryController(OrderEntryPanel panel, SelectionProviderBase selectionHandler) {
        this.panel = panel;
        this.selectionHandler = selectionHandler;
        AppContext.get().getOrderRegistry().addListener(this.orderListener);
        Order order = new Order(Contract2.EMPTY, OrderOrigin.TEMPLATE);
        order.setOwnerWindow(SwingUtilities.getWindowAncestor(panel));
        this.placeholderItem = new OrderDescriptor(order, true);
        this.currentItem = this.placeholderItem;
        this.selectionHandler.notifyListeners();
    }

    /**
     * Observers are detached, the selection is dropped and the old unsent orders are released
     * before the new order is built. The ChainTableHolder is passed to OrderUtils.complete as the
     * callback.
     */
    public void newOrder(Contract2 contract) {
        this.removeOrderListeners();
        this.clearSelection();
        this.refreshCurrent();
        Order order = new Order(contract, OrderOrigin.ORDER_ENTRY);
        order.setOwnerWindow(SwingUtilities.getWindowAncestor(this.panel));
        prepareOrder(order, new ChainTableHolder(this, order, contract));
    }

    /**
     * Returns true when the chosen TIF was applied or the default TIF was restored. The updating
     * flag makes a combo event fired by setSelectedItem below re-enter, see the flag and return
     * false, and the finally clears the flag even on an exception. Example: the user picks a TIF
     * the order refuses, accepts returns false, the combo goes back to the order's current TIF,
     * and the method returns false.
     */
    protected boolean onTifChanged() {
        boolean popup = false;
        if (!this.panel.isUpdating()) {
            this.panel.setUpdating(true);
            try {
                ExtendedComboBox tifBox = this.panel.getTifCombo();
                if (tifBox.getSelectedItem() instanceof String) {
                    String tif = (String) this.panel.getTifCombo().getSelectedItem();
                    if (this.currentOrder().accepts(ChangeRequest.forTif(this.currentOrder(), TifCodes.fromDisplay(tif)))) {
                        this.currentItem.getOrder().setTif(TifCodes.fromDisplay(tif));
                        this.panel.onTifApplied();
                        popup = true;
                    } else {
                        tifBox.setSelectedItem(TifCodes.toDisplay(this.currentOrder().getTif()));
                    }
                } else {
                    // A non-String selection (for example none) resets the box to the order's
                    // default TIF without firing events, and this still counts as success.
                    tifBox.setSelectedSilently((Object) TifCodes.toDisplay(this.currentItem.getOrder().getDefaultTif()));
                    popup = true;
                }
            } finally {
                this.panel.setUpdating(false);
            }
        }

        return popup;
    }

    /**
     * Same guard pattern as onTifChanged. A refused type puts the combo back on the order's
     * current type and returns false.
     */
    protected boolean onOrderTypeChanged() {
        boolean success = false;
        if (!this.panel.isUpdating()) {
            this.panel.setUpdating(true);
            try {
                if (this.currentOrder().accepts(ChangeRequest.forOrderType(this.currentOrder(), this.panel.getChosenOrderType()))) {
                    OrderType type = this.panel.getChosenOrderType();
                    this.currentItem.getOrder().setOrderTypeCode(type.getFixCode());
                    // The type's default option is set only when AddLiquidity applies to the order
                    // with its new type code.
                    if (AddLiquidity.INSTANCE.isApplicable(this.currentItem.getOrder())) {
                        this.currentItem.getOrder().getOrderParams().setOption(type.defaultOption());
                    }

                    this.panel.getOrderCombo().repaint();
                    success = true;
                } else {
                    this.panel.getOrderTypeCombo().setSelectedItem(this.currentOrder().getOrderType());
                }
            } finally {
                this.panel.setUpdating(false);
            }
        }

        return success;
    }

    /**
     * A side key on a reversible order either reverses its side or is ignored, and no order is
     * placed in either case. Otherwise the type is read before placing, so markSent runs only when
     * MARKET was the type shown at the time of the key. Trader errors are shown at their source.
     */
    protected void onKeyTyped(char c) {
        try {
            Order order = this.getCurrentItem().getOrder();
            if (SideReversal.INSTANCE.isReversible(order)) {
                if (SideReversal.canReverse(order, c)) {
                    SideReversal.reverse(order, order.getAttributes(), new AccountPortfolio(this, null));
                }
                return;
            }

            OrderType type = this.panel.getOrderTypeCombo().getSelectedType();
            this.placeOrder(c);
            if (type == OrderType.MARKET) {
                this.markSent();
            }

        } catch (TraderException e) {
            e.show(e.getSource());
        }
    }

    /**
     * Only already-sent orders are transmitted. The panel's edits are written into the order
     * before it is sent.
     */
    protected void submit() {
        if (!this.currentItem.isNew()) {
            try {
                this.panel.applyEdits();
                Order order = this.currentItem.getOrder();
                AppContext.get().getOrderService().transmit(order);
            } catch (TraderException e) {
                e.show(e.getSource());
            }
        }
    }

    /**
     * Origin and side are written to the order before any check, so a rejected key still leaves
     * the new side on the order and the panel.
     */
    private void placeOrder(char c) throws TraderException {
        Order order = this.currentItem.getOrder();
        order.setOrigin(OrderOrigin.ORDER_ENTRY);
        order.setSide(c);
        this.panel.setSide(c);
        boolean accepted;
        // Sell keys must pass the panel's side validator first. Both sides then need the selection
        // state to be visible for this panel.
        if (CharUtils.isSell(c)) {
            accepted = this.panel.getSideValidator().validate(c);
            if (!accepted) {
                return;
            }

            accepted = this.selectionState.isVisibleFor(this.panel);
        } else {
            accepted = this.selectionState.isVisibleFor(this.panel);
        }

        if (!accepted) {
            return;
        }

        this.selectionState.setOrder(order);
        OeOrderCreator orderCreator = new OeOrderCreator(order);
        AllocationParams allocs = orderCreator.getAllocationParams();
        // Invalid allocation parameters are dropped rather than sent; null ones stay null.
        if (allocs != null && !allocs.isValid()) {
            orderCreator.setAllocationParams((AllocationParams) null);
        }

        this.selectionState.setTrailingKey(order);
        this.selectionState.createOrder(orderCreator);
        // Always a live transmit, never a what-if, and sent in NORMAL mode.
        orderCreator.setTransmit(true);
        orderCreator.setWhatIf(false);
        AppContext.get().getOrderService().submit(order.getContract(), orderCreator, null, SubmitMode.NORMAL);
        this.finishOrder(order);
    }

    /**
     * Runs after submission. It copies the panel's TIF onto the order and, only when the order is
     * still INACTIVE, clears its short-sale slot and shows its status.
     */
    private void finishOrder(Order order) {
        order.setTif(this.panel.getSelectedTif());
        if (order.getState() == FixOrderState.INACTIVE) {
            order.setShortSaleSlot((ShortSaleSlot) null);
            this.panel.showStatus(null, order.status());
        }

    }

    /**
     * Walks every combo entry and every pending descriptor and removes the shared observer from
     * each order.
     */
    private void removeOrderListeners() {
        JComboBox orderCombo = this.panel.getOrderCombo();

        for (int itemIndex = orderCombo.getItemCount() - 1; itemIndex >= 0; --itemIndex) {
            ((OrderDescriptor) orderCombo.getItemAt(itemIndex)).getOrder().removeStateObserver(this.orderObserver);
        }

        Iterator iter = this.pendingItems.iterator();

        while (iter.hasNext()) {
            ((OrderDescriptor) iter.next()).getOrder().removeStateObserver(this.orderObserver);
        }

    }

    /**
     * Order matters: the registry listener goes first, then the order observers, and then the
     * unsent orders are released.
     */
    public void dispose() {
        AppContext.get().getOrderRegistry().removeListener(this.orderListener);
        this.removeOrderListeners();
        this.refreshCurrent();
    }

    private void refreshCurrent() {
        // Only an unsent current order is released here; a sent order stays live.
        if (this.currentItem != null && this.currentItem.isNew()) {
            this.currentItem.getOrder().release();
        }

        if (this.placeholderItem != null) {
            this.placeholderItem.getOrder().release();
        }
    }

    /**
     * Skips items the model already holds, matched by equals. Events are suspended while the model
     * is rebuilt in sorted order, the previous selection is restored, and the placeholder is told
     * it is last. With events resumed, the new item is selected when the user is on the new order
     * and the settings do not prefer new orders.
     */
    private void addItem(OrderDescriptor item) {
        JComboBox ordersBox = this.panel.getOrderCombo();
        DefaultComboBoxModel model = (DefaultComboBoxModel) ordersBox.getModel();
        if (model.getIndexOf(item) < 0) {
            this.panel.suspendEvents();
            Object selected = ordersBox.getSelectedItem();
            ordersBox.addItem(item);
            model = new DefaultComboBoxModel(this.sortedItems());
            ordersBox.setModel(model);
            ordersBox.setSelectedItem(selected);
            this.placeholderItem.setIndex(ordersBox.getItemCount() - 1);
            this.panel.resumeEvents();
            if (this.currentItem.isNew() && !this.panel.getSettings().preferNewOrder()) {
                this.panel.getOrderCombo().setSelectedItem(item);
            }
        }

    }

    /**
     * Finds the entry through a fresh descriptor, which only works if descriptor equality matches
     * the same order. selIdx is read before the removal. Example: combo [A, B, placeholder] with B
     * selected (index 1); removing B gives itemIdx 1 == selIdx, so whatever the combo now selects
     * is passed to selectItem. When the order is newer than the selection state's, the state is
     * cleared and the ticket reset.
     */
    private void removeOrder(Order order) {
        OrderDescriptor item = new OrderDescriptor(order);
        JComboBox ordersBox = this.panel.getOrderCombo();
        DefaultComboBoxModel model = (DefaultComboBoxModel) ordersBox.getModel();
        int itemIdx = model.getIndexOf(item);
        int selIdx = ordersBox.getSelectedIndex();
        if (itemIdx >= 0) {
            this.panel.suspendEvents();
            model.removeElementAt(itemIdx);
            this.placeholderItem.setIndex(ordersBox.getItemCount() - 1);
            this.panel.resumeEvents();
        } else {
            this.pendingItems.remove(item);
        }

        boolean sendUpdate = this.selectionState.isLaterThan(order);
        if (sendUpdate) {
            this.resetState();
        }

        if (selIdx == itemIdx) {
            this.selectItem((OrderDescriptor) ordersBox.getSelectedItem());
        }

    }

    /**
     * Orders in submitted, pre-submitted, new (acknowledged, 39=0), pending submit or pending
     * cancel state go into the combo. All others go to pendingItems. Every order is observed.
     */
    private void reloadOrders(Contract2 contract) {
        JComboBox orderCombo = this.panel.getOrderCombo();
        // Loads the contract's orders from the registry, with true as the second argument.
        Order[] orders = AppContext.get().getOrderRegistry().getOrders(contract, true);
        ArrayList loadedOrders = new ArrayList();

        for (int i = 0; i < orders.length; ++i) {
            Order order = orders[i];
            FixOrderState state = order.getState();
            order.addStateObserver(this.orderObserver);
            if (state != FixOrderState.SUBMITTED && state != FixOrderState.PRE_SUBMITTED && state != FixOrderState.NEW
                    && state != FixOrderState.PENDING_SUBMIT && state != FixOrderState.PENDING_CANCEL) {
                this.pendingItems.add(new OrderDescriptor(order));
            } else {
                loadedOrders.add(new OrderDescriptor(order));
            }
        }

        // The placeholder is added to the list and sorted with the active orders.
        loadedOrders.add(this.placeholderItem);
        OrderDescriptor[] items = (OrderDescriptor[]) loadedOrders.toArray(new OrderDescriptor[loadedOrders.size()]);
        Arrays.sort(items, this.itemComparator);
        final DefaultComboBoxModel comboModel = new DefaultComboBoxModel(items);
        this.panel.suspendEvents();
        orderCombo.removeAllItems();
        orderCombo.setModel(comboModel);
        // The placeholder index is set to the last combo entry, matching what addItem and
        // removeOrder do.
        this.placeholderItem.setIndex(orderCombo.getItemCount() - 1);
        // When new orders are not preferred, the comparator's maximum becomes current, and it may
        // be the placeholder itself. Events are resumed before listeners are notified, in both
        // branches.
        if (!this.panel.getSettings().preferNewOrder()) {
            List sorted = new ArrayList(Arrays.asList(items));
            Collections.sort(sorted, this.itemComparator);
            this.currentItem = (OrderDescriptor) Collections.max(sorted, this.itemComparator);
            orderCombo.setSelectedItem(this.currentItem);
            this.panel.resumeEvents();
            this.selectionHandler.notifyListeners();
        } else {
            this.currentItem = this.placeholderItem;
            orderCombo.setSelectedItem(this.currentItem);
            this.panel.resumeEvents();
            this.selectionHandler.notifyListeners();
        }

    }

    /**
     * When the current item is new, the placeholder is reselected only if the combo is not already
     * on it. A sent current item always causes it to be selected.
     */
    protected void selectPlaceholder() {
        JComboBox contractCombo = this.panel.getOrderCombo();
        OrderDescriptor selected = this.currentItem;
        if (selected.isNew()) {
            if (contractCombo.getSelectedItem() != this.placeholderItem) {
                contractCombo.setSelectedItem(this.placeholderItem);
            }
        } else {
            contractCombo.setSelectedItem(this.placeholderItem);
        }

    }

    /**
     * Moves to the placeholder, clears the field editor, then prepares the new order or reselects
     * the combo's item, depending on whether the current item is new.
     */
    protected void reset() {
        this.selectPlaceholder();
        this.panel.getFieldEditor().clear();
        this.updateSelection();
    }

    protected boolean isPlaceholderSelected() {
        Object selected = this.panel.getOrderCombo().getSelectedItem();
        // The call is on the placeholder, so an empty combo selection (null) just gives false.
        return this.placeholderItem.equals(selected);
    }

    /**
     * A group order is not made current. It becomes the selection state through setOrder. For
     * other items, the previous item's prices are cleared when it changes. Only sent items reset
     * the selection state, to a handler for their group or to DEFAULT, so a new item keeps the
     * state it had.
     */
    protected void selectItem(OrderDescriptor item) {
        if (item.getOrder().isGroupOrder()) {
            this.setOrder(item.getOrder());
        } else {
            if (this.currentItem != item) {
                this.currentItem.clearPrices();
            }

            this.currentItem = item;
            if (!this.currentItem.isNew()) {
                this.selectionState = this.currentItem.getOrder().getGroupOrder() != null
                        ? new OrderEntryHandler(this.currentItem.getOrder().getGroupOrder())
                        : OrderEntryContext.DEFAULT;
            }

            this.panel.updateHeader();
            // The disabled-field map is captured before the rebuild and restored after it, so the
            // rebuild does not re-enable those fields.
            Map deactivated = this.panel.getDisabledFields();
            this.panel.rebuildFields();
            this.panel.updateFields();
            this.panel.updateLayout();
            this.panel.restoreDisabledFields(deactivated);
            this.panel.updateButtons();
            this.selectionHandler.notifyListeners();
            this.panel.updateFocus();
        }

    }

    /**
     * Defaults are applied only when the contract has them, and completion through
     * OrderUtils.complete always runs. A default side of '0' leaves the order's side unchanged.
     */
    private static void prepareOrder(Order order, OrderBuildCallback callback) {
        Contract2 contract = order.getContract();
        OrderCreator basicCreator = new OrderCreator(OrderOrigin.ORDER_ENTRY);
        if (contract.hasDefaults()) {
            OrderDefault orderDefault = order.getOrderDefaults();
            if (orderDefault.getSide() != '0') {
                order.setSide(orderDefault.getSide());
            }

            OrderType orderType = orderDefault.getOrderType();
            order.setQuantity(orderDefault.getSize());
            order.setOrderType(orderType);
            order.setTif(TifCodes.fromDefault(orderDefault.getTif()));
            order.setOutsideRth(orderDefault.getOutsideRth());
            // Clearing rules use the active account, while applyAccount below uses the default
            // account.
            ClearingRules.applyClearingRules(order, basicCreator, AppContext.get().getActiveAccount(), contract, orderDefault);
            Attributes defaults = orderDefault.getAttributes();
            Attributes effectiveDefaults = new Attributes();
            Iterator it = defaults.values().iterator();

            // The loop body runs exactly once and leaves at the break.
            while (true) {
                // collect the default attributes that do not apply to this order
                while (it.hasNext()) {
                    Attribute attribute = (Attribute) it.next();
                    if (attribute != null && !attribute.isApplicable(order)) {
                        effectiveDefaults.put(attribute.getClass(), attribute);
                    }
                }

                Attributes orderAttributes = order.getAttributes();
                // Passes the full defaults together with the collected non-applicable ones, then
                // normalizes the order.
                orderAttributes.applyDefaults(defaults, effectiveDefaults);
                Attributes.normalize(order);
                order.getRouting().clear();
                order.setStartTime("Soonest");
                AppContext.get().getOrderService().applyAccount(order, AppContext.get().getDefaultAccount());
                boolean offset = orderDefault.getPriceDefaults().isOffset();
                // Only this first limit is rounded. Stop-limit and limit-if-touched types replace
                // it below with an unrounded resolved value. Example: a STOP_LIMIT default ends
                // with limit = resolve(stopLimit), and the rounded value is overwritten.
                double limit = PriceRounding.round(false, contract, PriceDefaults.resolve(basicCreator, order, contract, orderDefault.getPriceDefaults().getLimit(), offset), basicCreator.getPriceRule());
                order.setLimitPrice(limit);
                double stop = PriceDefaults.resolve(basicCreator, order, contract, orderDefault.getPriceDefaults().getStop(), offset);
                order.setStopPrice(stop);
                if (orderType == OrderType.STOP_LIMIT) {
                    limit = PriceDefaults.resolve(basicCreator, order, contract, orderDefault.getPriceDefaults().getStopLimit(), offset);
                } else if (orderType == OrderType.LIMIT_IF_TOUCHED) {
                    limit = PriceDefaults.resolve(basicCreator, order, contract, orderDefault.getPriceDefaults().getTouchedLimit(), offset);
                }

                double trailLimit = PriceDefaults.resolve(basicCreator, order, contract, orderDefault.getPriceDefaults().getTrailingLimit(), offset);
                order.setLimitPrice(limit);
                order.setStopPrice(stop);
                order.setTrailingLimit(trailLimit);
                // A RELATIVE order with no strategy gets no limit price.
                if (OrderType.RELATIVE.equals(orderType)) {
                    if (StringUtils.isBlank(order.getStrategy())) {
                        order.setLimitPrice(OrderEntryPanel.NO_PRICE);
                    }
                }

                PriceDefaults.applyTo(order, orderDefault);
                break;
            }
        }

        OrderUtils.complete(order, basicCreator, callback);
    }

    /**
     * Changes only an unsent order, and only to MARKET when its security type allows market
     * orders.
     */
    protected void markSent() {
        if (this.currentItem.isNew()) {
            Order order = this.currentItem.getOrder();
            if (OrderTypeRules.allowsMarket(order.getSecType())) {
                order.setOrderType(OrderType.MARKET);
            }
        }

    }

    private void setSmartRouting(Order order) {
        OrderDefault userDefaults = order.getOrderDefaults();
        if (userDefaults != null) {
            // All four conditions must hold. Explicit routing is never overridden, and null
            // defaults leave the exchange unchanged.
            if (userDefaults.isRoutingEnabled() && userDefaults.isSmartDefault() && order.getContract().isSmartRoutable() && !order.getRouting().isExplicit()) {
                order.setExchange("SMART");
            }

        }
    }

    private void updateSelection() {
        if (this.currentItem.isNew()) {
            prepareOrder(this.currentItem.getOrder(), new BuildFlags(this));
        } else {
            this.selectItem((OrderDescriptor) this.panel.getOrderCombo().getSelectedItem());
        }
    }

    private static void cancelOrderById(long id) {
        AppContext.get().getOrderService().cancel(id, OrderOrigin.ORDER_ENTRY);
    }

    protected void cancelCurrent() {
        // A new order has no id to cancel, so nothing is sent.
        if (!this.currentItem.isNew()) {
            long id = this.currentItem.getOrder().getOrderId().getValue();
            cancelOrderById(id);
        }

    }

    protected void requestQuote() {
        this.panel.getQuoteTool().showContract(this.currentItem.getOrder().getContract(), false);
    }

    /**
     * A null order drops the selection state, and any other order gets a handler. Unlike
     * selectItem, the fields are refreshed without being rebuilt, and disabled fields are kept.
     */
    public void setOrder(Order order) {
        if (order == null) {
            this.clearSelection();
        } else {
            this.selectionState = new OrderEntryHandler(order);
        }

        this.reset();
        this.panel.updateHeader();
        Map deactivated = this.panel.getDisabledFields();
        this.panel.updateFields();
        this.panel.updateLayout();
        this.panel.restoreDisabledFields(deactivated);
    }

    public void clearSelection() {
        if (this.selectionState != OrderEntryContext.DEFAULT) {
            this.selectionState = OrderEntryContext.DEFAULT;
        }

    }

    public void resetState() {
        this.clearSelection();
        this.reset();
    }

    /**
     * A key counts only when the current selection state carries it as a flag.
     */
    boolean acceptsKey(char c) {
        return this.selectionState.hasFlag(c);
    }

    private OrderDescriptor[] sortedItems() {
        JComboBox combo = this.panel.getOrderCombo();
        ArrayList result = new ArrayList(combo.getItemCount());

        // Reads entries from last to first. Because Collections.sort is stable, entries that
        // compare equal keep that reversed order.
        for (int i = combo.getItemCount() - 1; i >= 0; --i) {
            result.add((OrderDescriptor) combo.getItemAt(i));
        }

        Collections.sort(result, this.itemComparator);
        return (OrderDescriptor[]) result.toArray(new OrderDescriptor[result.size()]);
    }

    public Order[] getComponents() {
        JComboBox combo = this.panel.getOrderCombo();
        ArrayList result = new ArrayList(combo.getItemCount());

        // Lists the sent orders from the last combo entry to the first, and skips every new item.
        for (int i = combo.getItemCount() - 1; i >= 0; --i) {
            OrderDescriptor item = (OrderDescriptor) combo.getItemAt(i);
            if (!item.isNew()) {
                result.add(item.getOrder());
            }
        }

        return (Order[]) result.toArray(new Order[result.size()]);
    }

    public boolean isEnabled() {
        return false;
    }

    // Accessors used by the helper classes of this package.
    static OrderEntryPanel panelOf(OrderEntryController controller) {
        return controller.panel;
    }

    static List pendingItemsOf(OrderEntryController controller) {
        return controller.pendingItems;
    }

    static void addItemTo(OrderEntryController controller, OrderDescriptor item) {
        controller.addItem(item);
    }

    static OrderDescriptor currentItemOf(OrderEntryController controller) {
        return controller.currentItem;
    }

    static void removeOrderFrom(OrderEntryController controller, Order order) {
        controller.removeOrder(order);
    }

    static Observer orderObserverOf(OrderEntryController controller) {
        return controller.orderObserver;
    }

    static SelectionProviderBase selectionHandlerOf(OrderEntryController controller) {
        return controller.selectionHandler;
    }

    static void reloadOrdersFor(OrderEntryController controller, Contract2 contract) {
        controller.reloadOrders(contract);
    }

    static void setSmartRoutingFor(OrderEntryController controller, Order order) {
        controller.setSmartRouting(order);
    }

    /**
     * Only swaps the field and returns the new item. The combo entries and the old placeholder's
     * order are left as they are.
     */
    static OrderDescriptor setPlaceholderItem(OrderEntryController controller, OrderDescriptor item) {
        return controller.placeholderItem = item;
    }

    /** Cancels the current order (its Cancel button): a sent one is cancelled by its id, a new one is left. */
    public void cancel() {
        cancelCurrent();
    }

    /** The ticket becomes the one its selection follows: its current order is prepared or selected again, and the selection listeners hear of it. */
    public void activate() {
        this.updateSelection();
        this.selectionHandler.notifyListeners();
    }

    /** Shows the current order again, with the quotes of its contract. */
    public void refresh() {
        this.panel.updateHeader();
        this.panel.updateFields();
        this.panel.updateLayout();
        this.requestQuote();
    }
}
