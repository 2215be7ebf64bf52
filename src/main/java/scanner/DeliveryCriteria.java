package scanner;

/**
 * Which locations of a location tree a scan may use: every one, only those with realtime data,
 * or only the delayed ones the user is permissioned for.
 */
public enum DeliveryCriteria
{
    ANY,
    REALTIME,
    NON_REALTIME_PERMISSIONED
}
