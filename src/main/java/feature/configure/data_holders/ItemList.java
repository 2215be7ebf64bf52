package feature.configure.data_holders;

import java.util.ArrayList;

/** A list of toolbar items. */
public class ItemList extends ArrayList {
}
