package com.ib.chart.gui;

import solleza.settings.BarSize;
import solleza.settings.DisplaySettings;
import solleza.settings.TimePeriod;

import jclient.Contract2;

/**
 * Access to the contract, time period and display settings of a chart.
 */

public interface ChartController {

   /**
    * @return a {@link Contract2} object which identifies the chart
    */
   Contract2 getCurrentContract();

   /**
    * @return true if the chart has settings of its own for its contract, else false
    */
   boolean hasChartSettings();

   /**
    * @return true if the user may replace the chart's contract
    */
   boolean canChangeContract();

   /** 
    * Replaces the current symbol with a new one.
    * @param current
    * @param replacement
    */
   void replaceContract(Contract2 current, Contract2 replacement);

   /**
    * Shows a new contract in the chart.
    * @param quote
    */
   void setContract(Contract2 quote);

   /**
    * Sets the time period and the display settings together.
    * @param period
    * @param settings
    */
   void onPeriodSettingsChanged(TimePeriod period, DisplaySettings settings);

   /**
    * Sets the display settings.
    * @param settings
    */
   void onSettingsChanged(DisplaySettings settings);

   /**
    * Applies a time period and bar size chosen together.
    */
   void apply(TimePeriod period, BarSize barSize);

   /** What applies a period with its bar size: the controller. */
   default ChartController getPeriodHandler() {
      return this;
   }

   /** What takes a new bar size in seconds: the controller. */
   default ChartController getBarSizeHandler() {
      return this;
   }

   /** The chart's data takes bars of the seconds given. */
   void setBarSizeSeconds(long seconds);

}
