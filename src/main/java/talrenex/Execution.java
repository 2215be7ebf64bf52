package talrenex;

public class Execution {
}
