package solleza.settings;

/**
 * The prices a graph compares: the default is the graph's own price.
 */
public enum PriceTypes
{
  DEFAULT
}
