/*
 * Builds and holds order actions and keeps their enabled state in step with the selected order.
 * The constructor binds all but three of them to the hotkey manager of the given handler, adding
 * the beta, FX and pair-trade hedge actions only when the session's features enable them.
 * setActionStates turns a table model into multi-account, hotkey and eligibility flags for
 * applyEnabledStates, and applyHotkeySelection binds the current selection to the hedge actions.
 * The on* methods act on the selection of the component they receive, and only in run mode 0.
 */
package jclient;

import feature.blotter.OrdersBlotterHotkeys;
import feature.blotter.crossorder.CrossOrderHotkeys;
import feature.hedging.AttachBetaHedgeAction;
import feature.hedging.AttachDeltaHedgeAction;
import feature.hedging.AttachFxHedgeAction;
import feature.hedging.AttachPairTradeAction;

import java.awt.Component;

import javax.swing.table.TableModel;

import pelbetec.AdjustableStopAction;
import pelbetec.AppendBracketOrdersAction;
import pelbetec.AutoComboLmtAction;
import pelbetec.AutoComboMktAction;
import pelbetec.AutoStopAction;
import pelbetec.AutoStopLimitAction;
import pelbetec.CancelAction;
import pelbetec.CheckMarginAction;
import pelbetec.CheckRiskAction;
import pelbetec.ConfigureOrderDefaultsAction;
import pelbetec.DeactivateAction;
import pelbetec.DeactivateAllAction;
import pelbetec.DeactivatePageAction;
import pelbetec.DuplicateOrderAction;
import pelbetec.HotkeyAction;
import pelbetec.HotkeyMgr;
import pelbetec.NewChartAction;
import pelbetec.OrderTicketAction;
import pelbetec.ReportTraderAction;
import pelbetec.RestoreOrderAction;
import pelbetec.SaveOrderAction;
import pelbetec.ScaleOrdersAction;
import pelbetec.ShowDetailsAction;
import pelbetec.TargetLimitOrderAction;
import pelbetec.TargetRelativeOrderAction;
import pelbetec.TrailingStopAction;
import pelbetec.TrailingStopLimitAction;
import pelbetec.TransmitAction;
import pelbetec.selection.Context;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectionBinder;
import pelbetec.selection.SelectionProvider;
import pelbetec.selection.SelectionSnapshot;

import ji18n.Language;

import jibtypes.OrderCategory;

import jtable.basic.ColumnTableModel;

import jutils.Log;

import trader.action.AppAction;
import trader.action.HotkeyTradeAction;
import trader.action.MethodAction;
import trader.action.TradeAction;
import trader.alert.table.orders.OrderKeys;
import trader.common.hotkey.HotkeyHandler;
import trader.common.tag.TagConstants;
import trader.order.ScaleProgressDialog;
import trader.order.condition.ConditionPage;
import trader.order.fa.AllocationPage;

public class OrderActions {
   /**
    * Source of the hotkey manager that every HotkeyTradeAction and factory-built action here is
    * bound to.
    */
   private final HotkeyHandler hotkeyHandler;
   private final TradeAction transmitAction;
   private final TradeAction cancelAction;
   private final TradeAction removeAction;
   private final TradeAction deactivateAction;
   private final TradeAction saveAction;
   private final TradeAction deactivatePageAction;
   private final TradeAction deactivateAllAction;
   private final TradeAction checkMarginAction;
   private final TradeAction configureDefaultsAction;
   private final TradeAction restoreOrderAction;
   private final TradeAction reportTraderAction;
   private final TradeAction autoStopAction;
   private final TradeAction trailingStopAction;
   private final TradeAction appendBracketAction;
   private final TradeAction targetLimitAction;
   private final TradeAction targetRelativeAction;
   private final TradeAction autoStopLimitAction;
   private final TradeAction trailingStopLimitAction;
   private final TradeAction adjustableStopAction;
   private final TradeAction autoComboLmtAction;
   private final TradeAction autoComboMktAction;
   private final TradeAction deltaHedgeAction;
   /**
    * Left null when the matching feature is off at construction, as are fxHedgeAction and
    * pairTradeAction; their getters then return null.
    */
   private TradeAction betaHedgeAction;
   private TradeAction fxHedgeAction;
   private TradeAction pairTradeAction;
   private final TradeAction duplicateOrderAction;
   private final TradeAction scaleOrdersAction;
   private final TradeAction orderTicketAction;
   /**
    * These three are MethodActions given this object and the name of an on* method of this class.
    */
   private final AppAction conditionalAction;
   private final AppAction allocationAction;
   private final AppAction scaleProgressAction;
   private final TradeAction checkRiskAction;
   private final TradeAction detailsAction;
   private final TradeAction chartAction;

