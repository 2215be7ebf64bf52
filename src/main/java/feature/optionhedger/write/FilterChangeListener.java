/*
 * Filter listener that refreshes the owning panel through WriteOptionsPanel.refreshFor each time
 * the filter changes.
 */
package feature.optionhedger.write;

import trader.common.qfilter.FilterListener;
import trader.common.qfilter.FilterEvent;

class FilterChangeListener
  implements FilterListener
{
  final WriteOptionsPanel owner;

  FilterChangeListener(WriteOptionsPanel owner)
  {
    this.owner = owner;
  }

  public void filterChanged(FilterEvent event) {
    WriteOptionsPanel.refreshFor(owner);
  }
}
