package talrenex;

public class ContractRegistry {
}
