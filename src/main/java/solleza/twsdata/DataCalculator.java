/*
 * An interface that declares no methods, so an implementing class needs no extra members.
 */
package solleza.twsdata;

public interface DataCalculator {
}
