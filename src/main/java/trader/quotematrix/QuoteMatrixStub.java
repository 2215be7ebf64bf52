package trader.quotematrix;

/**
 * Empty class with no members.
 */
class QuoteMatrixStub
{
}
