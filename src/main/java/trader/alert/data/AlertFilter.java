/*
 * A yes-or-no test on one alert; AlertList.filter keeps those accepted.
 */
package trader.alert.data;

public interface AlertFilter {
    boolean accept(AlertData alertData);
}
