/*
 * Checked exception for hotkey actions that cannot run, created through four factory methods that
 * each fix a reason message. The factories pass no HotkeyAction, so the stored action stays null.
 */
package pelbetec;

public class InsufficientDataException extends Exception {

    private final HotkeyAction hotkeyAction;

    public static InsufficientDataException contractRequired() {
        return new InsufficientDataException("contract selection is required");
    }

    public static InsufficientDataException orderRequired() {
        return new InsufficientDataException("order selection is required");
    }

    public static InsufficientDataException notAuthorised() {
        return new InsufficientDataException("not authorised");
    }

    public static InsufficientDataException notAccessible() {
        return new InsufficientDataException("feature is authorised, but it's not accessible");
    }

    private InsufficientDataException(String reason) {
        this(reason, null);
    }

    private InsufficientDataException(String reason, HotkeyAction hotkeyAction) {
        super(reason);
        this.hotkeyAction = hotkeyAction;
    }

    /**
     * In both branches a single ] closes the reason, e.g. "Not enough data to execute action,
     * reason [not authorised]"; with HotkeyAction.mode 0 a non-null action would add " class
     * [...]" after it.
     */
    public @Override String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Not enough data to execute action, reason [")
          .append(getMessage());

        String prefix = "]";
        if (HotkeyAction.mode == 0) {
            sb.append(prefix);
            prefix = (this.hotkeyAction == null) ? "" : " class [" + this.hotkeyAction.getClass() + "]";
        }

        sb.append(prefix);

        return sb.toString();
    }
}
