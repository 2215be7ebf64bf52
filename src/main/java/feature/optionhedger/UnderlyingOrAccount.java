package feature.optionhedger;

public class UnderlyingOrAccount {
    public static enum ExpansionState {
    }
}
