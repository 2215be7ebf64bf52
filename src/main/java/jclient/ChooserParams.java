/*
 * Exposes a single String value, source, through a read-only getter.
 */
package jclient;

public class ChooserParams {

    private String source;

    public String getSource() {
        return source;
    }
}
