package jclient;

/** The session's column layout tools: the main window's layout editor. */
public class LayoutSupport {

    public LayoutEditor getEditor() {
        return AppContext.getMainFrame().getLayoutManager();
    }
}
