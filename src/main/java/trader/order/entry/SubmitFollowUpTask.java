/*
 * Declares an empty public class; it implements no task interface and has no members.
 */
package trader.order.entry;

public class SubmitFollowUpTask
{
}
