package talrenex;

public class ExecutionEvent {
}