   public TradeAction getAppendBracketAction() {
      return this.appendBracketAction;
   }

   public TradeAction getTargetLimitAction() {
      return this.targetLimitAction;
   }

   public TradeAction getTargetRelativeAction() {
      return this.targetRelativeAction;
   }

   public TradeAction getAutoStopAction() {
      return this.autoStopAction;
   }

   public TradeAction getAutoStopLimitAction() {
      return this.autoStopLimitAction;
   }

   public TradeAction getTrailingStopAction() {
      return this.trailingStopAction;
   }

   public TradeAction getTrailingStopLimitAction() {
      return this.trailingStopLimitAction;
   }

   public TradeAction getAdjustableStopAction() {
      return this.adjustableStopAction;
   }

   public TradeAction getAutoComboLmtAction() {
      return this.autoComboLmtAction;
   }

   public TradeAction getAutoComboMktAction() {
      return this.autoComboMktAction;
   }

   public TradeAction getDeltaHedgeAction() {
      return this.deltaHedgeAction;
   }

   public TradeAction getBetaHedgeAction() {
      return this.betaHedgeAction;
   }

   public TradeAction getFxHedgeAction() {
      return this.fxHedgeAction;
   }

   public TradeAction getPairTradeAction() {
      return this.pairTradeAction;
   }

   public AppAction getAllocationAction() {
      return this.allocationAction;
   }

   public TradeAction getCancelAction() {
      return this.cancelAction;
   }

   public TradeAction getRemoveAction() {
      return this.removeAction;
   }

   public TradeAction getCheckMarginAction() {
      return this.checkMarginAction;
   }

   public TradeAction getConfigureDefaultsAction() {
      return this.configureDefaultsAction;
   }

   public AppAction getConditionalAction() {
      return this.conditionalAction;
   }

   public TradeAction getDeactivateAction() {
      return this.deactivateAction;
   }

   public TradeAction getSaveAction() {
      return this.saveAction;
   }

   public TradeAction getDeactivatePageAction() {
      return this.deactivatePageAction;
   }

   public TradeAction getDuplicateOrderAction() {
      return this.duplicateOrderAction;
   }

   public TradeAction getRestoreOrderAction() {
      return this.restoreOrderAction;
   }

   public TradeAction getScaleOrdersAction() {
      return this.scaleOrdersAction;
   }

   public TradeAction getOrderTicketAction() {
      return this.orderTicketAction;
   }

   public TradeAction getTransmitAction() {
      return this.transmitAction;
   }

   public AppAction getScaleProgressAction() {
      return this.scaleProgressAction;
   }

   public TradeAction getReportTraderAction() {
      return this.reportTraderAction;
   }

   public TradeAction getDeactivateAllAction() {
      return this.deactivateAllAction;
   }

   public TradeAction getCheckRiskAction() {
      return this.checkRiskAction;
   }

   /**
    * Reads the manager through hotkeyHandler on every call, so it only works once the constructor
    * has assigned that field.
    */
   private HotkeyMgr getHotkeyMgr() {
      return this.hotkeyHandler.getHotkeyMgr();
   }

   /**
    * The same instance that onCheckMargin reaches directly through AppContext.getInstance().
    */
   private AppContext getSession() {
      return AppContext.getInstance();
   }

