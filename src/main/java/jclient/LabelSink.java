/*
 * A process callback that also receives a result string.
 */
package jclient;

public interface LabelSink extends ProcessCallback {
	public void accept(String resultString);
}
