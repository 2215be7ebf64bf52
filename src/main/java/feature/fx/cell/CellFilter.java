package feature.fx.cell;

public interface CellFilter
{
}
