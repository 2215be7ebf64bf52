/*
 * Holds a single Class reference, title, that callers read through getTitle.
 */
package jclient;

public class ChartFactory {

    private Class title;

    public Class getTitle() {
        return title;
    }
}
