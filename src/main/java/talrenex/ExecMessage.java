package talrenex;

public class ExecMessage {
}
