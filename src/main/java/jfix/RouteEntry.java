package jfix;

public class RouteEntry {
}
