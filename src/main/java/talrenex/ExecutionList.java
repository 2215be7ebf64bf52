package talrenex;

public class ExecutionList {
}
