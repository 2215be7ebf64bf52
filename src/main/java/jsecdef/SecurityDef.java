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
}
