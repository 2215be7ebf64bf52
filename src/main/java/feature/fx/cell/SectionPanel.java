package feature.fx.cell;

/** The side of a cell an order row belongs to: the listed pair or its inverse. */
public enum SectionPanel
{
  DIRECT, INVERTED
}
