package jtable.layout;

import jclient.DataRow;

public interface LayoutFilter {
    boolean accept(DataRow row);
}
