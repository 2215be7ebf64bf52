package feature.fx.cell;

/** Told when the data shown by a cell changed. */
public interface ModelUpdateListener
{
  void modelUpdated();
}
