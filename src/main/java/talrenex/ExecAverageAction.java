/*
 * A named action that, when performed, asks its execution owner to run its averaging step.
 */
package talrenex;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;

class ExecAverageAction extends BaseAction {
  final ExecOwner owner;

  ExecAverageAction(ExecOwner execOwner, String name) {
    super(name);
    owner = execOwner;
  }

  @Override
  public void perform(ActionEvent e) {
    owner.onAverage();
  }
}
