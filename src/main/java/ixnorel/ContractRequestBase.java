package ixnorel;

public class ContractRequestBase {
	public ContractRequestBase(HistoryStore connection, ChainTableHolder builtFlags) {
	}
}
