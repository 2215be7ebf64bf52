package jalrorio;

import java.util.ArrayList;

/** The legs of a combination (ComboLeg), in their order. */
public class ComboLegList extends ArrayList {
}
