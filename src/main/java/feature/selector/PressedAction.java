package feature.selector;

public class PressedAction {
}
