/*
 * Pairs a button's style with its action; either can be replaced at any time.
 */
package trader.configuration.data.button;

/** An order button of a tool: how it looks and what it does. */
public class ConfigurableButton {
    private ButtonStyle style;
    private ButtonAction action;

    /**
     * The default has a new default style and a null action, and ButtonsMgr.findButton never
     * matches such a button, since isInstance of null is false.
     */
    public ConfigurableButton() {
        this(new ButtonStyle(), null);
    }

    public ConfigurableButton(ButtonStyle style, ButtonAction action) {
        this.style = style;
        this.action = action;
    }

    public ButtonStyle getStyle() {
        return style;
    }

    public void setStyle(ButtonStyle style) {
        this.style = style;
    }

    public ButtonAction getAction() {
        return action;
    }

    public void setAction(ButtonAction action) {
        this.action = action;
    }
}
