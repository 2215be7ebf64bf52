/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package jclient;

public class AnalyticsModel {
}
