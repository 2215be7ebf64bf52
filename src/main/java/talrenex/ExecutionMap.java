package talrenex;

public class ExecutionMap {
}
