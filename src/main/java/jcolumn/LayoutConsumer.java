/*
 * Single-method callback that receives a layout to act on.
 */
package jcolumn;

public abstract interface LayoutConsumer
{
  public abstract void applyTo(Layout layout);
}