   public OrderActions(HotkeyHandler handler) {
      // These three need no hotkey manager, so they can be built before hotkeyHandler is set.
      this.conditionalAction = new MethodAction(this, TagConstants.CONDITIONAL, "onConditional");
      this.allocationAction = new MethodAction(this, "Share_Allocation", "onAllocation");
      this.scaleProgressAction = new MethodAction(this, TagConstants.SCALE_PROGRESS, "onScaleProgress");
      // Must come before every getHotkeyMgr() call below; moving it later would dereference a null
      // handler.
      this.hotkeyHandler = handler;
      // Cancel and Remove wrap the same kind of CancelAction under different labels; within this
      // class they differ only in when applyEnabledStates enables them.
      this.cancelAction = new HotkeyTradeAction(this.getHotkeyMgr(), new CancelAction(), Language.get("Cancel"));
      this.removeAction = new HotkeyTradeAction(this.getHotkeyMgr(), new CancelAction(), Language.get("Remove"));
      this.transmitAction = new HotkeyTradeAction(this.getHotkeyMgr(), new TransmitAction(), Language.get("Transmit"));
      this.deactivateAction = new HotkeyTradeAction(this.getHotkeyMgr(), new DeactivateAction(), TagConstants.DEACTIVATE);
      this.saveAction = new HotkeyTradeAction(this.getHotkeyMgr(), new SaveOrderAction(), Language.get("Save"));
      this.deactivatePageAction = new HotkeyTradeAction(this.getHotkeyMgr(), new DeactivatePageAction(), Language.get("Deactivate_Page"));
      this.checkMarginAction = new HotkeyTradeAction(this.getHotkeyMgr(), new CheckMarginAction(), TagConstants.CHECK_MARGIN);
      // Restore, order ticket, duplicate and scale come from their own factories rather than from
      // a HotkeyTradeAction wrapper.
      this.restoreOrderAction = RestoreOrderAction.FACTORY.createAction(this.getHotkeyMgr());
      this.configureDefaultsAction = new HotkeyTradeAction(this.getHotkeyMgr(), new ConfigureOrderDefaultsAction(), TagConstants.CONFIGURE_DEFAULTS);
      this.appendBracketAction = new HotkeyTradeAction(this.getHotkeyMgr(), new AppendBracketOrdersAction(), TagConstants.APPEND_BRACKET);
      this.targetLimitAction = new HotkeyTradeAction(this.getHotkeyMgr(), new TargetLimitOrderAction(), TagConstants.TARGET_LIMIT);
      this.targetRelativeAction = new HotkeyTradeAction(this.getHotkeyMgr(), new TargetRelativeOrderAction(), TagConstants.TARGET_RELATIVE);
      this.autoStopAction = new HotkeyTradeAction(this.getHotkeyMgr(), new AutoStopAction(), TagConstants.AUTO_STOP);
      this.adjustableStopAction = new HotkeyTradeAction(this.getHotkeyMgr(), new AdjustableStopAction(), TagConstants.ADJUSTABLE_STOP);
      this.autoStopLimitAction = new HotkeyTradeAction(this.getHotkeyMgr(), new AutoStopLimitAction(), TagConstants.AUTO_STOP_LIMIT);
      this.trailingStopAction = new HotkeyTradeAction(this.getHotkeyMgr(), new TrailingStopAction(), TagConstants.TRAILING_STOP);
      this.trailingStopLimitAction = new HotkeyTradeAction(this.getHotkeyMgr(), new TrailingStopLimitAction(), TagConstants.TRAILING_STOP_LIMIT);
      this.autoComboLmtAction = new HotkeyTradeAction(this.getHotkeyMgr(), new AutoComboLmtAction(), TagConstants.AUTO_COMBO_LMT);
      this.autoComboMktAction = new HotkeyTradeAction(this.getHotkeyMgr(), new AutoComboMktAction(), TagConstants.AUTO_COMBO_MKT);
      this.reportTraderAction = new HotkeyTradeAction(this.getHotkeyMgr(), new ReportTraderAction(), TagConstants.REPORT_TRADER);
      this.deltaHedgeAction = new HotkeyTradeAction(this.getHotkeyMgr(), new AttachDeltaHedgeAction(), TagConstants.DELTA_HEDGE);
      // Each feature flag is read once here; the field is never reassigned afterwards, so it keeps
      // whatever this check produced.
      if (this.getSession().getFeatures().isBetaHedgeEnabled()) {
         this.betaHedgeAction = new HotkeyTradeAction(this.getHotkeyMgr(), new AttachBetaHedgeAction(), TagConstants.BETA_HEDGE);
      }

      if (this.getSession().getFeatures().isFxHedgeEnabled()) {
         this.fxHedgeAction = new HotkeyTradeAction(this.getHotkeyMgr(), new AttachFxHedgeAction(), TagConstants.FX_HEDGE);
      }

      if (this.getSession().getFeatures().isPairTradeEnabled()) {
         this.pairTradeAction = new HotkeyTradeAction(this.getHotkeyMgr(), new AttachPairTradeAction(), TagConstants.PAIR_TRADE);
      }

      // Blotter and cross-order handlers get the BLOTTER ticket variant; any other handler type
      // gets STANDARD.
      this.orderTicketAction = !(handler instanceof OrdersBlotterHotkeys) && !(handler instanceof CrossOrderHotkeys) ? OrderTicketAction.STANDARD.createAction(this.getHotkeyMgr()) : OrderTicketAction.BLOTTER.createAction(this.getHotkeyMgr());
      this.duplicateOrderAction = DuplicateOrderAction.FACTORY.createAction(this.getHotkeyMgr());
      this.scaleOrdersAction = ScaleOrdersAction.FACTORY.createAction(this.getHotkeyMgr());
      this.checkRiskAction = new HotkeyTradeAction(this.getHotkeyMgr(), new CheckRiskAction(), TagConstants.CHECK_RISK);
      this.deactivateAllAction = new HotkeyTradeAction(this.getHotkeyMgr(), new DeactivateAllAction(), TagConstants.DEACTIVATE_ALL);
      this.detailsAction = new HotkeyTradeAction(this.getHotkeyMgr(), new ShowDetailsAction(), TagConstants.DETAILS);
      this.chartAction = new HotkeyTradeAction(this.getHotkeyMgr(), new NewChartAction(), TagConstants.CHART);
   }

