package talrenex;

public class ExecPosition {
}
