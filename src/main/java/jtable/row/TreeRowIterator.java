/*
 * Read-only iterator over a TreeRowModel's rows: hasNext and next forward to the wrapped iterator,
 * casting each element to IRow, while remove throws UnsupportedOperationException.
 */
package jtable.row;

import java.util.Iterator;

import jcolumn.IRow;

class TreeRowIterator implements Iterator {
  final Iterator delegate;
  final TreeRowModel owner;

  TreeRowIterator(TreeRowModel owner, Iterator delegate) {
    this.owner = owner;
    this.delegate = delegate;
  }

  public boolean hasNext() {
    return delegate.hasNext();
  }

  public IRow nextRow() {
    return (IRow) delegate.next();
  }

  public void remove() {
    throw new UnsupportedOperationException("Tree IRows doeasn't support remove from iterator");
  }

  public Object next() {
    return nextRow();
  }
}
