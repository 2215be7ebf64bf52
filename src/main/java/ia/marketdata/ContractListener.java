package ia.marketdata;

public interface ContractListener {
}
