/*
 * A callback with one method, reset, which takes a single boolean flag.
 */
package feature.fx.cell;

public interface ResetListener
{
  void reset(boolean reset);
}
