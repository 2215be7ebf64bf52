package trader.common;

public class ContractGroup {
}
