package jclient;

import feature.clearing.LayoutListener;
import jfix.FixOrder;

public class Order extends FixOrder implements LayoutListener {
}
