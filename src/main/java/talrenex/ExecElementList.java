package talrenex;

public class ExecElementList {
}
