package jsecdef;

public class ContractDefResult {
}
