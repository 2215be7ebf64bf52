package feature.rss;

/** The tags of the registered news nodes, found by name. */
public class Tags {
    private final NewsRegistry registry;

    Tags(NewsRegistry registry) {
        this.registry = registry;
    }

    /** The tag of the name when a registered node carries it; null for a name no node has. */
    public Tag lookup(String name) {
        return registry.hasNode(name) ? new Tag(name, true) : null;
    }
}
