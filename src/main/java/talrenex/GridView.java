package talrenex;

public class GridView implements ExecTable {
    public GridView(ContractPoller poller) {
    }
}
