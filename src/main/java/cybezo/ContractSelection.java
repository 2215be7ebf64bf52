package cybezo;

public class ContractSelection {
}
