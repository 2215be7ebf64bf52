package scanner;

public class ScanParams
{
    private final Definition definition = new Definition();

    /** What the scan looks for: its scan type. */
    public Definition getDefinition()
    {
        return definition;
    }

    public static class Definition
    {
        private ScanType type;

        /** The scan type; null until one is chosen. */
        public ScanType getType()
        {
            return type;
        }
    }
}
