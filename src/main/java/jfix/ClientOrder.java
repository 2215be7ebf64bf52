package jfix;

import feature.clearing.OrderRouter;

public class ClientOrder extends OrderRouter {
}
