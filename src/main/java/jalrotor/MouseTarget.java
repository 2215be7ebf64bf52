package jalrotor;

/**
 * One entry of the account selector combo: the item it shows, what kind of entry it is, and its
 * place in the tree of accounts and models.
 */
public class MouseTarget {
    private final Object item;
    private final MultipleAcctSelectionPanel.AccountComboItemTag tag;
    private final boolean child;
    private MultipleAcctSelectionPanel.AccountComboItemChildren childrenState;
    private boolean shown = true;

    public MouseTarget(Object item, MultipleAcctSelectionPanel.AccountComboItemTag tag, boolean child,
                       MultipleAcctSelectionPanel.AccountComboItemChildren childrenState) {
        this.item = item;
        this.tag = tag;
        this.child = child;
        this.childrenState = childrenState;
    }

    public Object getItem() {
        return item;
    }

    public MultipleAcctSelectionPanel.AccountComboItemTag getTag() {
        return tag;
    }

    public boolean isChild() {
        return child;
    }

    public MultipleAcctSelectionPanel.AccountComboItemChildren getChildrenState() {
        return childrenState;
    }

    /**
     * Children of a closed parent are hidden.
     */
    public boolean isShown() {
        return shown;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    public String toString() {
        return String.valueOf(item);
    }
}
