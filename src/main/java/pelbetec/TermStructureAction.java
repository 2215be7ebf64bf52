package pelbetec;

public class TermStructureAction {
}
