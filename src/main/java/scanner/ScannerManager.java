/*
 * Keeps the open scanner windows in its own table, keyed by window key, and routes incoming
 * scanner messages to them. Parameter messages store the received XML, and a fresh
 * ScanParameterResponse is parsed from it each time one is needed. On a restricted server that
 * response is then pruned by access level and by the links between scan types, instruments,
 * locations and groups. Scan result messages are parsed, matched to a window through findWindow,
 * optionally stripped of duplicate contracts, and handed to that window. onWindowAdded puts a
 * window in the table and onWindowRemoved takes it out, along with its scanner links and its
 * subscriber entry.
 */
package scanner;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import iserver.ServerConfig;

import jclient.AppContext;

import jcolumn.Layout;
import jcolumn.TradingLayoutType;

import jfix.FuseEvent;

import ji18n.Language;

import rallero.RequestListener;

import jsecdef.SecurityDefinition;

import belvalio.IniFile;

import jutils.StringUtils;

import jxmlable.XmlParseException;
import jxmlable.XmlParser;

import scanner.filter.AbstractFilter;
import scanner.filter.FilterList;
import scanner.permission.ScannerAccessLevel;
import scanner.xml.ScanResponseParser;

public class ScannerManager extends Hashtable
{     
    /**
     * Contract ids already warned about as duplicates, so each id is logged at most once for the
     * life of the manager; int ids are boxed to Integer when added.
     */
    private final Set seenContractIds = Collections.synchronizedSet(new HashSet());
    private final Subscriber subscriber = new Subscriber(this,null);
    /**
     * Set only in dev mode; a static method taking one String, called on each parameter XML before
     * it is stored.
     */
    private Method tweakMethod; 
    /**
     * Shared counter behind both nextRequestId and getNewName, so request ids and scanner names
     * come from one sequence.
     */
    private int requestCount = 0;    
    /**
     * Last parameter XML received; null means no response can be built and queries go back to the
     * server.
     */
    private String parameterXml;
    /**
     * Taken once from the application scanner at construction, then updated in place with each
     * parameter response.
     */
    private ScanParameters parameters = AppContext.getInstance().getScanner().getParameters();
    private ScannerState state = ScannerState.INITIAL; 
    private final ScanResponseParser responseParser = new ScanResponseParser();
    private final Set listeners = Collections.synchronizedSet(new HashSet());
    private final Map scanTypesById = new Hashtable();
    /**
     * Ensures the "not available" message appears at most once per received parameter set or
     * query; both of those reset it.
     */
    private boolean naMessageShown = false;

    public ScannerState getState() {
        return state;
    }

    public ScanParameters getParameters()
    {
        return parameters;
    }

    public void setState(ScannerState state) {
        this.state = state;
    }   

    private AppContext getAppContext()
    {
        return AppContext.getInstance();
    }

    public ScannerManager()
    {
        initTweakMethod();
    }
        
    /**
     * Without dev mode the method stays null, so onParametersReceived passes the XML through
     * unchanged.
     */
    private void initTweakMethod()
    {
        //tweak determines if we should munge the xml immediately after receiving
        //from the server
        if (!StringUtils.isDevMode()) {
            return;
        }
        //tweak names one of the methods in the ScannerParseTest class,
        //it is passed the received xml string
        String tweak = ServerConfig.get().isRestricted()
                ? ServerConfig.get().getScannerXmlTweak()
                : IniFile.readSetting("qa", "scanner_xml_tweak", null);
        if (StringUtils.isNotEmpty(tweak)) {
            try {
                String testClassName = "scanner.ScannerParseTest";
                // getDeclaredMethod finds only a method declared directly in that class with a
                // single String parameter; it is later invoked with a null target, so it must be
                // static.
                tweakMethod = Class.forName(testClassName).getDeclaredMethod(tweak, new Class[] {String.class});
            } catch (Exception e) {
                // A missing class or method only logs the error, and the tweak stays off.
                StringUtils.logError("Could not tweak xml: " + e.getMessage(), e);
            }
        }
    }
    
