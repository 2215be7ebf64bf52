package pelbetec;

public class DynamicDataCalcFrame {
}
