package talrenex;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;

/**
 * Action that triggers the owner's averaging.
 */
class ExecAverageAction extends BaseAction {
  final ExecOwner owner;

  ExecAverageAction(ExecOwner execowner, String string) {
    super(string);
    owner = execowner;
  }

  @Override
  public void perform(ActionEvent actionevent) {
    owner.onAverage();
  }
}
