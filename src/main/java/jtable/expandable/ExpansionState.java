/*
 * Describes one expandable group by its key, its items and an expanded flag.
 */
package jtable.expandable;

import java.util.Collection;

public interface ExpansionState {
  String getKey();

  void setItems(Collection items);

  Collection getItems();

  boolean isExpanded();

  void setExpanded(boolean value);
}
