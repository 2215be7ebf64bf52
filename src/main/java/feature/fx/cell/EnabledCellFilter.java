/*
 * Accepts a cell whose entry reports isEnabled; the cell's entry must be non-null.
 */
package feature.fx.cell;

class EnabledCellFilter
  implements CellFilter
{
  public boolean accept(FxCell ptr)
  {
    return ptr.getEntry().isEnabled();
  }
}
