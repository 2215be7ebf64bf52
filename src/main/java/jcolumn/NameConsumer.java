/*
 * Single-method callback that receives a name string.
 */
package jcolumn;

public abstract interface NameConsumer
{
  public abstract void accept(String name);
}
