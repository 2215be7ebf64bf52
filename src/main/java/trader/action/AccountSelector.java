package trader.action;

public class AccountSelector {
}
