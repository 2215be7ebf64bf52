package veldaren;

public class ButtonPanelBase {
    public ButtonPanelBase(Object[] layoutSettings) {
    }
}