   /**
    * A model that is not a ColumnTableModel is only logged, not rejected. A null model gives
    * isMulti false, isHotkey false and isEligible true.
    */
   public final void setActionStates(Order order, TableModel model) {
      boolean isMulti = model instanceof AccountInfo && ((AccountInfo)model).isMulti();
      if (model != null && !(model instanceof ColumnTableModel)) {
         Log.warn("unexpected table model [" + model + "]");
      }

      boolean isHotkey = model != null && OrderKeys.isHotkeyModel(model);
      boolean isEligible = true;
      // Models that are not AccountInfo leave isEligible true; for an AccountInfo, a missing page
      // or a missing show type counts as not eligible.
      if (model instanceof AccountInfo) {
         AccountInfo account = (AccountInfo)model;
         // eligible only when the page's order filter is not filtering (it shows more than the page's own orders)
         isEligible = account.getPage() != null && account.getPage().getShowOrderType() != null && account.getPage().getShowOrderType() != belvalio.ShowOrderType.SHOW_PAGE_ORDERS;
      }

      // Of the three flags, isEligible gates only removeAction and isHotkey only transmitAction.
      this.applyEnabledStates(order, isMulti, isHotkey, isEligible);
   }

   /**
    * Recomputes the enabled state of the order-driven actions on each call. Every use of order
    * sits behind hasOrder or a flag built on it, so a null order disables them without throwing.
    * deactivatePageAction ignores the order and follows the active account instead. The hedge,
    * details, chart, configure-defaults, report-trader and deactivate-all actions are left as they
    * are.
    */
   public final void applyEnabledStates(Order order, boolean isMulti, boolean isHotkey, boolean isEligible) {
      boolean hasOrder = order != null;
      // optionRelatedOrder means an order that is not closed; presentMappedOrder also excludes
      // pending orders. For example, a pending open order can still be transmitted or saved when
      // it allows it, but it cannot be cancelled.
      boolean optionRelatedOrder = hasOrder && !order.getState().isClosed();
      boolean presentMappedOrder = optionRelatedOrder && !order.isPending();
      this.transmitAction.setEnabled(optionRelatedOrder && order.canTransmit(isHotkey));
      this.cancelAction.setEnabled(presentMappedOrder && order.canCancel());
      this.removeAction.setEnabled(optionRelatedOrder && order.canRemove() && isEligible);
      this.deactivateAction.setEnabled(optionRelatedOrder && order.canDeactivate());
      this.saveAction.setEnabled(optionRelatedOrder && order.canSave());
      AccountInfo account = this.getSession().getAccountManager().getActive();
      // A restricted active account disables deactivatePageAction, as does having no active
      // account or no order that matches DEACTIVATABLE.
      boolean isCrossAccount = account != null && account.isRestricted();
      this.deactivatePageAction.setEnabled(account != null && !isCrossAccount && account.hasMatchingOrder(OrderFilter.DEACTIVATABLE));
      // Example: an order that restricts margin checks stays disabled on exchange "SMART" but is
      // enabled on any other exchange; an unrestricted order only needs to be present.
      this.checkMarginAction.setEnabled(presentMappedOrder && (!order.restrictsMarginCheck() || !order.getExchange().equals("SMART")));
      // Unlike most actions here, restore does not require the order to be open, so a closed order
      // is restorable when canRestore allows it.
      this.restoreOrderAction.setEnabled(hasOrder && order.canRestore());
      // With isMulti true, every attach, combo, duplicate and scale action below is disabled even
      // for an open order, while cancel and transmit still depend only on the order.
      boolean singleActiveOrder = !isMulti && optionRelatedOrder;
      boolean singlePresentOrder = singleActiveOrder && !order.isPending();
      this.autoStopAction.setEnabled(singlePresentOrder && order.canAttachStop());
      this.autoStopLimitAction.setEnabled(singlePresentOrder && order.canAttachStop());
      this.adjustableStopAction.setEnabled(singlePresentOrder && order.canAttachTarget());
      this.trailingStopAction.setEnabled(singlePresentOrder && order.canAttachTrailingStop());
      this.trailingStopLimitAction.setEnabled(singlePresentOrder && order.canAttachTrailingStop());
      this.appendBracketAction.setEnabled(singlePresentOrder && order.canAttachBracket());
      this.targetLimitAction.setEnabled(singlePresentOrder && order.canAttachTarget());
      this.targetRelativeAction.setEnabled(singlePresentOrder && order.canAttachTarget());
      // The contract is checked for null before it is asked about auto combos.
      this.autoComboLmtAction.setEnabled(singlePresentOrder && order.getContract() != null && order.getContract().supportsAutoCombo());
      this.autoComboMktAction.setEnabled(singlePresentOrder && order.getContract() != null && order.getContract().supportsAutoCombo());
      this.duplicateOrderAction.setEnabled(optionRelatedOrder && !isMulti);
      this.scaleOrdersAction.setEnabled(presentMappedOrder && !isMulti && order.getCategory() == OrderCategory.SCALABLE);
      // The order ticket and allocation actions need only an order, whether it is open or closed.
      this.orderTicketAction.setEnabled(hasOrder);
      this.conditionalAction.setEnabled(hasOrder && order.getConditions().isSupported() && !order.isReadOnly());
      this.allocationAction.setEnabled(hasOrder);
      // Needs the session-wide scale-progress switch as well as an order that is either a scale
      // order or already has scale progress.
      this.scaleProgressAction.setEnabled(this.getSession().isScaleProgressEnabled() && hasOrder && (order.isScaleOrder() || order.hasScaleProgress()));
      this.checkRiskAction.setEnabled(hasOrder && !order.isPending());
   }

