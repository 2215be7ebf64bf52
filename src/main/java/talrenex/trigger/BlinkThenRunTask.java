package talrenex.trigger;

public class BlinkThenRunTask {
}
