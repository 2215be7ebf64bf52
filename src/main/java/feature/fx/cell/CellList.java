package feature.fx.cell;

public class CellList
{
}
