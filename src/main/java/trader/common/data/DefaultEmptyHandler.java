/*
 * Logs a warning that names this handler when a dispatch produced no contracts.
 */
package trader.common.data;

import jutils.StringUtils;

class DefaultEmptyHandler implements Easing
{
	/* (non-Javadoc)
	 * @see trader.common.data.Easing#onEmptyRepsonse()
	 */
	@Override public void onEmptyRepsonse() {
		StringUtils.logWarning(  "size of ecs is 0, processor [" + toString() + "]");
	}
}
