package feature.fx;

/** The model of an FX panel: the saved contents of its cells, in order. */
public class FxPanelModel
{
  private final ArCellLoader cellLoaders;

  public FxPanelModel(ArCellLoader cellLoaders)
  {
    this.cellLoaders = cellLoaders;
  }

  public ArCellLoader getCellLoaders()
  {
    return cellLoaders;
  }
}
