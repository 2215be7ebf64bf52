package talrenex;

public class ExecKey {
}
