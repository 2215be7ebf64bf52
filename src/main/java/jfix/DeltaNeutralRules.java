package jfix;

public class DeltaNeutralRules {
}
