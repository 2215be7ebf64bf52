package jclient;

/**
 * Single-method contract for anything that can be told to refresh.
 */
public interface Refreshable {

	public void refresh();

}
