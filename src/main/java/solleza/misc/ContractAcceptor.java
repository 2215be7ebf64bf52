package solleza.misc;

/**
 * A chart that a contract can be dropped on: the add/replace dialog lists them. Whether it can
 * take one more contract beside the ones it shows decides if "add" is offered.
 */
public interface ContractAcceptor {

    boolean supportsAdd();
}
