package feature.rss;

import java.util.Iterator;
import java.util.List;

/** Checks the image links of an entry, dropping those that do not answer with an image. */
public class MenuSelectionHandler implements Runnable {
    final NewsEntry entry;
    private final List images;

    public MenuSelectionHandler(NewsEntry entry, List images) {
        this.entry = entry;
        this.images = images;
    }

    public void run() {
        for (Iterator it = images.iterator(); it.hasNext();) {
            NewsEntry.checkImageOf(entry, (String) it.next());
        }
    }
}
