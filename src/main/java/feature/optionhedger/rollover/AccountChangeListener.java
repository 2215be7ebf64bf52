/*
 * Refreshes the rollover panel whenever the account changes, by queuing the panel's refresh task
 * through StringUtils.invokeLater instead of running it inside the callback.
 */
package feature.optionhedger.rollover;

import jalrotor.AccountData;
import jalrotor.AccountListenerAdapter;

import jutils.StringUtils;

class AccountChangeListener extends AccountListenerAdapter {
  final RolloverPanel panel;

  AccountChangeListener(RolloverPanel panel) {
    this.panel = panel;
  }

  @Override
  public void onAccountChanged(AccountData accountData) {
    StringUtils.invokeLater(RolloverPanel.getRefreshTask(panel));
  }
}
