package talrenex;

public class ExecEntry {
}
