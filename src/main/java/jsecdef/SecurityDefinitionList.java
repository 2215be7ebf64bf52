package jsecdef;

/** Security definitions of one request. */
public class SecurityDefinitionList extends ContractDefList {
    private static final long serialVersionUID = 1L;
}
