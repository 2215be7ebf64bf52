package jclient;

/** How the session's contract data handles combos: a restored page's combo rows wait in a ComboMap for their legs. */
public class ComboSupport {

    public ComboMap createComboMap() {
        return new ComboMap();
    }
}
