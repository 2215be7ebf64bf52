package talrenex.calc;

public class ExecValues {
}
