package riskfeed.api;

public class ExtendedAttributeDescriptor {
}
