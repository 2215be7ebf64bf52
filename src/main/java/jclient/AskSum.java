package jclient;

import jtable.layout.RowValue;

public class AskSum extends RowValue {
}
