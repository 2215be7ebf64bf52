package jbasket;

import jclient.Order;

public class EfpOrder extends Order {
}
