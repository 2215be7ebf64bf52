package jsecdef;

public class ContractDefList {
}