    public boolean isScannerAvailable()
    {
        return !ServerConfig.get().isRestricted();
    }

    /**
     * Pre-increment, so the first id is 1 and each call yields the next integer.
     */
    public int nextRequestId()
    {
        return ++requestCount; 
    }
    
    public void onWindowAdded(ScannerWindow wi)
    {
        // The window goes into the table before any linking, so it is findable even when it has no
        // scan config.
        put(wi.getKey(), wi);
        if (wi.getScanConfig() == null)
            return;
        if (wi.getScanConfig().isPrimaryLinked())
            getAppContext().getScannerLinks().addPrimary(wi);
        if (wi.getScanConfig().isSecondaryLinked())
            getAppContext().getScannerLinks().addSecondary(wi);
    }
    
    public void onWindowRemoved(ScannerWindow wi)
    {
        // Links are removed only for the flags set now, so a config changed after adding may leave
        // a link in place.
        if (wi.getScanConfig() != null) {
            if (wi.getScanConfig().isPrimaryLinked())
                getAppContext().getScannerLinks().removePrimary(wi);
            if (wi.getScanConfig().isSecondaryLinked()) {
                getAppContext().getScannerLinks().removeSecondary(wi);
            }
        }
        remove(wi.getKey());
        // Dropping the request listener keeps the subscriber from holding the closed window's
        // listener.
        subscriber.remove(wi.getRequestListener());
    }
    
    public void onSessionExit()
    {
        Iterator wins = values().iterator();
        while(wins.hasNext()) {
            ((ScannerWindow)wins.next()).onSessionExit();
        }
    }
    
    /**
     * Accepts "key" or "key:instance". Only the text after the last colon is read as the instance
     * id, so "a:b:3" looks up key "a:b" and needs instance 3. A single colon, as in "a:3", makes
     * firstColon equal lastColon, so the whole string is the key and no instance check is made.
     */
    public ScannerWindow findWindow(String winId)
    {        
        String key = winId;
        int firstColon = winId.indexOf(":");
        int lastColon = winId.lastIndexOf(":");
        // Example: "SCANNER:7:2" has colons at 7 and 9, so key becomes "SCANNER:7" and the
        // instance tested is 2.
        if ((lastColon > 0) && (firstColon != lastColon)) {
            key = winId.substring(0, lastColon);
        }
        ScannerWindow wi = (ScannerWindow) get(key);
        if (wi != null) {
            if (lastColon == firstColon) {
                return wi;
            }
            // A non-numeric tail after the last colon makes parseInt throw NumberFormatException
            // to the caller.
            int wid = Integer.parseInt(winId.substring(lastColon + 1));                        
            if(wid == wi.getInstanceId())
            return wi;
        }
        return null;
    }
    
    /**
     * The window's listener is submitted to the subscription service and then dropped from the
     * subscriber.
     */
    public void cancelWindow(String winId)
    {
        RequestListener rl = findWindow(winId).getRequestListener();
        getAppContext().getSubscriptionService().submit(rl);
        subscriber.remove(rl);
    }
    
    public void dispatchMessage(final FuseEvent event)
    {
        // Field 6040 of the event holds the message type that picks the branch below.
        int msgType = event.getInt(6040);
        // 10002 carries scanner parameters, 10005 carries scan results
        switch (msgType) 
        {
            case 10002:
                ScanResultMessage resultMsg = new ScanResultMessage(event.getPayload(), msgType);
                if (getAppContext().isVerboseLogging())
                    StringUtils.logInfo("Scanner Result:" + resultMsg.getXml());
                // Parameter handling runs under the lock from StringUtils.getLock, so it does not
                // interleave with other code holding that lock.
                synchronized(StringUtils.getLock()) {
                    onParametersReceived(resultMsg.getXml());
                }                    
                break;
            case 10005:
                processScanResponse(event,msgType);                
                break;
            default:
                break;
        }
    }

