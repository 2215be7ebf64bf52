package feature.fx.cell;

public class OptionChainPanel
{
}
