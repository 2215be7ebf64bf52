/*
 * Turns the selected rollover rows into combo orders when an action fires. Each visible row that
 * is not NOT_SELECTED and has a chosen replacement option gets an OrderPlan and a combo key. Any
 * earlier order found for that plan is cancelled, and a ComboSecDefRequest is sent whose
 * ComboSecDefCallback later places the new order. If no row qualifies, a localized message says
 * there is nothing to create.
 */
package feature.optionhedger.rollover;

import feature.messages.Messages;
import feature.optionhedger.OrderPlan;
import feature.selector.TristateCheckBox;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import jclient.Order;

import jalrorio.ComboSecDefRequest;

import jfix.ComboKey;

import ji18n.Language;

import jutils.StringUtils;

class CreateRolloverOrdersListener implements ActionListener {
  final RolloverPanel owner;

  CreateRolloverOrdersListener(RolloverPanel owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent e) {
    // Counts the rows for which a request was sent; only the zero check at the end reads it.
    int selectedRate = 0;
    for (RolloverGroup group : (List<RolloverGroup>) RolloverPanel.getTable(owner).getVisibleRows()) {
      if (group.getState() != TristateCheckBox.State.NOT_SELECTED && !group.getSelectedItem().isEmpty()) {
        OrderPlan combo = new OrderPlan(group);
        ++selectedRate;
        // The key joins the two legs, e.g. a getUnderlying() conid of 123 and a selected conid of
        // 456 give "123/-1,456/1".
        ComboKey comboKey = new ComboKey(
                group.getUnderlying().getConid() +
                        "/-1" +
                        "," + group.getSelectedItem().getConid() +
                        "/1");
        Order existingSpread = RolloverPanel.findPositionOf(owner, combo, group.getUnderlying().getConid());
        if (existingSpread != null) {
          boolean cancelIt = existingSpread.isWorking();
          // When isWorking() is false, the existing order is cancelled without a prompt.
          if (!cancelIt) {
            RolloverPanel.getContextOf(owner).getOrderManager().cancel(new Order[] { existingSpread });
          } else {
            // Working orders are only cancelled after the user confirms
            cancelIt = Messages.EXISTING_OPTION_ROLLOVER_ORDER.confirm(new String[] { existingSpread.getContract().getDescription() });
            if (cancelIt) {
              RolloverPanel.getContextOf(owner).getOrderManager().cancel(new Order[] { existingSpread });
            }
          }
        }

        // The request is sent whether the existing order was absent, cancelled, or kept because
        // the user declined.
        ComboSecDefCallback callback = new ComboSecDefCallback(this, comboKey, combo);
        new ComboSecDefRequest(callback, comboKey, null, RolloverPanel.settings(), null).send();
        StringUtils.log("RolloverOptionsContentPanel: secDefRequest sent for comboKey=" + comboKey);
      }
    }
    if (selectedRate == 0) {
      StringUtils.showMessage(RolloverPanel.getContextOf(owner).getFrame(),
          Language.get("There_are_no_orders_to_create"));
    }
  }
}
