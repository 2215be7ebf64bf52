package feature.fx.cell;

/** A switch the cell classes read; false is the normal mode. */
public class ControlFlag
{
  public static boolean set;
}
