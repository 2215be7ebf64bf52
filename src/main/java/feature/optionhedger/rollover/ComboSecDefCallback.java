/*
 * Handles the security-definition reply for one rollover combo and sends its order once prices
 * arrive. process builds the combo instrument, asks its quotes to waitForData for the panel's
 * price type, and passes a SendComboOrderTask to run afterwards. That task reaches the panel
 * through owner.owner and the plan through combo. rejected only logs, so no order is created for a
 * rejected combo.
 */
package feature.optionhedger.rollover;

import feature.optionhedger.OrderPlan;

import jclient.Instrument;

import jalrorio.ComboDefinition;
import jalrorio.ComboSecDefListener;

import jfix.ComboKey;

import jsecdef.SecDef;

import jutils.StringUtils;

class ComboSecDefCallback implements ComboSecDefListener {
  final CreateRolloverOrdersListener owner;
  final ComboKey comboKey;
  final OrderPlan combo;

  ComboSecDefCallback(CreateRolloverOrdersListener owner, ComboKey comboKey, OrderPlan combo) {
    this.owner = owner;
    this.comboKey = comboKey;
    this.combo = combo;
  }

  public void process(SecDef content, ComboDefinition def) {
    StringUtils.log("RolloverOptionsContentPanel.SmartComboECPostProcessor: process() called for comboKey=" + comboKey);
    Instrument comboInstrument = RolloverPanel.settings().instrumentFactory.createCombo(content, def);
    comboInstrument.getQuotes().waitForData(
        RolloverPanel.getPriceTypeOf(owner.owner), 4000, new SendComboOrderTask(this, comboInstrument));
  }

  public void rejected() {
    StringUtils.log("RolloverOptionsContentPanel.SmartComboECPostProcessor: rejected() called for comboKey=" + comboKey);
  }
}
