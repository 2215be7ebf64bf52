/*
 * Builds test bulletin messages as delimited tag=value text and sends them through the current
 * client. A fixed list of six canned messages is filled at construction. sendNext walks that list
 * in a cycle, while sendMessage sends an ad hoc message. Before sending, the empty field after
 * "6143=" is filled with either a number tied to the list position or a time-based value.
 */
package torviria;

import java.util.LinkedList;
import java.util.List;

import jclient.AppContext;

import jfix.FixBase;

public class BulletinMessages
{
    private final List messages = new LinkedList();
    private int sequence;
    /**
     * Index of the last message sent by sendNext; -1 means none has been sent yet.
     */
    private int currentIndex = -1;

    private AppContext getClient()
    {
        return AppContext.current();
    }

    BulletinMessages()
    {
        addMessages();
    }

    private void addMessages()
    {
        // Each entry is built by buildMessage, so every one ends with an empty "6143=" field for
        // withTimestamp to fill.
        messages.add( buildMessage( "Simple test message", "", '1' ) );// 1
        messages.add( buildMessage( "NYSE warning message", "NYSE", '1' ) );// 1
        messages.add( buildMessage( "NYSE Resolution message", "NYSE", '1' ) );// 1
        messages.add( buildMessage( "<font face=\"Arial\">You recently attempted to enter one or more short sale orders in securities which were not available for shorting at that time. We have located shares on your behalf so you may be able to enter short sale orders for these titles within the next minute(s)." + "<center>"
                + "<table cellspacing=1 cellpadding=3 border=0 bgcolor=#000000>"
                + "<tr bgcolor=#ffffff>"
                + "<th><font size=-1>Stock</th>"
                + "<th><font size=-1>Symbol</th>"
                + "<th><font size=-1>Exchange</th>"
                + "<th><font size=-1>CostToBorrow</th>"
                + "</tr>"
                + "<tr bgcolor=#ffffff>"
                + "<td><font size=-1><strong>BOEING CO</strong></td>"
                + "<td><font size=-1>BA</td>"
                + "<td><font size=-1>NYSE</td>"
                + "<td align=\"right\"><font size=-1>0.00%</td>"
                + "</tr>"
                + "<tr bgcolor=#ffffff>"
                + "<td><font size=-1><strong>BED BATH & BEYOND INC</strong></td>"
                + "<td><font size=-1>BBBY</td>"
                + "<td><font size=-1>NASDAQ</td>"
                + "<td align=\"right\"><font size=-1>0.00%</td>"
                + "</tr>"
                + "<tr bgcolor=#ffffff>"
                + "<td><font size=-1><strong>BLACK & DECKER CORP</strong></td>"
                + "<td><font size=-1>BDK</td>"
                + "<td><font size=-1>NYSE</td>"
                + "<td align=\"right\"><font size=-1>0.00%</td>"
                + "</tr>"
                + "<tr bgcolor=#ffffff>"
                + "<td><font size=-1><strong>PEABODY ENERGY CORP</strong></td>"
                + "<td><font size=-1>BTU</td>"
                + "<td><font size=-1>NYSE</td>"
                + "<td align=\"right\"><font size=-1>0.00%</td>"
                + "</tr>"
                + "</table>"
                + "</center>The rates shown are the <i>indicative additional costs</i> to borrow these securities above the normal borrow rates. The effective cost to borrow will be determined at the time the borrow is actually established."
                + "Please note that the above stocks are generally deemed hard to borrow and may not be shortable again in the future. Additionally, certain borrowed positions have a higher likelihood of being recalled by the lender.  In the event of a recall you may be required to repurchase positions on short notice or, if the lender initiates the repurchase, Northwind Trading may pass on the transaction costs to you. "
                + "<br> <a href=\"http://www.northwind-trading.example\"/>"
                + " Northwind Trading </a>", "", '1' ) );// 1
        messages.add( buildMessage( "POPUP Bulletin 6", "", '6' ) );// 6
        messages.add( buildMessage( "POPUP Bulletin 7", "", '7' ) );// 7
    }

    private String buildMessage( String message, String exchange, char ruleId )
    {
        StringBuffer buffer = new StringBuffer();
        // Each field is a number tag, "=", a value and FixBase.SEPARATOR; an empty exchange still
        // produces the "207=" field, with no value.
        buffer.append( "61=" + ruleId + FixBase.SEPARATOR );
        buffer.append( "148=" + message + FixBase.SEPARATOR );
        buffer.append( "207=" + exchange + FixBase.SEPARATOR );
        buffer.append( "6143=" + FixBase.SEPARATOR );
        return buffer.toString();
    }

    private String withTimestamp( String message, boolean forced )
    {
        // Forced sends use currentIndex + 1, so after sendNext moves to index 0 the value is 1.
        // Otherwise the value is the current time in seconds plus a counter: at second 1000 with
        // sequence 4 it is 1004. The counter grows on every call, forced or not, so two unforced
        // sends within one second still get different values.
        long time = forced ? currentIndex + 1 : ( System.currentTimeMillis() / 1000 + sequence );
        sequence++;
        // Only the first "6143=" in the text is extended.
        return message.replaceFirst( "6143=", "6143=" + time );
    }

    public void send( String fix, boolean forced )
    {
        getClient().sendFix( withTimestamp( fix, forced ) );
    }

    public void sendMessage( String message, String exch, char rule, boolean forced )
    {
        // Does not move currentIndex, so a forced send here uses the last sendNext position plus
        // one.
        send( buildMessage( message, exch, rule ), forced );
    }

    public void sendNext( boolean forced )
    {
        // Wraps from the last index back to 0; with six messages, index 5 is followed by 0.
        currentIndex = ( currentIndex == messages.size() - 1 ) ? 0 : currentIndex + 1;
        send( ( String ) messages.get( currentIndex ), forced );
    }

    public void reset()
    {
        // Because sendNext increments first, resetting to -1 makes the next message sent index 0.
        currentIndex = -1;
    }
}
