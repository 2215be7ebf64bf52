package pelbetec;

public class GreekTabFinder {
}
