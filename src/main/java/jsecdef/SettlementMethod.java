package jsecdef;

public enum SettlementMethod {
}
