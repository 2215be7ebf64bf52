package feature.fx.cell;

public class FallbackCellFilter implements CellFilter
{
}
