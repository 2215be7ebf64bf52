package feature.integratedticket.orderentry;

import feature.hedging.inline.HedgingEditor;

/** The hedging editor of a ticket's attached hedging section. */
public class AttachedHedgingEditor extends HedgingEditor {
    private final AttachedHedgingPanel owner;

    public AttachedHedgingEditor(AttachedHedgingPanel owner) {
        this.owner = owner;
    }

    public AttachedHedgingPanel getOwner() {
        return owner;
    }
}
