/*
 * Single-method contract for anything that can be asked to refresh.
 */
package solleza;

public interface Refreshable{

  public void refresh();
}
