package cybezo;

public class ContractDetailsCallback {
}
