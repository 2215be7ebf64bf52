/*
 * Holds one public, mutable DataListener field and adds no behaviour of its own.
 */
package jclient;

import trader.common.data.DataListener;

public class BaseLayoutColumn {

    public DataListener listener;

}
