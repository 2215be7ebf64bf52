package jalrotor;

public class MultipleAcctSelectionPanel {
    public static enum AccountComboItemChildren {
    }

    public static enum AccountComboItemTag {
    }
}
