package scanner;

/**
 * A condition that is either met or not.
 */
public interface ScanCondition
{
    /**
     * @return boolean true when the condition is met
     */
    boolean isMet();

    /**
     * The condition that never is met.
     */
    public static final ScanCondition ALWAYS_FALSE = new NoCondition();
}
