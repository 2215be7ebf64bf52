package jclient;

import jtable.layout.RowValue;

public class LastSum extends RowValue {
}
