package talrenex;

public class ExecTableColumnMgr {
}
