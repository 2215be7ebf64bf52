/*
 * An empty class; AccountDialog's constructor accepts one but does not read it.
 */
package feature.oats.dialog;

public class DialogHost {
}
