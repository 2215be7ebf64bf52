package jsecdef;

public class ContractDetailsResult {
}
