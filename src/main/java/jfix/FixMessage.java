package jfix;

import jclient.TicketOrder;

public class FixMessage extends TicketOrder {
  public FixMessage(Object feedchar) {
  }
}
