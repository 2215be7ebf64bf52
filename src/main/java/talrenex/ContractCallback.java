package talrenex;

public class ContractCallback {
}
