/*
 * Nests an enum with two states, SUPPORTED and NOT_SUPPORTED, for whether delayed data is
 * supported.
 */
package solleza;

public interface IHmdsDataClient {
  public static enum DelayedState {
    SUPPORTED, NOT_SUPPORTED
  }
}
