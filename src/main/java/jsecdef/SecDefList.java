package jsecdef;

public class SecDefList extends ContractDefList {
}
