package jclient;

/** An editor that ends its editing when it loses the focus (OwnerFocusListener), unless the focus stays with it. */
public class EditorPanel {
    private boolean suspended;
    private boolean popupFocus;
    private boolean childFocused;
    private boolean editing;

    static boolean isSuspended(EditorPanel panel) {
        return panel.suspended;
    }

    static boolean hasPopupFocus(EditorPanel panel) {
        return panel.popupFocus;
    }

    static boolean isChildFocused(EditorPanel panel) {
        return panel.childFocused;
    }

    static void setEditing(EditorPanel panel, boolean editing) {
        panel.editing = editing;
    }
}
