package trader.common;

public class ContractHolder {
}
