package jclient;

import jtable.layout.RowValue;

public class LowSum extends RowValue {
}
