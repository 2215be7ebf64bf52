package jfix;

public class LookupTypes {
}