    /**
     * true selects the "Routing_failed" text, false "Multiple_routing"; an id that matches no
     * window is ignored.
     */
    public void reportRoutingError(boolean error, String winId) {
        String msg = Language.getString(error ? "Routing_failed" : "Multiple_routing");
        ScannerWindow window = findWindow(winId);
        if(window != null)
            window.showError(msg);
    }

    public void onParametersReceived(String xml)
    {
        if (tweakMethod != null) {
            try {
                // The tweak's return value replaces the XML; if it throws, the untouched XML is
                // kept.
                xml = (String)tweakMethod.invoke(null, new Object[] {xml});
            } catch (Exception e) {
                StringUtils.logError("Could not tweak xml: " + e.getMessage(), e);
            }
        }
        StringUtils.log("Scanner parameters received");
        parameterXml = xml;
        // Reset before building so a response marked unavailable can show its message again for
        // this new parameter set.
        naMessageShown = false;
        parameters.setResponse(buildParameterResponse());
        if (getAppContext().isVerboseLogging())
            StringUtils.log(xml);
        showParameterWarning();
        // Copying into an array first means each window gets its parameters from a snapshot, not
        // from the live table.
        ScannerWindow[] winArray = (ScannerWindow[])values().toArray(new ScannerWindow[values().size()]);
        for(int ii = 0; ii < winArray.length; ii++){   
            // Each call reparses parameterXml, so every window receives its own response object
            // rather than a shared one.
            winArray[ii].setParameters(buildParameterResponse());
        }
    }

    private ScanParameterResponse buildParameterResponse()
    {
        // EMPTY is a shared marker that queryParameters tests by identity to decide whether to ask
        // the server.
        ScanParameterResponse parameterResponse = ScanParameterResponse.EMPTY;
        if(parameterXml != null)
        {
            parameterResponse = new ScanParameterResponse();
            try {
                // If parsing fails, the exception is logged below and the partly filled object is
                // still returned instead of EMPTY.
                XmlParser.parse(parameterResponse,parameterXml);        
                if (!isScannerAvailable()) {
                    filterResponse(parameterResponse);
                }
                // Only the first unavailable build after a reset sets the flag; later builds see
                // it set and stay quiet.
                boolean showNA = !parameterResponse.isAvailable() && !naMessageShown;
                if (showNA)
                    naMessageShown = true;
                // Silent mode logs the notice instead of showing it in the message center.
                if (showNA && !getAppContext().isSilentMode()) {
                    getAppContext().getMessageCenter().showMessage("Mkt_scanner_not_available");
                } else if (showNA) {
                    StringUtils.logInfo("Market scanner not available");
                }
            } catch (XmlParseException e) {
                StringUtils.logException(e);
            }
        }
        return parameterResponse;
    }
    
    private boolean isLargeMessage(FuseEvent event)
    {
        // Messages over 100000 characters of raw text skip the ScanResultMessage step and are
        // parsed by the shared responseParser straight from the event.
        return (event.getRawText().length() > 100000);
    }

    private void processScanResponse(FuseEvent event, int msgType)
    {
        if (getAppContext().isVerboseLogging())
            StringUtils.log("Scanner response received");
        try {
            ScanResponse response=null;
            boolean isLargeMessage = isLargeMessage(event);
            if (!isLargeMessage) {
                ScanResultMessage resultMsg = new ScanResultMessage(event.getPayload(), msgType);
                if (getAppContext().isVerboseLogging())
                    StringUtils.logInfo("Scanner Result:" + resultMsg.getXml());
                response = new ScanResponse();
                XmlParser.parse(response,resultMsg.getXml());
            } else {
                response = responseParser.parse(event);
            }
            // A result whose window was closed or whose instance no longer matches finds no window
            // and is dropped.
            ScannerWindow window = findWindow(response.getWindowId());
            if(window == null) {
                StringUtils.log("Received scan msg after window closed.");
                return;
            }
            StringUtils.log("Scanner Result Entries:" + (response.getContracts() != null?("" + response.getContracts().size()):"UNKNOWN"));
            // Dedup is per window: only windows that ask for it have their result list changed.
            if (window.filtersDuplicates()) {
                filterDuplicateContracts(response);
            }
            window.setResponse(response);
        } catch (XmlParseException e) {
            StringUtils.logException(e);
        }        
    }

