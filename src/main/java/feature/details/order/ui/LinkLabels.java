package feature.details.order.ui;

public class LinkLabels {
}
