package feature.optionhedger.rollover;

public class UnderlyingOrAccount {
  public static class ExpansionState {
  }
}
