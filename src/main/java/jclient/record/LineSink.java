/*
 * Destination for text output that takes one line on each write call.
 */
package jclient.record;

public interface LineSink {
    
    void write(String line);

}
