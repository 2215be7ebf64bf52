package talrenex;

public class ExecFilter {
    public ExecFilter(Object arg0) {
    }
}
