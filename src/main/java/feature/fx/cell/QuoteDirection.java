package feature.fx.cell;

public enum QuoteDirection
{
}
