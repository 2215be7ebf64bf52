/*
 * Takes a component and returns the component to use in its place.
 */
package jcolumn;

import java.awt.Component;

public abstract interface ComponentWrapper
{
  public abstract Component wrap(Component component);
}
