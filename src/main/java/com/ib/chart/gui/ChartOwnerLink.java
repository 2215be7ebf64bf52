/*
 * Keeps the chart panel it serves as a subscription listener.
 */
package com.ib.chart.gui;

import jclient.SubscriptionListener;

class ChartOwnerLink implements SubscriptionListener {
   final ChartPanel3 owner;

   ChartOwnerLink(ChartPanel3 owner) {
      this.owner = owner;
   }
}
