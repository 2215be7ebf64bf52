package feature.fx.cell;

/** Picks the FX cell a dropped pair goes to. */
public interface CellFilter
{
  boolean accept(FxCell cell);
}
