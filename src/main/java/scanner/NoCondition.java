package scanner;

/**
 * The scan condition that is never met.
 */
class NoCondition implements ScanCondition
{
    /**
     * @see scanner.ScanCondition#isMet()
     */
    public boolean isMet()
    {
        // Always false; it is shared as ScanCondition.ALWAYS_FALSE.
        return false;
    }
}
