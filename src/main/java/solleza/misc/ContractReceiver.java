package solleza.misc;

public class ContractReceiver extends ContractAcceptor {
}
