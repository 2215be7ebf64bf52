package feature.rss;

import java.util.Set;

/** Told which contracts were added to a news model. */
public interface SelectionListener {
    void selectionChanged(Set contracts);
}
