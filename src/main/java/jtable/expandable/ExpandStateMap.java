/*
 * Raw HashMap of expansion flags keyed by row key. The Object overload of put casts to the typed
 * put, so a non-String key or non-Boolean value throws ClassCastException.
 */
package jtable.expandable;

import java.util.HashMap;

class ExpandStateMap extends HashMap {
  final ExpandableController owner;

  ExpandStateMap(final ExpandableController owner) {
    super();
    this.owner = owner;
  }
  public Boolean put(final String key, final Boolean value) {
    return ((Boolean)super.put(key, value));
  }

  @Override
  public Object put(final Object key, final Object value) {
    return put((String)key, (Boolean)value);
  }
}
