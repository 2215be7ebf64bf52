/*
 * A Runnable that, when run, fetches the controller's model and calls its reset.
 */
package com.ib.chart.timesales;

class ResetTask
  implements Runnable
{
  final TimeSalesController controller;
  
  ResetTask(TimeSalesController controller)
  {
    this.controller = controller;
  }
  
  public void run() {
    TimeSalesController.getModel(controller).reset();
  }
}
