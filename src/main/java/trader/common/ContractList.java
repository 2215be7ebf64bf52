package trader.common;

public class ContractList {
}
