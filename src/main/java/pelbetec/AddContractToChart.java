package pelbetec;

public class AddContractToChart {
}
