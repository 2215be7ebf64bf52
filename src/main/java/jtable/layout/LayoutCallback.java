/*
 * Receives one data row of a table at a time.
 */
package jtable.layout;

import jclient.DataRow;

public interface LayoutCallback {
    void handle(DataRow row);
}
