package jclient;

import jtable.layout.RowValue;

public class BidSum extends RowValue {
}
