package feature.ad;

import jfix.OrderType;

import trader.order.FundamentalsView;

/**
 * A trading tool that the splash screen may advertise: where its orders come from, the kind of
 * contract it trades and the image that shows it.
 */
public enum AdToolDescriptor {
    ;

    private final FundamentalsView originator;
    private final OrderType secType;
    private final String imageName;
    private boolean introduced;
    private boolean used;

    private AdToolDescriptor(FundamentalsView originator, OrderType secType, String imageName) {
        this.originator = originator;
        this.secType = secType;
        this.imageName = imageName;
    }

    public FundamentalsView originator() {
        return originator;
    }

    public OrderType secType() {
        return secType;
    }

    public String imageName() {
        return imageName;
    }

    public boolean introduced() {
        return introduced;
    }

    public void introduceTool() {
        introduced = true;
    }

    public boolean used() {
        return used;
    }

    /**
     * The tool whose orders come from the source named, or null.
     */
    public static AdToolDescriptor getDescriptorBySource(String source) {
        AdToolDescriptor[] all = values();
        for (int i = 0; i < all.length; i++) {
            if (all[i].originator.getKey().equals(source)) return all[i];
        }
        return null;
    }
}
