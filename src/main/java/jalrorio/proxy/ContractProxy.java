package jalrorio.proxy;

public class ContractProxy {
    public ContractProxy(Object arg0) {
    }
}
