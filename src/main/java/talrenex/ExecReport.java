package talrenex;

public class ExecReport {
}
