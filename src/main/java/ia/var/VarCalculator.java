package ia.var;

public class VarCalculator {
}
