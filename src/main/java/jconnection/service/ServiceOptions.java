/*
 * An empty class: it holds no fields and declares no methods.
 */
package jconnection.service;

public class ServiceOptions {
}
