package jclient;

/**
 * A group of markets whose data one service serves, by its id.
 */
public class MarketGroup {
    private final int groupId;

    public MarketGroup(int groupId) {
        this.groupId = groupId;
    }

    public int getGroupId() {
        return groupId;
    }
}
