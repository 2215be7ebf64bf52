/*
 * A Runnable that, when run, fetches the controller's model and calls its reload.
 */
package com.ib.chart.timesales;

class ReloadTask
  implements Runnable
{
  final TimeSalesController controller;
  
  ReloadTask(TimeSalesController controller)
  {
    this.controller = controller;
  }
  
  public void run() {
    TimeSalesController.getModel(controller).reload();
  }
}
