package talrenex;

public class ExecTableColumnCollection {
    public static class WinType {
    }
}
