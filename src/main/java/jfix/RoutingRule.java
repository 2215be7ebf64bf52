package jfix;

public class RoutingRule {
}
