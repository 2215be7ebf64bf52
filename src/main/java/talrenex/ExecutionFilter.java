package talrenex;

public class ExecutionFilter {
}
