package feature.fx.cell;

/** Whether a pair is quoted as listed or inverted. */
public enum QuoteDirection
{
  DIRECT, INVERTED
}
