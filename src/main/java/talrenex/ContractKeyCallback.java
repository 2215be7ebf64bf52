package talrenex;

public class ContractKeyCallback {
}
