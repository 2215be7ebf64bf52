package scanner;

/**
 * Accepts a location when {@link Location#isSet()} is true.
 */
class LocationFilter implements LocationMatcher
{
    /**
     * listFilterType is ignored; only isSet decides.
     */
    public boolean matches(Location t, int listFilterType)
    {
        return t.isSet();
    }
}
