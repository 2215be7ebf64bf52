/*
 * Account listener that, on each account change, passes the panel's refresh task to
 * StringUtils.runLater rather than running it directly.
 */
package feature.optionhedger.write;

import jalrotor.AccountData;
import jalrotor.AccountListenerAdapter;

import jutils.StringUtils;

class ErrorDialogHandler extends AccountListenerAdapter
{
  final WriteOptionsPanel owner;

  ErrorDialogHandler(WriteOptionsPanel owner)
  {
    this.owner = owner;
  }

  @Override
  public void onAccountChanged(AccountData data) {
    StringUtils.runLater(WriteOptionsPanel.getRefreshTask(owner));
  }
}
