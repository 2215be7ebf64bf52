package veldaren.plaf;

/** Retries attaching the root pane UI to its window once the root pane has its parent. */
public class InstallListenersTask implements Runnable
{
  final JtsRootPaneUI ui;

  InstallListenersTask(JtsRootPaneUI ui)
  {
    this.ui = ui;
  }

  public void run()
  {
    JtsRootPaneUI.tryAttach(ui);
  }
}
