package feature.fx.cell;

import jutils.BackgroundThread;

/** Asks the manager for a repaint pass of its cells at a fixed rate until interrupted; the passes drive the fades. */
public class RepaintThread
  extends BackgroundThread
{
  private static final long PASS_MILLIS = 100;
  final CellDragTransferable owner;

  RepaintThread(CellDragTransferable owner, String name)
  {
    super(name);
    this.owner = owner;
  }

  public void run()
  {
    try {
      while (!isInterrupted()) {
        Thread.sleep(PASS_MILLIS);
        CellDragTransferable.accessScheduleRepaint(owner);
      }
    }
    catch (InterruptedException e) {
      // stopRepaintThread ends the passes
    }
  }
}
