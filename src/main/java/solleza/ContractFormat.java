package solleza;

public class ContractFormat {
}