   /**
    * Does nothing when row or provider is null. Otherwise it collects the row's selections,
    * snapshots them with the context and the provider's filtered selections, and binds that one
    * snapshot to all four hedge actions. The beta, FX and pair-trade actions passed here may be
    * null when their features were off.
    */
   public void applyHotkeySelection(DataRow row, Context context, SelectionProvider provider) {
      if (row != null && provider != null) {
         Selection[] selections = SelectionBinder.collect(row, provider);
         SelectionSnapshot snapshot = new SelectionSnapshot(selections, context, provider.getFilteredSelections());
         SelectionBinder.bind(snapshot, this.deltaHedgeAction);
         SelectionBinder.bind(snapshot, this.betaHedgeAction);
         SelectionBinder.bind(snapshot, this.fxHedgeAction);
         SelectionBinder.bind(snapshot, this.pairTradeAction);
      }
   }

   /**
    * Cancels all selections of the component through its hotkey handler. Outside run mode 0 it
    * does nothing and logs nothing. A missing handler or selection list is logged as an error
    * rather than thrown.
    */
   public void onCancel(Component actionComponent) {
      HotkeyHandler handler = HotkeyAction.getHotkeyHandler(actionComponent);
      if (AppContext.runMode == 0) {
         if (handler == null) {
            Log.error("Error: no hotkey handler");
         } else {
            Selection[] selections = HotkeyAction.getSelections(actionComponent);
            if (AppContext.runMode == 0) {
               if (selections == null) {
                  Log.error("Error: no selections");
               } else {
                  handler.cancelOrders(selections, true, HotkeyAction.getContext(actionComponent));
               }
            }
         }
      }
   }

