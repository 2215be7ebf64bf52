package solleza.settings;

import belvalio.chart.TwsGraphSettings;

/**
 * The role a graph plays in a chart (main, paired, linked, exclusive, index). Its key goes into
 * the keys of the graph's settings.
 */
public class GraphType
{
  private final String key;

  public GraphType(String key)
  {
    this.key = key;
  }

  public String getKey()
  {
    return key;
  }

  /** The codes under which a graph of this type is looked up for the given code. */
  public String[] getLookupCodes(TwsGraphSettings graph, String code)
  {
    return new String[] {code};
  }

  /** The id keys of the graphs that getLookupCodes names, in the same order. */
  public String[] getIdKeys(TwsGraphSettings graph, String code)
  {
    String[] codes = getLookupCodes(graph, code);
    String[] keys = new String[codes.length];
    for (int i = 0; i < codes.length; i++)
      keys[i] = codes[i] + ";" + key;
    return keys;
  }

  @Override
  public String toString()
  {
    return key;
  }
}
