package talrenex;

public class ExecSortKey {
}
