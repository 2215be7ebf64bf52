/*
 * A class whose only member is an explicit no-argument constructor that does nothing.
 */
package jclient;

import jsecdef.SecDefContext;

public class ResultsTable {

    public ResultsTable() {
    }

}
