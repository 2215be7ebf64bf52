/*
 * Ordered list of Layout objects, stored through the XML list interface with Layout as its item
 * type. initLayouts must run once the list is loaded: it adds a default layout when the list is
 * empty, initializes each layout and, when a foreign layout exists but no merged one, adds a
 * merged layout built from the foreign one. Layouts added through addLayout are announced to the
 * registered LayoutConsumer listeners; plain Vector additions, including those made in
 * initLayouts, are not.
 */
package jcolumn;

import java.util.Set;
import java.util.Vector;

import jclient.AppContext;

import jxmlable.DontObfuscate;
import jxmlable.ListOfXmlables;

public class ArLayout extends Vector
    implements ListOfXmlables, DontObfuscate {

  /**
   * Transient, so the listeners are not part of the serialized list.
   */
  transient private Set listeners = new jutils.ListenerSet();

  public Class getItemClass() {
    return Layout.class;
  }

  public String getListName() {
    return null;
  }

  public void initLayouts(AppContext ac) {
    if (size() == 0) {
      add(LayoutPreset.DEFAULT.create());
    }

    for (int i = 0; i < size(); i++)
      getLayout(i).init(ac);

    // An existing merged layout stops here, so repeated calls do not add a second one; without a
    // foreign layout there is nothing to merge.
    if (hasLayout(LayoutPreset.MERGED.getName()))
      return;

    if (!hasLayout(LayoutPreset.FOREIGN.getName()))
      return;

    Layout foreignLayout = findLayout(LayoutPreset.FOREIGN.getName());
    Layout mergedLayout = LayoutPreset.MERGED.create();
    mergedLayout.merge(foreignLayout);
    add(mergedLayout);
  }

  public void refreshLayouts() {
    for (int i = 0; i < size(); i++) {
      getLayout(i).refresh();
    }
  }

  public Layout getLayout(int index) {
    return (Layout) get(index);
  }

  public boolean hasLayout(String name) {
    for (int i = 0; i < size(); i++) {
      Layout layout = getLayout(i);
      if (layout.getName().equals(name))
        return true;
    }
    return false;
  }

  /**
   * Linear search that returns the first layout with an equal name, or null when none matches.
   */
  public Layout findLayout(String name) {
    Layout found = null;
    for (int i = 0; i < size(); i++) {
      Layout layout = getLayout(i);
      if (layout.getName().equals(name)) {
        found = layout;
        break;
      }
    }
    return found;
  }

  public void updateLayouts() {
    for (Layout layout : (Iterable<Layout>) this) {
      layout.update();
    }
  }


  public void addListener(LayoutConsumer lc) {
    listeners.add(lc);
  }

  public void removeListener(LayoutConsumer lc) {
    listeners.remove(lc);
  }

  public void dumpLayouts(obtator.jutils.Logger logger) {
    logger.log("---------- Layouts ----------------------");
    for (int i = 0; i < size(); i++) {
      Layout layout = getLayout(i);
      layout.dump(logger);
    }
  }

  private void notifyListeners(Layout layout) {
    for (LayoutConsumer lc : (Set<LayoutConsumer>) listeners) {
      lc.applyTo(layout);
    }
  }

  public void addLayout(Layout layout) {
    add(layout);
    notifyListeners(layout);
  }

  /** Writes the layouts to the logger (dumpLayouts). */
  public void dump(obtator.jutils.Logger logger) {
    dumpLayouts(logger);
  }
}
