package jfix;

import jclient.Order;

public class FixEntity extends Order {
}
