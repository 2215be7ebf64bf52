package feature.fx.cell;

public class QuotePanel
{
}
