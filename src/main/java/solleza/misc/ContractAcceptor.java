package solleza.misc;

public class ContractAcceptor {
}
