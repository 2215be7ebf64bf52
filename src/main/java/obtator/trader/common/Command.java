package obtator.trader.common;

/**
 * A step of work that can be run.
 */
public interface Command {
    void execute();
}
