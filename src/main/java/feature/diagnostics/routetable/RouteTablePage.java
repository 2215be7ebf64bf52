package feature.diagnostics.routetable;

public class RouteTablePage {
}
