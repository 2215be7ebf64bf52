package jsecdef;

/** A security with its description. */
public class SecurityDef extends SecurityDefinition {
    private String description;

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
}
