package jclient;

import javax.swing.JFrame;
import trader.order.TradeAction;

public class PositionCloser {

}
