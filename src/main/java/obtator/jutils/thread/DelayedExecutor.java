package obtator.jutils.thread;

public class DelayedExecutor {
}
