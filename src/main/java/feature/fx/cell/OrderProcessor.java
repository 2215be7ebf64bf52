package feature.fx.cell;

public class OrderProcessor
{
}
