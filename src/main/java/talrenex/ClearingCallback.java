package talrenex;

public class ClearingCallback {
}
