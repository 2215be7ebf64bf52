package feature.fx.cell;

public class ChainTableHolder
{
}
