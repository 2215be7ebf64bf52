package veldaren;

/** A sub menu of actions whose popup starts with its own title as a header. */
public class TitledActionSubMenu extends ActionSubMenu {
    public TitledActionSubMenu(Object label) {
        super(label);
        addHeader(label);
    }
}