    public ScanParameterResponse queryParameters(RequestListener listener)
    {
        // Reset so an unavailable response seen again by this query can raise the message once
        // more.
        naMessageShown = false;
        ScanParameterResponse parameterResponse = buildParameterResponse();
        if (parameterResponse == ScanParameterResponse.EMPTY) {
            // A server query is sent only while no XML is held, and only for a listener not
            // already in the subscriber or for the subscriber itself.
            if (!subscriber.contains(listener) || listener == subscriber) {
                StringUtils.log("Querying Market Scanner parameters");
                getAppContext().getParameterService().submit(new ParameterQueryListener(this));
            }
        }
        return(parameterResponse);
    }

    public void clearTweakMethod() {
        // Only the stored XML is cleared; the next build returns EMPTY, so the next
        // queryParameters asks the server again.
        parameterXml = null;
    }

    public static void registerListener(AppContext context)
    {
        context.getSubscriptionService().submit(new ScannerSetup(context));
    }

    private void filterDuplicateContracts(ScanResponse response)
    {
        Contracts contracts = response.getContracts();
        if(contracts == null) return;
        //remove later entries whose contract id already appears earlier in the list,
        //stopping at the first contract with id 0 or a placeholder
        for(int i = contracts.size()-1; i >= 0; i--)
        {
            Contract duplicatable = (Contract) contracts.get(i);
            int contractId = duplicatable.getContractID();
            // Reaching an id of 0 or a placeholder ends the scan, so entries before it are never
            // checked for duplicates.
            if (contractId == 0 || duplicatable.isPlaceholder())
                break;
            for(int kk = i - 1; kk >= 0; kk--)
            {
                if (contractId == ((Contract) contracts.get(kk)).getContractID()) {
                    contracts.remove(i);
                    if (!seenContractIds.contains(contractId)) {
                        seenContractIds.add(contractId);
                        StringUtils.logWarning("Duplicate contract ID returned in contracts for Market Scanner: conid = "+contractId);
                    }
                    // One earlier match is enough; the entry is already gone, so the inner search
                    // stops.
                    break;
                }
            }
        }
    }

    public SecurityDefinition findScanType(int typeId)
    {
        return(SecurityDefinition)scanTypesById.get(typeId);
    }

    public void addScanType(SecurityDefinition stype)
    {
        scanTypesById.put(stype.getId(),stype);
    }
    
    public void addListener(ScanOwner owner)
    {
        listeners.add(owner);
    }

    public void removeListener(ScanOwner owner)
    {
        listeners.remove(owner);
        // Removing the last registered owner also forgets all scan types added with addScanType.
        if(listeners.isEmpty())
            scanTypesById.clear();
    }

    private void filterResponse(ScanParameterResponse parameterResponse)
    {
        // Order matters: scan types and filters are cut by access level first, then instruments
        // are checked against the remaining scan types and locations, and groups last against the
        // remaining instruments.
        filterScanTypes(parameterResponse);
        filterFilterList(parameterResponse);
        LocationTree locations = parameterResponse.getLocations();
        if (locations != null)
            pruneLocations(locations);
        filterInstruments(parameterResponse);
        filterInstrumentGroups(parameterResponse);
    }

