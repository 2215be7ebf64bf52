package feature.fx.cell;

public class CellChangeHandler
{
}
