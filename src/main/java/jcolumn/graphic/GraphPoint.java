/*
 * Holds an immutable x and y pair used as a graph cell's value, ordered by x first and then by y.
 */
package jcolumn.graphic;

	public class GraphPoint implements Comparable {
		private final double x, y;
		
		double getX() {
			return x;
		}

		double getY() {
			return y;
		}


		public GraphPoint( double x, double y) {
			this.x = x;
			this.y = y;
		}

		/**
		 * Non-GraphPoint arguments throw ClassCastException.
		 */
		public int compareTo(Object o) {
			return compareWith( (GraphPoint)o);
		}
		
		private int compareWith( GraphPoint with) {
			// Example: (0.5, 0.2) against (0.5, 0.7) ties on x, so the y test returns -1.
			int eq = (x < with.x) ? -1 : ((x == with.x) ? 0 : +1);
			
			if( eq != 0) {
				if( x < with.x) {
					eq = -1;
				}
				else {
					eq = ( x == with.x) ? 0 : +1;
				}
			}
			
			if( eq == 0) {
				if( y > with.y) {
					eq = 1;
				}
				else {
					eq = ( y == with.y) ? 0 : -1;
				}
				
				if( eq != 0) {
					if( y < with.y) {
						eq = -1;
					}
					else {
						eq = ( y == with.y) ? 0 : +1;
					}
				}
			}
			
			return eq;
		}
		
    }
