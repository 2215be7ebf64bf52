package jcolumn;

public class AlertsOrdersLayoutType {
}
