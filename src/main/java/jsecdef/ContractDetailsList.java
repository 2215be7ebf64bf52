package jsecdef;

public class ContractDetailsList {
}
