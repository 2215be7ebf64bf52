/*
 * Builds, per contract id, a set holding that id and any related ids as strings, caches it and
 * hands it to the callback. Later calls for the same id reuse the cached set, so related ids that
 * change afterwards are not picked up. A null related-id list yields a set holding only the
 * contract's own id.
 */
package feature.rss.reuters;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jclient.Contract2;

import jutils.SetCallback;
import jutils.StringSet;

/**
 * Class to get tag sets, which hold the contract's own id
 * and the ids of its related contracts.
 */
public class TagSetCache {

    private Map sets = new ConcurrentHashMap();

    public void deliverTags(Contract2 c, SetCallback callback) {
        StringSet tagSet = (StringSet) sets.get(c.getId());
        if (tagSet == null) {
            tagSet = new StringSet();
            tagSet.add(String.valueOf(c.getId()));
            List relatedIds = c.getDetails().getRelatedIds();
            if (relatedIds != null) {
                for (Iterator it = relatedIds.iterator(); it.hasNext();) {
                    Integer id = (Integer) it.next();
                    tagSet.add(String.valueOf(id));
                }
            }
            sets.put(c.getId(), tagSet);
        }
        callback.accept(tagSet);
    }
}
