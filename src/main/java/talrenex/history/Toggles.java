package talrenex.history;

public class Toggles {
}
