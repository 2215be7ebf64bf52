package riskenv;

public class Directory {
}
