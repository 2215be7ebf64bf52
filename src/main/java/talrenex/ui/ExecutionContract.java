package talrenex.ui;

public class ExecutionContract {
}
