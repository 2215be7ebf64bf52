/*
 * Runnable that refreshes the view of the rollover tab's activity manager each time it runs.
 */
package feature.optionhedger.rollover;

class RefreshContentTask implements Runnable {
  final RolloverOptionsTab module;

  RefreshContentTask(RolloverOptionsTab module) {
    this.module = module;
  }

  public void run() {
    RolloverOptionsTab.activityManagerOf(module).getView().refresh();
  }
}
