package feature.integratedticket.orderentry;

public class BuildFlags {
}
