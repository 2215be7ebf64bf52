package ia.var;

public class RiskDependency {
}
