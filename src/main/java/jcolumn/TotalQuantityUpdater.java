package jcolumn;

import jclient.ConfirmListener;
import jclient.Order;

class TotalQuantityUpdater
  implements ConfirmListener
{
  final Order target;
  final int index;
  final TotalQuantityColumn column;
  
  TotalQuantityUpdater(TotalQuantityColumn column, Order paramOrder, int paramInt)
  {
    this.column = column;
    this.target = paramOrder;
    this.index = paramInt;
  }
  
  public void onConfirm(boolean paramBoolean)
  {
    // The quantity at the stored index is applied only on confirmation; declining does nothing.
    if (paramBoolean) {
      this.target.applyQuantity(this.index);
    }
  }
}
