/*
 * Holds one shared GraphType per chart role, each told apart only by its key string.
 * GraphType.getIdKeys joins a code and that key with a semicolon, so code X under PAIRED_PRIMARY
 * gives the id key "X;pairedPrimary".
 */
package solleza.settings;

/**
 * The graph types of chart settings.
 */
public class GraphTypes
{
  /**
   * Two constants with the same key would give their graphs identical id keys.
   */
  public static final GraphType DEFAULT = new GraphType("default");
  public static final GraphType ALL_HOURS = new GraphType("allHours");
  public static final GraphType EXCLUSIVE_PRIMARY = new GraphType("exclusivePrimary");
  public static final GraphType EXCLUSIVE_SECONDARY = new GraphType("exclusiveSecondary");
  public static final GraphType PAIRED_PRIMARY = new GraphType("pairedPrimary");
  public static final GraphType PAIRED_SECONDARY = new GraphType("pairedSecondary");
  public static final GraphType LINKED_PRIMARY = new GraphType("linkedPrimary");
  public static final GraphType LINKED_SECONDARY = new GraphType("linkedSecondary");
  public static final GraphType INDEX = new GraphType("index");
  public static final GraphType VOLATILITY_COMPANION = new GraphType("volatilityCompanion");
}
