package feature.blotter;

import java.util.Calendar;
import java.util.List;

/**
 * The values entered in the blotter's order dialog for a manual report of an order or execution.
 */
public class OrderEntryValues {
    private String orderId;
    private String execId;
    private int quantity;
    private double price;
    private String destination;
    private String exchange;
    private String sessionId;
    private int reportType;
    private Calendar time;
    private List legs;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getExecId() {
        return execId;
    }

    public void setExecId(String execId) {
        this.execId = execId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * 1 reports a cancel (quantity 0), 2 a fill.
     */
    public int getReportType() {
        return reportType;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    /** The time the manual report is for, as entered in the dialog. */
    public Calendar getTime() {
        return time;
    }

    public void setTime(Calendar time) {
        this.time = time;
    }

    /** The legs of a combo report with the prices entered for them; null for other reports. */
    public List getLegs() {
        return legs;
    }

    public void setLegs(List legs) {
        this.legs = legs;
    }
}
