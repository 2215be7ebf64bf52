package talrenex;

public class DebounceTask {
}
