/*
 * Interface for items that supply display text and react to a click.
 */
package veldaren;

public interface Clickable {
    void onClick();

    String getText();
}
