package feature.disaster;

/**
 * Status of a trading region as the region status messages name it ("Up", "Down"). A name the
 * messages don't use, and a region with no status yet, give DEFAULT.
 */
public enum RegionStatus
{
    UP("Up"),
    DOWN("Down"),
    DEFAULT("Unknown");

    private final String name;

    private RegionStatus(final String name)
    {
        this.name = name;
    }

    public static RegionStatus fromName(final String name)
    {
        final RegionStatus[] all = values();
        for (int i = 0; i < all.length; i++)
        {
            if (all[i] != DEFAULT && all[i].name.equalsIgnoreCase(name))
                return all[i];
        }
        return DEFAULT;
    }

    @Override
    public String toString()
    {
        return name;
    }
}
