package feature.fx.cell;

public class RepaintRunner
{
}
