/*
 * Receives events from a data client: session start and exit, connection loss and reconnection,
 * ticker or result-set replies and errors tied to a QueryRequest, free-form messages and query
 * completion. It also reports its request id, session id, connection status and delayed state.
 */
package solleza;

import solleza.misc.ConnectionStatus;
import solleza.xml.QueryError;
import solleza.xml.QueryRequest;
import solleza.xml.ResultSet;
import solleza.xml.ResultSetTickerId;

import rallero.RequestListener;

public interface HmdsDataListener extends RequestListener{

  void onStart();

  boolean isReady();

  void onExitSession();

  void onConnectionLost();

  void onReconnect();

  void onTickerResult(QueryRequest request, ResultSetTickerId resultSetTickerId);

  void onResultSet(QueryRequest request, ResultSet resultSet);

  void onQueryError(QueryRequest request, QueryError queryError);

  void onRequestError(QueryRequest request, QueryError queryError);

  void onMessage(String severity, String message);

  int getRequestId();

  String getSessionId();

  void onQueryComplete();

  ConnectionStatus getStatus();

  IHmdsDataClient.DelayedState getDelayedState();

  boolean isDelayed();
}
