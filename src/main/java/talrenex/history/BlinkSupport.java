package talrenex.history;

public class BlinkSupport {
}
