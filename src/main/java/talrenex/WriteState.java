package talrenex;

public class WriteState {
}
