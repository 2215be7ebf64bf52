package feature.group;

import belvalio.WindowGroup;

/**
 * A frame that belongs to a link group; GroupWindow is one.
 */
public interface GroupFrame {
    WindowGroup getGroup();
}
