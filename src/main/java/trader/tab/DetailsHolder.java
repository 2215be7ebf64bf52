package trader.tab;

import feature.details.DetailsView;

/** What a trading window holds of the details it shows for its selections: one view, made with the window. */
public class DetailsHolder {
    private final DetailsView details = new DetailsView();

    public DetailsView getDetails() {
        return details;
    }
}
