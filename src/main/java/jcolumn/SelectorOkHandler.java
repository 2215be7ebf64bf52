/*
 * Handles OK on a feature dialog. Without createNew, it records the column's feature name and runs
 * the callback at once. With createNew, it opens the selector on the feature and leaves the
 * recording and callback to SelectorFeatureListener and SelectorPostRunnable, which reach the
 * selector, list and callback through the static accessors here.
 */
package jcolumn;

import feature.selector.Feature;
import feature.selector.FeatureHandler;
import feature.selector.FeatureRule;
import feature.selector.menu.DialogListener;

import java.util.List;

import jutils.StringUtils;

class SelectorOkHandler
  implements DialogListener
{
  private final FeatureHandler selector;
  private final boolean createNew;
  private final Runnable callback;
  private final List list;
  private final Feature feature;
  private final FeatureRule filter;
  final Column column;
  
  public SelectorOkHandler(Column column, FeatureHandler selector, FeatureRule filter, Feature feature, boolean createNew, Runnable callback, List list)
  {
    this.column = column;
    this.selector = selector;
    this.createNew = createNew;
    this.callback = callback;
    this.list = list;
    this.feature = feature;
    this.filter = filter;
  }
  
  public void onOK()
  {
    if (this.createNew)
    {
      // The listener is registered before the selector opens and the feature is selected, so the
      // change this causes is seen by the listener.
      this.selector.addListener(this.filter, new SelectorFeatureListener(this));
      if (!this.selector.isShowing())
      {
        this.selector.open();
      }
      this.feature.setSelected(true);
      this.selector.toFront();
      // Returns without running the callback; the delayed post step runs it after the feature
      // change.
      return;
    }
    String str = this.column.getFeatureName();
    // An empty feature name adds nothing to the list, but the callback still runs.
    if (StringUtils.isNotEmpty(str)) {
      this.list.add(str);
    }
    this.callback.run();
  }
  
  public void onCancel() {}
  
  /**
   * Static accessors let the listener and post step in this package read the private fields.
   */
  static FeatureHandler getSelector(SelectorOkHandler handler)
  {
    return handler.selector;
  }
  
  static List getList(SelectorOkHandler handler)
  {
    return handler.list;
  }
  
  static Runnable getCallback(SelectorOkHandler handler)
  {
    return handler.callback;
  }
}
