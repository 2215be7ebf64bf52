package jfix;

public enum AllowedFeatureStateEnum {
}
