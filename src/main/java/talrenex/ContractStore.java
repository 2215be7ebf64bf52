package talrenex;

public class ContractStore {
}
