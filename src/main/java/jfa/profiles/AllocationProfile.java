package jfa.profiles;

public class AllocationProfile {
}
