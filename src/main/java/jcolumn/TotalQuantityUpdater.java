package jcolumn;

import jclient.ConfirmListener;
import jclient.Order;

class TotalQuantityUpdater
  implements ConfirmListener
{
  final Order target;
  final int index;
  final TotalQuantityColumn column;
  
  TotalQuantityUpdater(TotalQuantityColumn column, Order target, int newSize)
  {
    this.column = column;
    this.target = target;
    this.index = newSize;
  }
  
  public void onConfirm(boolean confirmed)
  {
    // The stored new size is applied only on confirmation; declining does nothing.
    if (confirmed) {
      this.target.applyQuantity(this.index);
    }
  }
}
