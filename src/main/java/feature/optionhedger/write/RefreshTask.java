/*
 * Runnable that reapplies the panel's symbol filter text to the option table, rebuilding the shown
 * rows when the filter changed.
 */
package feature.optionhedger.write;

class RefreshTask
  implements Runnable
{
  final WriteOptionsPanel owner;

  RefreshTask(WriteOptionsPanel owner)
  {
    this.owner = owner;
  }

  public void run()
  {
    WriteOptionsPanel.getOptionTable(owner).applyFilter(WriteOptionsPanel.getSymbolFilter(owner).getText());
  }
}
