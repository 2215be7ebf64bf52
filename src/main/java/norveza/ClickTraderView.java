package norveza;

/** The click trader's view; the controller it shows holds the traded contract. */
public class ClickTraderView {
    private final ClickTraderController controller;

    public ClickTraderView(ClickTraderController controller) {
        this.controller = controller;
    }

    static ClickTraderController getController(ClickTraderView view) {
        return view.controller;
    }
}
