package jsecdef;

public class ContractList {
}
