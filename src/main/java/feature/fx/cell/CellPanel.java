package feature.fx.cell;

public class CellPanel
{
}
