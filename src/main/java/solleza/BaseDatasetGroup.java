/*
 * Holds no state; the constructor's capacity argument is not kept.
 */
package solleza;

public class BaseDatasetGroup {
  public BaseDatasetGroup(int capacity) {
  }
}
