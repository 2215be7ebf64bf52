/*
 * Three feature states, declared in order, with no values or behavior.
 */
package jfix;

public enum AllowedFeatureStateEnum {
    CAN_USE, CAN_SEE, PROHIBITED
}
