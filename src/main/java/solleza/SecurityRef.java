/*
 * Gives chart code one security's shared services (market client, order manager, history data,
 * indicator descriptor, settings, store factory), a way to submit a request list tagged with a
 * type char and listener, and activity and connection checks.
 */
package solleza;

import solleza.indicator.ArIndicatorDescriptor;

import java.util.List;

import jclient.MarketClient;

import rallero.RequestListener;

import belvalio.Settings;

import trader.order.OrderManager;

import cybezo.HistoryData;

import ixnorel.StoreFactory;

public interface SecurityRef{

  public MarketClient getMarketClient();

  public OrderManager getOrderManager();

  public HistoryData getHistoryData();

  public void submitRequest(List requests, char requestType, RequestListener requestListener);

  public boolean isActive();

  public ArIndicatorDescriptor getIndicatorDescriptor();

  public Settings getSettings();

  public StoreFactory getExtension();

  public boolean isConnected();
}
