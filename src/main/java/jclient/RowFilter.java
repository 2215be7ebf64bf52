/*
 * A predicate that decides whether a table row is accepted.
 */
package jclient;

public interface RowFilter {
  boolean accepts(RowContext row);
}
