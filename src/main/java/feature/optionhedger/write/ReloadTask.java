/*
 * Runnable that starts a load on the panel, passing false where SelectAllListener passes true.
 */
package feature.optionhedger.write;

class ReloadTask
  implements Runnable
{
  final WriteOptionsPanel owner;

  ReloadTask(WriteOptionsPanel owner)
  {
    this.owner = owner;
  }

  public void run()
  {
    WriteOptionsPanel.startLoadFor(owner, false);
  }
}
