/*
 * Empty type whose only role is to select a GroupLoadCallback constructor.
 */
package jalrotor;

class Marker2 {
}
