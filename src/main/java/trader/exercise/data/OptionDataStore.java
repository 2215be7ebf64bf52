package trader.exercise.data;

import jalrotor.def.AccountSpec;

import jclient.AppContext;
import jclient.ContractDetails;

import ji18n.Language;

import jutils.StringUtils;

import talrenex.PositionList;

/**
 * Sends the session's option exercises to the server. Each call answers with a result text: the request's id once
 * it is sent, else an error text (isError) for the user.
 */
public class OptionDataStore {
    /** What an error result starts with. */
    static final String ERROR = "Error: ";

    /** Exercises the quantity of the option for the account. */
    public String exercise(int conid, int quantity, ContractDetails details, AccountSpec account) {
        return send(new ExerciseRequest(conid, quantity, account == null ? null : account.getAcctOrGroup(), null));
    }

    /** Exercises the option for each leg's account, each its leg's quantity. */
    public String exerciseLegs(int conid, PositionList legs, ContractDetails details) {
        return send(new ExerciseRequest(conid, legs.totalValue(), null, legs));
    }

    /** Whether the result is an error (also no result at all). */
    public static boolean isError(String result) {
        return result == null || result.startsWith(ERROR);
    }

    private static String send(ExerciseRequest request) {
        if (AppContext.getInstance().submit(request)) {
            StringUtils.log("sent " + request.getSummary() + " as " + request.getRequestId());
            return request.getRequestId();
        }
        return ERROR + Language.get("Exercise_not_sent");
    }
}
