package veldaren.plaf;

/** Applies the latest size requested while the window is resized by its border. */
public class ResizePacerTask implements Runnable
{
  final JtsRootPaneUI ui;

  ResizePacerTask(JtsRootPaneUI ui)
  {
    this.ui = ui;
  }

  public void run()
  {
    JtsRootPaneUI.applyPendingSize(ui);
  }
}
