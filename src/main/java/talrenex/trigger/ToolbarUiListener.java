package talrenex.trigger;

public class ToolbarUiListener {
}
