package trader.common;

public interface ContractVisitor {
}
