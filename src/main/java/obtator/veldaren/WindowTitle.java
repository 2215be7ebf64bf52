package obtator.veldaren;

/** The title of a window, in parts. */
public class WindowTitle extends TitleParts {
    public WindowTitle(String prefix, String title, String suffix) {
        super(prefix, title, suffix);
    }
}
