package obtator.veldaren;

/** The title of a dialog: the title alone. */
public class DialogTitle extends TitleParts {
    public DialogTitle(String title) {
        super("", title, "");
    }
}
