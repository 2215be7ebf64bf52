package generictick;

public class AbstractGenericTickTag {
    /** Whether a validity check may be skipped; NONE keeps every check. */
    public static enum OverrideValidityCheck {
        NONE
    }
}
