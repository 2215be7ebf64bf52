/*
 * Receives the reply to a combo security-definition request and turns an accepted definition into
 * a combo instrument for a rollover options table. process builds the instrument with the shared
 * instrument factory and registers it with the owning table as pending. rejected only logs the
 * combo key, so nothing is added for that combo.
 */
package feature.optionhedger.rollover;

import jclient.Instrument;

import jalrorio.ComboDefinition;
import jalrorio.ComboSecDefListener;

import jfix.ComboKey;

import jsecdef.SecDef;

import jutils.StringUtils;

class ComboAddCallback implements ComboSecDefListener {
  final RolloverOptionsTable owner;
  final ComboKey comboKey;

  ComboAddCallback(RolloverOptionsTable owner, ComboKey comboKey) {
    this.owner = owner;
    this.comboKey = comboKey;
  }

  public void process(SecDef content, ComboDefinition def) {
    Instrument comboInstrument = RolloverOptionsTable.getSettingsShared().instrumentFactory.createCombo(content, def);
    RolloverOptionsTable.addPendingTo(owner, comboInstrument);

    RolloverOptionsTable.getPending(owner).add(comboInstrument);
  }

  public void rejected() {
    StringUtils.log("RolloverOptionsContentPanel.SmartComboECPostProcessor: rejected() called for comboKey=" + comboKey);
  }
}
