package feature.ui;

/** The kind of a tagged panel, which decides its frame. */
public class PanelKind {
    public static final PanelKind DEFAULT = new PanelKind();
}