    private void filterScanTypes(ScanParameterResponse parameterResponse)
    {
        ScanTypeList stl = parameterResponse.getScanTypes();
        if(stl == null) return;
        Iterator it = stl.iterator();
        while(it.hasNext())
        {
            ScanType st = (ScanType)it.next();
            ScannerAccessLevel sat = st.getPermission().getAccessLevel();
            // Only the ALLOWED, DEFAULT and UNRESTRICTED levels keep a scan type; any other level
            // removes it through the iterator.
            if ((sat == ScannerAccessLevel.ALLOWED) || (sat == ScannerAccessLevel.DEFAULT) || (sat == ScannerAccessLevel.UNRESTRICTED)) {
                continue;
            }
            it.remove();
        }
    }

    private void filterFilterList(ScanParameterResponse parameterResponse)
    {
        FilterList fl = parameterResponse.getFilters();
        if(fl == null) return;
        Iterator it = fl.iterator();
        while(it.hasNext())
        {
            AbstractFilter filt = (AbstractFilter)it.next();
            ScannerAccessLevel sat = filt.getPermission().getAccessLevel();
            // Same rule as for scan types: filters with any other access level are removed.
            if ((sat == ScannerAccessLevel.ALLOWED) || (sat == ScannerAccessLevel.DEFAULT) || (sat == ScannerAccessLevel.UNRESTRICTED))
                continue;
            it.remove();
        }
    
    }

    private void pruneLocations(LocationTree locations)
    {
        if(locations == null) return;
        //remove branches emptied by pruning and leaves without instruments
        for(int i = locations.size()-1; i >= 0; i--)
        {
            Location l = locations.get(i);
            if
             (l.getChildren() != null && !l.getChildren().isEmpty()) {
                // Children are pruned first; a branch whose children were all removed is then
                // removed itself.
                pruneLocations(l.getChildren());
                if(l.getChildren() != null) {
                    LocationTree childLocs = l.getChildren();
                    if (childLocs.isEmpty()){
                        locations.remove(i);
                    }
                }
                continue;
            }
            // A node with no children that is not a leaf is kept as is.
            if(l.isLeaf()){
                if (!l.hasInstruments()) {
                    locations.remove(i);
                }
            }
        }
    }    

    private void filterInstruments(final ScanParameterResponse parameterResponse)
    {
        ScanTypeList scanTypes = parameterResponse.getScanTypes();
        InstrumentList instruments = parameterResponse.getInstruments();
        LocationTree locations = parameterResponse.getLocations();
        if((instruments != null) && (scanTypes != null) && (locations != null))
        {
            Iterator instrumentsIter = instruments.iterator();
            while(instrumentsIter.hasNext()) {                       
                Instrument instrument = (Instrument) instrumentsIter.next();            
                boolean foundScanType = false;
                boolean foundLocation = false;
                Iterator stit = scanTypes.iterator();
                while(stit.hasNext())
                {
                    ScanType st = (ScanType)stit.next();
                    // An instrument survives this step only if a remaining scan type lists its
                    // code.
                    if (!st.getInstruments().contains(instrument.getCode())) {
                        continue;
                    }
                    foundScanType = true;
                    break;
                }
                if (foundScanType) {
                    // Locations are checked only when a scan type matched; otherwise foundLocation
                    // stays false and the instrument is removed.
                    Iterator locit = locations.iterator();
                    Set locSet = instrument.getLocationCodes();
                    // Only the entries at the top of the location tree are iterated here.
                    while(locit.hasNext())
                    {
                        Location loc = (Location) locit.next();
                        foundLocation=locationMatches(loc,locSet);
                        if (!foundLocation)
                            continue;
                        break;
                    }
                }
                if (!foundScanType || !foundLocation) {
                    instrumentsIter.remove();
                }
            }
        }   
    }
    
