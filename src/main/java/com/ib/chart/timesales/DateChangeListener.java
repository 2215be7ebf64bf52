/*
 * Reacts to a date picker action by reading the picker's calendar, passing its time in
 * milliseconds to the controller's setDate, and then applying the same calendar to the controller.
 */
package com.ib.chart.timesales;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import feature.date.DatePicker;
import jutils.TwsCalendar;

class DateChangeListener
  implements ActionListener
{
  final DatePicker picker;
  final TimeSalesController controller;
  
  DateChangeListener(TimeSalesController controller, DatePicker picker)
  {
    this.controller = controller;
    this.picker = picker;
  }
  
  public void actionPerformed(ActionEvent e)
  {
    TwsCalendar cal = picker.getCalendar();
    long time = cal.getTimeInMillis();
    
    controller.setDate(time);
    TimeSalesController.applyCalendar(controller, cal);
  }
}
