package talrenex;

public class InitTask {
}