    /**
     * True when the location has any of the given codes; an empty set gives false.
     */
    private boolean locationMatches(Location loc,Set locSet)
    {
        boolean found = false;
        Iterator ltit = locSet.iterator();
        while(ltit.hasNext())
        {
            String locType = (String)ltit.next();
            if (loc.hasLocationCode(locType)) {
                found = true;
                break;
            }
        }
        return found;
    }
    
    private void filterInstrumentGroups(ScanParameterResponse param)
    {
        InstrumentList instruments = param.getInstruments();
        InstrumentGroupList instGroups = param.getInstrumentGroups();
        //remove instrument groups that do not have any instruments        
        if((instGroups != null) && (instruments != null))
        {
            Iterator groupIter = instGroups.iterator();        
            while(groupIter.hasNext())
            {
                InstrumentGroup ig = (InstrumentGroup) groupIter.next();            
                boolean foundInstrument = false;
                Iterator it = instruments.iterator();
                while(it.hasNext())
                {
                    Instrument instr = (Instrument) it.next();                
                    // A group is kept when at least one remaining instrument names it as its
                    // group.
                    if (StringUtils.areEqual(instr.getGroup(), ig.getName())) {
                        foundInstrument = true;            
                        break;
                    }
                }
                if (!foundInstrument) {
                    groupIter.remove();
                }
            } 
        }   
    }
    
    private void showParameterWarning()
    {
        // Reparses the stored XML rather than using the response just given to the parameters.
        ScanParameterResponse response =buildParameterResponse();
        boolean isEmpty = ScanParameterResponse.isEmptyResponse(response);    
        if (isEmpty) {
            return;
        }
        if(!getAppContext().isScannerWarningDisabled())
        if (response.hasWarning()) {
            // The warning is scheduled through StringUtils.invokeLater rather than shown during
            // message handling.
            StringUtils.invokeLater(new ParameterWarning(this));
        }
    }

    private void setUpLayouts()
    {
        if (getAppContext().getSettings().getUpgradeHistory().isScannerLayoutUpgraded()) {
            return;
        }
        // The flag is set before registering, so the upgrade runs at most once even if the rest of
        // the setup fails.
        getAppContext().getSettings().getUpgradeHistory().setScannerLayoutUpgraded(true);
        final Layout newLayout = TradingLayoutType.SCANNER_LAYOUT_NEW.getLayout();
        final Layout defaultLayout = TradingLayoutType.SCANNER_LAYOUT.getLayout();
        // A fresh copy of the default layout is packed for the context and passed to the listener
        // with both registered layouts.
        Layout packedDefault = TradingLayoutType.SCANNER_LAYOUT.createLayout();
        packedDefault.pack(getAppContext());
        getAppContext().getLayoutStore().register(newLayout, new LayoutListener(this,defaultLayout,packedDefault,newLayout));        
    }

    /**
     * Static accessor so code outside the class can reach the private subscriber.
     */
    static Subscriber getSubscriber(ScannerManager manager)
    {
        return manager.subscriber;
    }

    /**
     * A name for a new scanner, unique in this manager. Its window is kept under "SCANNER:" and
     * the name, so results for "SCANNER:name:instance" find it.
     */
    public String getNewName()
    {
        // Draws on the same counter as request ids: after two calls to nextRequestId this returns
        // "3".
        return String.valueOf(nextRequestId());
    }

    /**
     * The scanner's window, kept under the scanner's name, leaves the table with its links and
     * its request listener.
     */
    public void unregister(Scanner scanner)
    {
        String name = scanner.getName();
        // A scanner with a null name, or whose name is not in the table, leaves everything
        // unchanged.
        ScannerWindow wi = (name == null) ? null : (ScannerWindow) get(name);
        if (wi != null)
            onWindowRemoved(wi);
    }

    /** The scanner service of the session: its parameter service, which the manager asks again on each connect. */
    static jclient.ParameterService getService(ScannerManager manager)
    {
        // Nothing is cached; the parameter service is looked up from the application context on
        // each call.
        return manager.getAppContext().getParameterService();
    }
}
