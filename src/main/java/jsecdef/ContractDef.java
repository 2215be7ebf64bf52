package jsecdef;

public class ContractDef {
}
