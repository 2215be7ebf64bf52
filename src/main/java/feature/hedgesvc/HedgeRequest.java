package feature.hedgesvc;

/**
 * A hedge request as its callback reports it: the name it was made under.
 */
public class HedgeRequest {
    private final String name;

    public HedgeRequest(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
