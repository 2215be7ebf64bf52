package veldaren;

/** The place of one choice in a MultiChoiceMenuItem: the choice's button, moved along the row. */
public class ChoiceSlot extends MenuButton {
    public ChoiceSlot(ChoiceItem item) {
        super(item.getButton(), 0, 0);
    }
}
