package talrenex;

public class ExecClearingListener {
}
