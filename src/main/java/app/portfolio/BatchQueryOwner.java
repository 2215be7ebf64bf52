package app.portfolio;

/**
 * The owner of a batch query of a risk check: the controller its answer goes to.
 */
public class BatchQueryOwner {
    final ClickTraderController controller;

    public BatchQueryOwner(ClickTraderController controller) {
        this.controller = controller;
    }
}
