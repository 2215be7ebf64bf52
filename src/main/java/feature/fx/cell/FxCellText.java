package feature.fx.cell;

public class FxCellText
{
}
