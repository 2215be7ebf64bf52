package jbasket;

import jclient.Order;

public class BasketOrder extends Order {
}
