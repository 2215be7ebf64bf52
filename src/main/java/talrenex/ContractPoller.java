package talrenex;

public class ContractPoller {
}
