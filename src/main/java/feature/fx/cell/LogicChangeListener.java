package feature.fx.cell;

/** Visits the cells of a cell list. */
public interface LogicChangeListener
{
  void visit(FxCell cell);
}
