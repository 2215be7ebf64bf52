package trader.common.factory;

public interface ContractTarget {
}
