/*
 * Drives crossing of blotter orders. openCrossOrders opens up to three cross windows from a
 * selection, cascading them on screen. validateCross checks one order against the cross rules and
 * reports the first failure in an error dialog. sendCrossOrder and onCrossResponse pair each
 * submitted request with its callback through a shared map of pending requests. Both are
 * synchronized on this manager, so a response cannot be handled while the pair of requests is
 * still being registered.
 */
package feature.blotter;

import norrivio.attribs.blotter.OmsCrossType;

import java.awt.Component;
import java.awt.Point;
import java.util.concurrent.ConcurrentHashMap;

import feature.blotter.crossorder.CrossOrderWindow;

import jclient.AppContext;
import jclient.CrossResponseCallback;
import jclient.Order;
import jclient.OrderFilter;

import jfix.CrossRequest;
import jfix.FixConstants;
import jfix.FixCrossType;
import jfix.FixReader;

import pelbetec.selection.Selection;

import jibtypes.OrderKind;

import jutils.Utils;

import trader.common.tag.Tags;
import trader.tab.TraderFrame;

public class CrossOrderManager {

  /**
   * Pixel shift added to both x and y for each later window, so stacked cross windows stay visible
   * under one another.
   */
  private static final int OFFSET_STEP = 20;
  private static final int MAX_CROSS_ORDERS = 3;
  /**
   * Maps request id to the callback waiting for it; entries are removed on first response, so each
   * request id is answered at most once.
   */
  private final ConcurrentHashMap pendingRequests = new ConcurrentHashMap();

  private AppContext getClient() {
    return AppContext.getInstance();
  }

  public void openCrossOrders(TraderFrame frame, Selection[] selections, BlotterContent content) {
    int offset = 0;
    // At most three selections are considered.
    int limit = Math.min(MAX_CROSS_ORDERS, selections.length);
    for(int i = 0; i < limit; i++) {
      Selection selection = selections[i];
      if (selection.hasOrder()) {
        Order order = selection.getOrder();
        if (order.isTransmitted() && order.isCrossCandidate()) {
          if (OmsCrossType.isSupported(order)) {
            CrossOrderWindow orderWindow = new CrossOrderWindow(frame, order, content);
            offsetWindow(orderWindow, offset);
            orderWindow.setVisible(true);
          } else {
            Utils.showInfo(frame, Tags.CROSS_NOT_SUPPORTED.format(new String[] {order.getContract().getSymbol()}));
          }
        }
      }
      // The offset grows for every selection considered, including ones that open no window, so
      // the third selection's window always lands at +40,+40 even if the second was skipped.
      offset += OFFSET_STEP;
    }
    // Only the first three selections are processed; with five selections, three are handled and
    // this notice names the limit of 3.
    if(selections.length > MAX_CROSS_ORDERS) {
      Utils.showInfo(frame, Tags.CROSS_LIMIT_EXCEEDED.format(new String[] {Integer.toString(MAX_CROSS_ORDERS)}));
    }
  }
  
  private void offsetWindow(CrossOrderWindow orderWindow,  int offset) {
      Point oldLocation = orderWindow.getLocation();
      orderWindow.setLocation(new Point(oldLocation.x + offset, oldLocation.y +offset));
  }

  /**
   * Both requests carry the same callback, so it can be called once per request, up to twice in
   * total.
   */
  public synchronized void sendCrossOrder(CrossResponseCallback callback) {
    CrossRequest crossRequest1 = new CrossRequest();
    CrossRequest crossRequest2 = new CrossRequest();
    pendingRequests.put(crossRequest1.getRequestId(), callback);
    pendingRequests.put(crossRequest2.getRequestId(), callback);
    getClient().submit(crossRequest1);
    getClient().submit(crossRequest2);
  }

  /**
   * The request id is read from tag 6556 and the result from tag 37 of the incoming message.
   */
  public synchronized void onCrossResponse(FixReader fixReader) {
    int id = fixReader.getInt(6556);
    String result = fixReader.getString(37);
    // Removing rather than reading the entry means a second response for the same id finds null
    // and only logs a warning.
    CrossResponseCallback callback = (CrossResponseCallback) pendingRequests.remove(Integer.valueOf(id));
    if (callback == null) {
      Utils.warn("Cross order id duplicate responce for request " + id);
      return;
    }
    callback.onResponse(result);
  }

  public OrderFilter createSymbolFilter(String symbol) {
    return new SymbolFilter(this, symbol);
  }

  /**
   * The checks run in a fixed order and stop at the first failure, so the user sees one error at a
   * time; true means every check passed.
   */
  public boolean validateCross(Component parent, Order order, final boolean crossOnly) {
    FixCrossType crossType = order.getAttributes().getCrossType();
    if(OmsCrossType.isCrossed(crossType)) {
      Utils.showError(parent, Utils.format(Tags.ALREADY_CROSSED.text(), new String[] {"" + formatOrderId(order)} ));
      return false;
    }
    int crossId = order.getAttributes().getCrossId();
    // The cross id range check applies only to INTERNAL crosses and is skipped when crossOnly is
    // set.
    if(!crossOnly && crossType == FixCrossType.INTERNAL) {
      // Integer.MAX_VALUE is let through unchecked; any other id must lie in 0..40 inclusive, so
      // 41 or -1 fails.
      if(crossId != Integer.MAX_VALUE && (crossId < 0 || crossId > 40)) {
        Utils.showError(parent, Utils.format(Tags.INVALID_CROSS_ID.text(), new String[] {"" + crossId, "0..40"} ));
        return false;
      }
    }
    if(order.getKind() != OrderKind.STANDARD) {
      Utils.showError(parent, Utils.format(Tags.INVALID_ORDER_KIND.text(), new String[] {"" + formatOrderId(order)} ));
      return false;
    }
    // Only orders whose status code is the character '4' may be crossed.
    if(order.getStatusCode() != '4') {
      Utils.showError(parent, Utils.format(Tags.INVALID_ORDER_STATUS.text(), new String[] {"" + formatOrderId(order)} ));
      return false;
    }
    if(FixConstants.AUTO_ROUTE.equals(order.getExchange())) {
      Utils.showError(parent, Utils.format(Tags.INVALID_ROUTE.text(), new String[]{} ));
      return false;
    }
    if(!OmsCrossType.isAllowedOn(order.getContract(), order.getExchange())) {
      Utils.showError(parent, Utils.format(Tags.CROSS_NOT_SUPPORTED.text(), new String[] {order.getExchange()}));
      return false;
    }
    return true;
  }

  private String formatOrderId(Order order) {
    // Cuts the reference prefix off the order reference and puts the upper-cased order label in
    // front; with a three-character prefix, reference "ABC123" gives the label followed by "123".
    return Tags.ORDER_LABEL.text().toUpperCase() + order.getOrderRef().substring(order.getRefPrefix().length());
  }
}
