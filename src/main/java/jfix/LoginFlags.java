package jfix;

/** What the login told about the user's clearing. */
public class LoginFlags {
    private boolean multiClearing;
    private boolean crossClearing;

    public boolean isMultiClearing() {
        return multiClearing;
    }

    public boolean isCrossClearing() {
        return crossClearing;
    }
}
