/*
 * Wraps a failure message so it can travel as an AsyncResult.
 */
package feature.company.fundamentals;

import jutils.async.AsyncResult;

class ErrorEvent implements AsyncResult {
    final String message;

    public ErrorEvent(String message)
    {
    	this.message = message;
    }
}
