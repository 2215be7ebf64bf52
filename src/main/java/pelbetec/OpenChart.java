package pelbetec;

public class OpenChart {
}
