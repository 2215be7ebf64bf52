/*
 * Carries one bulletin update to subscribers: the bulletin wrapped in a BulletinItem, plus
 * optional next, prev and blink flags and formatted HTML text. Each public constructor sets the
 * fields it does not take to null, except the one-argument form, which sets next and prev to
 * false.
 */
package torviria;

import jfix.RawBulletin;

public class BulletinEvent
{
    private final BulletinItem bulletin;
    private final Boolean blink;
    private final Boolean next;
    private final Boolean prev;
    private final String htmlText;

    public Boolean getBlink()
    {
        return blink;
    }

    public Boolean getNext()
    {
        return next;
    }

    public Boolean getPrev()
    {
        return prev;
    }

    public String getHtmlText()
    {
        return htmlText;
    }

    public BulletinItem getBulletin()
    {
        return bulletin;
    }

    public BulletinEvent( RawBulletin bulletin )
    {
        this( bulletin, Boolean.valueOf( false ), Boolean.valueOf( false ), ( String ) null, ( Boolean ) null );
    }

    public BulletinEvent( RawBulletin bulletin, Boolean next, Boolean prev, Boolean blink )
    {
        this( bulletin, next, prev, ( String ) null, blink );
    }

    public BulletinEvent( RawBulletin bulletin, Boolean next, Boolean prev, String htmlText )
    {
        this( bulletin, next, prev, htmlText, ( Boolean ) null );
    }

    private BulletinEvent( RawBulletin bulletin, Boolean next, Boolean prev, String htmlText, Boolean blink )
    {
        this.next = next;
        this.prev = prev;
        this.htmlText = htmlText;
        this.blink = blink;
        // A null raw bulletin gives a null item rather than a wrapper around null.
        this.bulletin = bulletin == null ? null : new BulletinItem( bulletin );
    }

    @Override
    public String toString()
    {
        // Example output: "<bulletin text> blink=null next=false prev=false htmlText=null"; when
        // there is no bulletin, the text before " blink=" is empty.
        StringBuffer buffer = new StringBuffer( bulletin != null ? bulletin.toString() : "" );
        buffer.append( " blink=" );
        buffer.append( blink );
        buffer.append( " next=" );
        buffer.append( next );
        buffer.append( " prev=" );
        buffer.append( prev );
        buffer.append( " htmlText=" );
        buffer.append( htmlText );
        return buffer.toString();

    }
}
