package jclient;

import jtable.layout.RowValue;

public class PositionSum extends RowValue {
}
