package jtable.basic;

public interface PercentageProvider {
}
