package jsecdef;

public class ContractDetails {
}
