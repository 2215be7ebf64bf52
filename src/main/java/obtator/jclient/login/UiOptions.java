package obtator.jclient.login;

/**
 * The user interface options the login grants a user, one letter each; option R is paid news.
 */
public class UiOptions {
    private final String letters;

    public UiOptions(String letters) {
        this.letters = letters;
    }

    public boolean isUiOptionR() {
        return letters.indexOf('R') >= 0;
    }
}
