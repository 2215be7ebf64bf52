package talrenex;

public class ExecDetail {
}
