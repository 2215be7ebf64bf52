package trader.common;

public class ContractFormat {
}
