package solleza;

public interface IHmdsDataClient {
  public static class DelayedState {
  }
}
