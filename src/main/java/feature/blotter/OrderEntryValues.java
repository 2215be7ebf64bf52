/*
 * Holds the entry values as plain fields set one at a time with no checks, so a null, zero or
 * blank value stays as given. Order id, quantity, price, destination and exchange can be read
 * back; exec id, session id, report type, time and legs have setters only.
 */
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
    /**
     * Stays 0.0 until setPrice is called.
     */
    private double price;
    private String destination;
    private String exchange;
    private String sessionId;
    private int reportType;
    /**
     * Kept by reference, so changing the Calendar later changes this time.
     */
    private Calendar time;
    /**
     * Kept as the list given, so later changes to that list show here.
     */
    private List legs;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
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

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public void setTime(Calendar time) {
        this.time = time;
    }

    public void setLegs(List legs) {
        this.legs = legs;
    }
}
