package feature.fx.cell;

import java.awt.Component;
import java.awt.Point;

/** Moves the drag image to the pointer, on the EDT; only when the image is shown inside a window. */
public class PlotView
  implements Runnable
{
  final CellDragTransferable owner;
  private final Point point;
  private final Component component;

  PlotView(CellDragTransferable owner, Point point, Component component)
  {
    this.owner = owner;
    this.point = point;
    this.component = component;
  }

  public void run()
  {
    if (CellDragTransferable.accessInsideWindow(owner)) {
      CellDragTransferable.accessMoveDragImage(owner, point, component);
    }
  }
}
