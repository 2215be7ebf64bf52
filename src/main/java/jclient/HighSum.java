package jclient;

import jtable.layout.RowValue;

public class HighSum extends RowValue {
}
