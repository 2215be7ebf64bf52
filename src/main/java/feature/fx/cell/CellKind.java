package feature.fx.cell;

public class CellKind
{
}
