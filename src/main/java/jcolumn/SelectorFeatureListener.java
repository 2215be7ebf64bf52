/*
 * Waits for the first feature change on the selector, then hands the rest of the work to a delayed
 * SelectorPostRunnable.
 */
package jcolumn;

import feature.selector.FeatureChangeEvent;
import feature.selector.FeatureListener;

import obtator.jutils.thread.DelayedRunner;

class SelectorFeatureListener
  implements FeatureListener
{
  final SelectorOkHandler owner;
  
  SelectorFeatureListener(SelectorOkHandler owner)
  {
    this.owner = owner;
  }
  
  public void featureChanged(FeatureChangeEvent event)
  {
    // Removing itself first means later feature changes do not schedule the post step again.
    SelectorOkHandler.getSelector(this.owner).removeListener(this);
    DelayedRunner.runLater(600, new SelectorPostRunnable(this));
  }
}
