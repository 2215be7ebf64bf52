/*
 * An unchecked exception adding nothing to RuntimeException; callers need not declare it.
 */
package jclient;

public class ResizablePopup extends RuntimeException {
}
