package talrenex;

public class ExecOwner {
}
