/*
 * A ComboDescriptor under this name; it declares no members.
 */
package jutils;

import jclient.ComboDescriptor;

public class Message extends ComboDescriptor {
}
