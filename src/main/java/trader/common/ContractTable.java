package trader.common;

public class ContractTable {
}
