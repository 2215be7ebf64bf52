package talrenex;

public class RefreshTask {
}
