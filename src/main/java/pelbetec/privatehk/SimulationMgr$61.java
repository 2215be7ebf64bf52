/*
 * Hotkey action that hands a hand-built desk tree message to the desk tree service, wrapped in a
 * FuseEvent, and then shows a confirmation. The message starts as readable text made of
 * space-separated <tag>=value tuples. These describe desks, users, permissions, routes and working
 * groups. buildDeskTreeMessage rewrites the named placeholders into the FIX delimiter followed by
 * a numeric tag. The confirmation is shown only after process has returned.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.AppContext;

import jfix.FixBase;
import jfix.FuseEvent;

/*
 * Fires simulation of Desk Tree Update Message
 */
class SimulationMgr$61 extends PrivateHotkeyAction
{
    final SimulationMgr mgr;

    SimulationMgr$61( SimulationMgr mgr, String name )
    {
        super( name );
        this.mgr = mgr;
    }
    
    @Override
    public void perform(AppContext ac, Component invoker)
    {
        // The text is rebuilt on every press, so repeated presses send identical content.
        getApp().services().deskTree().process(new FuseEvent(
                buildDeskTreeMessage()));
        getSupport().showMessage("Desk Tree update sent!");
    }
    
    /**
     * Applies the replacements one after another, each working on the result of the one before, so
     * the order of the calls decides what text each later pattern sees.
     */
    private String buildDeskTreeMessage()
    {
        // Each placeholder is preceded by a space, and the patterns below include that space, so
        // it is consumed: for example ' <tDeskName>=OptionDesk' becomes the delimiter followed by
        // '6727=OptionDesk'.
        String tuple= " <tUserListSize>=1 <tUserID>=deskuser4 <tUserName>=Deskuser4 <tDeskMapSize>=4 <tDeskID>=D1 " +
        "<tDeskName>=OptionDesk <tWGList>=qawg1 <tPermissionsSize>=2 <tSecType>=STK <tIBExchGroup>=USSTK " +
        "<tSecType>=OPT <tIBExchGroup>=USOPT  <tDeskRouteSize>=2 <tDeskID>=D2 <tDeskID>=D4 " +
        "<tDeskID>=D2 <tDeskName>=StockDesk <tWGList>=qawg2,qawg3 <tPermissionsSize>=2 <tSecType>=STK <tIBExchGroup>=USSTK " +
        "<tSecType>=OPT <tIBExchGroup>=USOPT <tDeskOboSize>=1 <tDeskID>=D1 <tDeskID>=D3 " +
        "<tDeskName>=EurDesk <tWGList>=qawg4 <tUserListSize>=1 <tUserID>=deskuser7 <tUserName>=Deskuser7 <tPermissionsSize>=1 <tSecType>=STK " +
        "<tIBExchGroup>=USSTK <tDeskRouteSize>=2 <tDeskID>=D2 <tDeskID>=D4 <tDeskID>=D4 " +
        "<tDeskName>=IntStockDesk <tWGList>=qawg6 <tPermissionsSize>=1 <tSecType>=OPT <tIBExchGroup>=USOPT " +
        "<tDeskRouteSize>=1 <tDeskID>=D3 <tWGMapSize>=3  <tWGID>=qawg1 <tWGName>=QA WG1 " +
        "<tUserListSize>=2 <tUserID>=deskuser1 <tUserName>=Deskuser1 <tUserID>=deskuser5 <tUserName>=Deskuser5 " +
        "<tWGID>=qawg2 <tWGName>=QA WG2 <tUserListSize>=1 <tUserID>=deskuser2 <tUserName>=Deskuser2 " +
        "<tWGID>=qawg3 <tWGName>=QA WG3 <tUserListSize>=2 <tUserID>=deskuser3 <tUserName>=Deskuser3 " +
        "<tUserID>=deskuser6 <tUserName>=Deskuser6 <tWGID>=qawg4 <tWGName>=QA WG4 " +
        "<tUserListSize>=1 <tUserID>=deskuser8 <tUserName>=Deskuser8 " +
        "<tWGID>=qawg5 <tWGName>=QA WG5 <tUserListSize>=3 <tUserID>=deskuser9 <tUserName>=Deskuser9 " +
        "<tUserID>=deskuser10 <tUserName>=Deskuser10 <tUserID>=deskuser11 <tUserName>=Deskuser11";
        
        // Every occurrence is replaced, not just the first, so repeated tuples such as the several
        // <tDeskName> entries all get the same numeric tag.
        String msgInner = tuple.replace(" <tDeskMapSize>", FixBase.DELIMITER + 6725);
        msgInner = msgInner.replace("", FixBase.DELIMITER + 6726);
        msgInner = msgInner.replace(" <tDeskName>", FixBase.DELIMITER + 6727);
        msgInner = msgInner.replace("", FixBase.DELIMITER + 6728);
        msgInner = msgInner.replace(" <tWGMapSize>", FixBase.DELIMITER + 6729);
        msgInner = msgInner.replace(" <tWGID>", FixBase.DELIMITER + 6730);
        msgInner = msgInner.replace("", FixBase.DELIMITER + 6731);
        msgInner = msgInner.replace(" <tUserListSize>", FixBase.DELIMITER + 6743);
        msgInner = msgInner.replace("", FixBase.DELIMITER + 6744);
        msgInner = msgInner.replace(" <tUserName>", FixBase.DELIMITER + 6745);
        msgInner = msgInner.replace(" <tDeskRouteSize>", FixBase.DELIMITER + 6742);
        msgInner = msgInner.replace(" <tDeskOboSize>", FixBase.DELIMITER + 6746);
        msgInner = msgInner.replace(" <tPermissionsSize>", FixBase.DELIMITER + 6741);
        // The security type placeholder maps to tag 167, while the other mapped placeholders here
        // use tags of four digits.
        msgInner = msgInner.replace(" <tSecType>", FixBase.DELIMITER + 167);
        msgInner = msgInner.replace(" <tIBExchGroup>", FixBase.DELIMITER + 6523);

        return msgInner;
    }
}
