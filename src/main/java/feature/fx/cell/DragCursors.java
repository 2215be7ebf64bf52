package feature.fx.cell;

import java.awt.Cursor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragSource;

/** The cursor shown while a cell is dragged with the given action. */
public class DragCursors
{
  public static Cursor forAction(int action)
  {
    if ((action & DnDConstants.ACTION_MOVE) != 0)
      return DragSource.DefaultMoveDrop;
    if ((action & DnDConstants.ACTION_COPY) != 0)
      return DragSource.DefaultCopyDrop;
    return DragSource.DefaultMoveNoDrop;
  }
}
