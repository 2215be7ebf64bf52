package feature.fx.cell;

/**
 * Used when no cell is free: the selected cell may take the dropped pair, replacing its own once
 * the user confirms.
 */
public class FallbackCellFilter implements CellFilter
{
  public boolean accept(FxCell cell)
  {
    return cell.isSelected();
  }
}
