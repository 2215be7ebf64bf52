/*
 * Runs ButtonsPanel.refresh; the ButtonsPanel constructor posts it to the event queue.
 */
package trader.common.buttons;

class RefreshTask
  implements Runnable
{
  RefreshTask(ButtonsPanel owner) {
    this.owner = owner;
  }

  final ButtonsPanel owner;
  
  public void run() {
    owner.refresh();
  }

}