   public void onCheckMargin(Component actionComponent) {
      // Only the first selected item is used; any other selections are ignored.
      Order order = HotkeyAction.getFirstSelectionItem(actionComponent);
      if (AppContext.runMode == 0) {
         if (order == null) {
            Log.error("Error: no order to transmit");
         } else {
            // Goes through AppContext.getInstance() directly, the same object that getSession()
            // returns.
            AppContext.getInstance().getOrderService().checkMargin(order);
         }
      }
   }

   public void onConditional(Component actionComponent) {
      Order order = HotkeyAction.getFirstSelectionItem(actionComponent);
      if (AppContext.runMode == 0) {
         if (order == null) {
            Log.error("Error: no order");
         } else {
            // Opens the order dialog at the conditions page; onAllocation does the same with the
            // allocation page.
            this.getSession().getOrderService().getDialogs().open(order, ConditionPage.ID);
         }
      }
   }

   public void onAllocation(Component actionComponent) {
      Order order = HotkeyAction.getFirstSelectionItem(actionComponent);
      if (AppContext.runMode == 0) {
         if (order == null) {
            Log.error("Error: no order");
         } else {
            this.getSession().getOrderService().getDialogs().open(order, AllocationPage.ID);
         }
      }
   }

   public void onScaleProgress(Component actionComponent) {
      Order order = HotkeyAction.getFirstSelectionItem(actionComponent);
      if (AppContext.runMode == 0) {
         if (order == null) {
            Log.error("Error: no order");
         } else {
            // The dialog is parented on the session's frame.
            ScaleProgressDialog.show(this.getSession().getFrame(), order);
         }
      }
   }

   /** The details of the selected order's contract. */
   public TradeAction getDetailsAction() {
      return this.detailsAction;
   }

   /** A new chart of the selected order's contract. */
   public TradeAction getChartAction() {
      return this.chartAction;
   }

   /**
    * Raw map from a key string to its disabled placeholder action, filled lazily by unavailable().
    */
   private final java.util.Map unavailableActions = new java.util.HashMap();

   /**
    * The order-menu action of that key, one per key: no part of this program does its work yet, so
    * it keeps its label and stays disabled (applyEnabledStates does not enable it).
    */
   private TradeAction unavailable(String key) {
      TradeAction action = (TradeAction)this.unavailableActions.get(key);
      // The first request for a key builds a TradeAction with no underlying action and with the
      // key as its description, disables it and caches it. Later requests for that key return the
      // same instance.
      if (action == null) {
         action = new TradeAction(this.getHotkeyMgr(), null, new trader.common.tag.DescriptionTag(key), true);
         action.setEnabled(false);
         this.unavailableActions.put(key, action);
      }
      return action;
   }

   /**
    * Each of these accessors passes one fixed key to unavailable(), so repeated calls return the
    * same disabled action.
    */
   public TradeAction auxAction() {
      return this.unavailable("Aux_label");
   }

   public TradeAction hedgeAction() {
      return this.unavailable("Hedge");
   }

   public TradeAction ocaAction() {
      return this.unavailable("Oca");
   }

   public TradeAction pegAction() {
      return this.unavailable("Peg");
   }

   public TradeAction createOrderAction() {
      return this.unavailable("Create_order");
   }

   public TradeAction createLinkedAction() {
      return this.unavailable("Create_linked");
   }

   public TradeAction quickAction() {
      return this.unavailable("Quick");
   }

   public TradeAction orderTemplateAction() {
      return this.unavailable("Order_template");
   }

   public TradeAction viewAction() {
      return this.unavailable("View");
   }

   public TradeAction flagAction() {
      return this.unavailable("Flag");
   }

   /**
    * Last of the keyed placeholders; adding another only needs a fresh key, since unavailable()
    * creates and caches the action on first use.
    */
   public TradeAction columnsAction() {
      return this.unavailable("Columns");
   }
}
