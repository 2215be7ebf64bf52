package generictick;

public class AbstractGenericTickTag {
    public static class OverrideValidityCheck {
    }
}
