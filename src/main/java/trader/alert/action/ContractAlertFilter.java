package trader.alert.action;

public class ContractAlertFilter {
}
