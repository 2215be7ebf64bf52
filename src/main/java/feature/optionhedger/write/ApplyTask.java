/*
 * Runnable that, when run, looks up the tab's activity controller and refreshes that controller's
 * view.
 */
package feature.optionhedger.write;

class ApplyTask
  implements Runnable
{
  final WriteOptionsTab controller;

  ApplyTask(WriteOptionsTab controller)
  {
    this.controller = controller;
  }

  public void run()
  {
    WriteOptionsTab.getActivityController(controller).getView().refresh();
  }
}
