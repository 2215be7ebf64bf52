package com.ib.chart.gui;

import solleza.settings.BarSettings;
import solleza.settings.TimePeriod;

import jclient.Contract2;

/**
 * Access to the quotes, time period and bar settings of a chart.
 */

public interface ChartController {

   /**
    * @return a {@link Contract2} object which identifies the chart
    */
   Contract2 getQuote();

   /**
    * @return true if a chart model is assigned, else false
    */
   boolean isLoaded();

   /**
    * @return true if the compare option is currently enabled
    */
   boolean isCompareEnabled();

   /** 
    * Replaces the current symbol with a new one.
    * @param current
    * @param replacement
    */
   void replaceQuote(Contract2 current, Contract2 replacement);

   /**
    * Adds a new symbol to the model.
    * @param quote
    */
   void addQuote(Contract2 quote);

   /**
    * Sets the time period.
    * @param period
    */
   void setTimePeriod(TimePeriod period);

   /**
    * Sets the bar settings.
    * @param bar
    */
   void setBarSettings(BarSettings bar);

   /**
    * Sets the time period and the bar settings together.
    * @param period
    * @param bar
    */
   void setPeriodAndSettings(TimePeriod period, BarSettings bar);

   /**
    * @param quote
    * @return true if the model already contains the given symbol
    */
   boolean containsQuote(Contract2 quote);

}
