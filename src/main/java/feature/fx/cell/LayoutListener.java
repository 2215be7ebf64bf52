package feature.fx.cell;

/** Told when the selected (or highlighted) cell changes. */
public interface LayoutListener
{
  void cellChanged(FxCell oldCell, FxCell newCell);
}
