package jcolumn.composite;

class CompositeUtilities$19 {
}
