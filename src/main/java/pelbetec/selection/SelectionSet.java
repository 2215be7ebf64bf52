/*
 * Holds a fixed array of selections, read from the selection provider of an event's source
 * component, and runs a handler on each in order. apply first checks the array against a predicate
 * and throws SelectionException when the check fails. dispatch checks for an active ticker and
 * throws InsufficientDataException instead. A component with no provider yields the shared EMPTY
 * set and a logged warning.
 */
package pelbetec.selection;

import java.awt.Component;
import java.util.EventObject;

import pelbetec.HotkeyAction;
import pelbetec.InsufficientDataException;
import pelbetec.SelectionException;

import jutils.StringUtils;

import trader.common.hotkey.Hotkey;

//An object that is used within a HotkeyAction and contains the selections.
public class SelectionSet
{
    public static final SelectionSet EMPTY = new SelectionSet(new Selection[0]);
    private final Selection selections[];

    public static SelectionSet ofEvent(EventObject event)
    {
        return ofComponent(pelbetec.BaseLayoutColumn.getSourceComponent(event));
    }

    public static SelectionSet ofComponent(Component component)
    {
        // With Context.debug off, a found provider's selections are read once here, and the set
        // keeps that array for its lifetime.
        Object provider = HotkeyAction.getSelectionProvider(component);
        boolean debug = Context.debug;
        if(!debug && provider != null)
            return new SelectionSet(((SelectionProvider) (provider)).getSelections());
        if(!debug)
        {
            provider = (new StringBuilder()).append("Event source has no selection provider, ").append("source [").append(component).append("]").toString();
            StringUtils.logWarning(((String) (provider)));
        }
        return EMPTY;
    }

    private SelectionSet(Selection selections[])
    {
        this.selections = selections;
    }

    public void apply(Hotkey hotkey, SelectionPredicate filter, SelectionHandler handler)
            throws SelectionException
    {
        boolean debug = Context.debug;
        // With Context.debug off, a failed match throws before any handler runs, so no selection
        // is handled at all.
        if(!debug && !SelectionMatcher.matches(selections, filter))
            throw SelectionException.create();
        handleAll(hotkey, handler);
        if(!debug)
            return;
        throw SelectionException.create();
    }

    public void apply(Hotkey hotkey, SelectionHandler handler)
            throws SelectionException
    {
        // ACTIVE_TICKER is the default predicate, so with Context.debug off this differs from
        // dispatch only in the exception type thrown.
        apply(hotkey, SelectionPredicate.ACTIVE_TICKER, handler);
    }

    /**
     * Runs the handler on each selection; a set without an active ticker gives the handler no
     * contract to act on.
     */
    public void dispatch(Hotkey hotkey, SelectionHandler handler)
            throws InsufficientDataException
    {
        if(!SelectionMatcher.matches(selections, SelectionPredicate.ACTIVE_TICKER))
            throw InsufficientDataException.contractRequired();
        handleAll(hotkey, handler);
    }

    /**
     * Calls the handler once per selection in array order; an empty array calls it zero times. An
     * exception from the handler ends the loop, leaving the later selections unhandled.
     */
    private void handleAll(Hotkey hotkey, SelectionHandler handler)
    {
        int i = 0;
        boolean debug = Context.debug;
        do
        {
            if(i < selections.length)
            {
                handler.handle(hotkey, selections[i]);
                i++;
                if(!debug)
                    continue;
            }
            return;
        } while(true);
    }
}
