package jsecdef;

/** A security with its description. */
public class SecurityDef extends SecurityDefinition {
    private String description;
    private String styleName;
    private String styleTag;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /** Listed on its primary exchange (or no primary exchange is named). */
    public boolean isPrimary() {
        String primary = getPrimaryExchange();
        return primary == null || primary.length() == 0 || primary.equalsIgnoreCase(getExchange());
    }

    /** The style the name of the security shows in, if it has one. */
    public String getStyleName() {
        return styleName;
    }

    /** The text the styled part of the name ends with, just before its closing span. */
    public String getStyleTag() {
        return styleTag;
    }
}
