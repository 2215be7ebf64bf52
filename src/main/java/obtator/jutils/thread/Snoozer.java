package obtator.jutils.thread;

public class Snoozer {
}
