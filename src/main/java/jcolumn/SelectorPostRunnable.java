/*
 * Finishes a createNew selection after the delay. It reads the column's feature name at run time,
 * adds it to the handler's list when it is not empty, and then always runs the handler's callback.
 */
package jcolumn;

import jutils.StringUtils;

class SelectorPostRunnable
  implements Runnable
{
  final SelectorFeatureListener owner;
  
  SelectorPostRunnable(SelectorFeatureListener owner)
  {
    this.owner = owner;
  }
  
  public void run()
  {
    String str = this.owner.owner.column.getFeatureName();
    if (StringUtils.isNotEmpty(str)) {
      SelectorOkHandler.getList(this.owner.owner).add(str);
    }
    SelectorOkHandler.getCallback(this.owner.owner).run();
  }
}
