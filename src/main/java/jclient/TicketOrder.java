package jclient;

import jutils.Message;

public class TicketOrder extends Message {
}
