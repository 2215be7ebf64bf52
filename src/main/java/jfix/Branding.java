package jfix;

/**
 * The private label the session runs under, as the help menu reads it: its links and the product
 * name come from the private label fields.
 */
public class Branding extends PrivateLabel {

    /** The help menu's link lines ("label=target"), the label's extra urls. */
    public String[] getHelpLinks() {
        return getExtraUrls();
    }

    /** The private label's own urls; empty when none were loaded. */
    public String[] getPrivateLabelLinks() {
        return getUrls() != null ? getUrls() : new String[0];
    }

    /** Where the user reports a problem: the label's help desk url, null when it has none. */
    public String getReportUrl() {
        return getHelpDeskUrl();
    }
}
