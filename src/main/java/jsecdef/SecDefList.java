package jsecdef;

/** Security definitions. */
public class SecDefList extends ContractDefList {
    private static final long serialVersionUID = 1L;
}
