package jsecdef;

public class SecurityDefinitionList extends ContractDefList {
}
