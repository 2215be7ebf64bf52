package jsecdef;

import java.util.ArrayList;

/** The columns a topic chooser shows, in their order. */
public class TopicList extends ArrayList<ColumnIdEnum> {
}
