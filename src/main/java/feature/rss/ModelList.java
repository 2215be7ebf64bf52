package feature.rss;

import java.util.ArrayList;

/** The news models that share one owner: each model adds itself when made and leaves on clearAll. */
public class ModelList extends ArrayList {
}
