package jfix;

import feature.clearing.OrderRouter;

/** What the FIX side trades: an order (jclient.Order, through ClientOrder) is one; the transponder filters read it. */
public class FixEntity extends OrderRouter {
}
