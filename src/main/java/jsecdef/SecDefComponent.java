package jsecdef;

/** A component of a composite security: its contract id. */
public class SecDefComponent {
    private final int conid;

    public SecDefComponent(int conid) {
        this.conid = conid;
    }

    public int getConid() {
        return conid;
    }
}
