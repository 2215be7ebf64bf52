/*
 * Read-only wrapper over a raw bulletin that exposes its type, title and code, and reports
 * blinking for type '6' or '7'.
 */
package torviria;

import jfix.RawBulletin;

public class BulletinItem
{
    private final RawBulletin bulletin;

    public char getType()
    {
        return bulletin.getType();
    }

    public String getTitle()
    {
        return bulletin.getTitle();
    }

    public int getCode()
    {
        return bulletin.getCode();
    }

    public boolean isBlinking()
    {
        return bulletin.getType() == '6' || bulletin.getType() == '7';
    }

    BulletinItem( RawBulletin bulletin )
    {
        this.bulletin = bulletin;
    }

    @Override
    public String toString()
    {
        return bulletin.toString();
    }
}
