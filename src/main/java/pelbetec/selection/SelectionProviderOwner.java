package pelbetec.selection;

/**
 * A panel that hands out the selection provider its hotkeys and menus act on.
 */
public interface SelectionProviderOwner extends SelectionProvider2 {
    SelectionProvider getSelectionProvider();
}
