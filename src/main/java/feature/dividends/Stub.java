package feature.dividends;

/**
 * Empty package-private class with no members or behavior.
 */
class Stub
{
}
