package talrenex;

public class ContractUpdateTask {
}
