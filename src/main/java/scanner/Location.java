package scanner;

public class Location
{
    private boolean selected;

    /**
     * @return true when the user has selected this location
     */
    public boolean isSet()
    {
        return selected;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }
}
