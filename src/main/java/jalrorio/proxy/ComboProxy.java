package jalrorio.proxy;

/**
 * The contract proxy of a combination being built: it receives the contracts the combination's
 * lookups find for its owner window.
 */
public abstract class ComboProxy extends ContractProxy {
    public ComboProxy(Object owner) {
        super(owner);
    }
}
