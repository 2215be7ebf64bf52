package jsecdef;

public class SecDef extends ContractDetailsList {
}
