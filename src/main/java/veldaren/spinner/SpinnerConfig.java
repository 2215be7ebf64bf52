package veldaren.spinner;

public class SpinnerConfig {
}
