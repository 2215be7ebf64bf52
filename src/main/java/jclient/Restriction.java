package jclient;

import jutils.DateCalendar;

/** A trading restriction on an issuer, as the server sends it: its type, dates and count. */
public class Restriction {

    private String issuer;
    private String type;
    private DateCalendar startDate;
    private DateCalendar endDate;
    private String count;

    public Restriction() {
    }

    /** The dates are "yyyyMMdd" texts; one that is missing or no date leaves that date unset. */
    public Restriction(String type, String issuer, String startDate, String endDate, String count) {
        this.type = type;
        this.issuer = issuer;
        this.startDate = DateCalendar.parse(startDate);
        this.endDate = DateCalendar.parse(endDate);
        this.count = count;
    }

    public String getIssuer() {
        return issuer;
    }

    public String getType() {
        return type;
    }

    public DateCalendar getStartDate() {
        return startDate;
    }

    public DateCalendar getEndDate() {
        return endDate;
    }
}
