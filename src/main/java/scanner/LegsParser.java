package scanner;

public class LegsParser
{
    private final String legs;

    /**
     * @param legs the legs text of a scanned combination contract, null for a single contract
     */
    public LegsParser(String legs)
    {
        this.legs = legs;
    }
}
