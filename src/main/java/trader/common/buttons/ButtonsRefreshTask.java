/*
 * Runnable that calls onButtonsChanged on its ButtonPanel when run.
 */
package trader.common.buttons;

class ButtonsRefreshTask
  implements Runnable
{

  ButtonsRefreshTask(ButtonPanel owner) {
    this.owner = owner;
  }

  final ButtonPanel owner;

  public void run() {
    owner.onButtonsChanged();
  }

}
