/*
 * An empty class: it declares no fields, constructors or methods.
 */
package jclient;

import feature.slb.SlbConfig;

public class SlbPanel {

}
