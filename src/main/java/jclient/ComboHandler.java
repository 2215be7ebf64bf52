package jclient;

/** Opens combinations for the contract a menu shows. */
public interface ComboHandler {
    /** Opens the delta-neutral combination (the option hedged by its underlying) of the shown contract. */
    void openNeutralCombo();
}
