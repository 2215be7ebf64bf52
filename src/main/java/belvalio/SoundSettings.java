/*
 * Holds no values; its only member is the implicit constructor.
 */
package belvalio;

public class SoundSettings {
}
