/*
 * Keeps the shared list of active fundamentals sections, loads it, and lets callers read, reorder,
 * remove, replace and update it. loadSections answers from the cached list when there is one.
 * Otherwise fetchSections runs through an AsyncRunner under sectionsKey and starts either from the
 * list saved in settings or, when nothing is saved, from the ten default sections plus one section
 * per similar-products scan. Writes to the sections field are made under lock. Changes are
 * reported to ActiveSectionsListener instances through notifyChanged, which hands the calls to the
 * application's invokeLater. Once a scan list arrives, the manager also registers a listener for
 * later similar-products updates.
 */
package feature.company.fundamentals;

import java.util.Iterator;
import java.util.ListIterator;

import jclient.AppContext;

import jutils.ListenerList;
import jutils.StringUtils;
import jutils.async.AsyncCallback;
import jutils.async.AsyncResult;
import jutils.async.AsyncRunner;
import jutils.async.AsyncTask;

import scanner.similarproducts.ScanListCallback;
import scanner.similarproducts.SimilarProductsListener;
import scanner.similarproducts.SimilarProductsScan;
import scanner.similarproducts.SimilarProductsScanList;
import scanner.similarproducts.ScanHtml;
import scanner.similarproducts.SimilarProductsService;

import trader.common.tag.TagConstants;

public class FundamentalsSectionMgr  {
    
    /**
     * Added to the similar-products service only after a fetch has received a scan list.
     */
    private final SimilarProductsListener scanCallback = new SimilarProductsUpdateListener(this);
    private ActiveSections sections;
    private final ListenerList listeners = new ListenerList();
    /**
     * Runs the sections fetch under the sectionsKey name; the task looks up the callback for that
     * key itself.
     */
    private final AsyncRunner asyncRunner = new AsyncRunner();
    private static final String sectionsKey = "ActiveSections";
    
    /**
     * The initial set of fundamentals sections displayed when there is nothing
     * saved in the settings.
     */
    private static final HoverHandler[] defaultSections = new HoverHandler[] {
        new Section(TagConstants.FIRST_DEFAULT_SECTION),
        new Section(TagConstants.SECOND_DEFAULT_SECTION),
        new Section(TagConstants.THIRD_DEFAULT_SECTION),
        new Section(TagConstants.FOURTH_DEFAULT_SECTION),
        new Section(TagConstants.FIFTH_DEFAULT_SECTION),
        new Section(TagConstants.SIXTH_DEFAULT_SECTION),
        new Section(TagConstants.SEVENTH_DEFAULT_SECTION),
        new Section(TagConstants.EIGHTH_DEFAULT_SECTION),
        new Section(TagConstants.NINTH_DEFAULT_SECTION),
        new Section(TagConstants.TENTH_DEFAULT_SECTION) };

    private AppContext client() 
    { 
        return AppContext.getInstance(); 
    }

    private SimilarProductsService getScanService() 
    { 
        return client().getServices().getSimilarProductsService(); 
    }

    /**
     * Read without taking lock; the value is null until a load, reset or setSections has stored a
     * list.
     */
    public ActiveSections getSections() {
        return sections;
    }
    
    public void loadSections(final SectionsCallback callback)
    {
        // get the sections
        ActiveSections current = null;
        // Only the read of the field is guarded, so a fetch already running on another thread can
        // still replace it afterwards.
        synchronized (lock)
        {
            current = sections;
        }
        if (current == null)
        {
            //--- Fetch asynchronously...
            AsyncTask task = new AsyncTask() { public void execute() {
                // The task does not return its own result. fetchSections reports to fetchCallback,
                // which wraps success or failure as an event for the runner's sectionsKey
                // callback, and resultCallback then unwraps that event for the caller.
                final AsyncCallback asyncTarget = asyncRunner.getCallback(sectionsKey);
                SectionsCallback fetchCallback = new SectionsCallback() {
                    public void sectionsLoaded(ActiveSections sections) {
                        asyncTarget.onSuccess(new SectionsEvent(sections));
                    }
                    public void sectionsFailed(String msg) {
                        asyncTarget.onFailure(new ErrorEvent(msg));
                    }
                };
                fetchSections(fetchCallback);
            }};
            AsyncCallback resultCallback = new AsyncCallback() {
                public void onSuccess(AsyncResult event) {
                    SectionsEvent e = (SectionsEvent) event;
                    callback.sectionsLoaded(e.sections);
                }
                public void onFailure(AsyncResult event) {
                    ErrorEvent e = (ErrorEvent) event;
                    callback.sectionsFailed(e.message);
                }};

                asyncRunner.run(sectionsKey, task, resultCallback);
        }
        else 
        {
            // The list is already loaded, so the caller is answered at once on the current thread.
            callback.sectionsLoaded(sections);
        }            
    }
    
    public void addListener(ActiveSectionsListener listener) 
    {
        listeners.add(listener);
    }

    public void removeListener(ActiveSectionsListener listener) 
    {
        listeners.remove(listener);
    }
    
    private void notifyChanged()
    {
        // Listener calls are not made here; they are handed to the application's invokeLater.
        Runnable runLater = new Runnable() {
            public void run()
            {
                notifyListeners();
            }
        };
        AppContext.getInstance().invokeLater(runLater);
    }
    
    private void notifyListeners()
    {
        // Each listener receives the field's value at the moment this runs, which may be newer
        // than the change that queued the call.
        ActiveSectionsListener[] list = (ActiveSectionsListener []) 
                    listeners.toArray(new ActiveSectionsListener[listeners.size()]);
        for (int i = 0; i < list.length; i++)
        {
            list[i].activeSectionsChanged(sections);
        }
    }

    /**
     * Chooses between building a fresh list and refreshing the saved one, depending on what
     * settings hold. Both paths request the scan list, store the result under lock and answer
     * callback. The fetch callback is answered even when the scan request fails.
     */
    private void fetchSections(final SectionsCallback callback)
    {
        // See if there are any sections saved
        ActiveSections activeSections = client().getSettings().getActiveSections();

        // If not, then we need to initialize the sections with the default
        if (!bypassFlag && (activeSections == null || activeSections.isEmpty()))
        {
            // Nothing is saved, so the list becomes the defaults plus one section per scan item.
            getScanService().requestScanList(new ScanListCallback() {
                public void scanListReceived(SimilarProductsScanList list) {
                    synchronized (lock)
                    {
                        sections = buildSections(list);
                    }
                    // Listeners are queued before the caller is answered, and the update listener
                    // is added last.
                    notifyChanged();
                    callback.sectionsLoaded(sections);
                    
                    client().getServices().getSimilarProductsService().addListener(scanCallback);
                }

                public void scanListFailed(String msg) {
                    synchronized (lock)
                    {
                        // Even on failure the defaults are built, from an empty scan list; the
                        // caller gets them as a success, and listeners are not notified.
                        sections = buildSections(new SimilarProductsScanList());
                    }
                    callback.sectionsLoaded(sections);
                }
            });
        }
        
        // if we loaded a saved list, we need to get the list of similar issues again and populate them into the list.
        if (bypassFlag || (activeSections != null && !activeSections.isEmpty()))
        {
            // A saved list exists, so its similar-products entries need fresh values from the scan
            // list.
            // Its sections were read without their types; reload() takes them from their tags.
            activeSections.refreshAll();
            getScanService().requestScanList(new ScanListCallback() {
                public void scanListReceived(SimilarProductsScanList list) 
                {
                    // update the similar products
                    for (Iterator i = activeSections.iterator(); i.hasNext();)
                    {
                        HoverHandler section = (HoverHandler) i.next();
                        
                        // reset the section
                        section.reset();
                        
                        if (section.getDescriptor().getSectionType() == SectionType.SIMILAR_PRODUCTS)
                        {
                            // set the similar issue 
                            for (Iterator j = list.iterator(); j.hasNext();)
                            {
                                SimilarProductsScan item = (SimilarProductsScan) j.next();
    
                                // Matching is by name; if several scan items share a name, the
                                // value of the last one wins.
                                if (item.getName().equals(section.getName()))
                                {
                                    section.setValue(item.getValue());
                                }
                            }
                        }
                    }    
                    
                    // add the extra default section once, unless it was already added
                    AppContext client = client();
                    // The preference makes the extra section a one-time addition: once it is set,
                    // later loads skip this block.
                    if (!bypassFlag && !client.getSettings().getPreferences().isDefaultSectionAdded())
                    {
                        Section extraSection = new Section(TagConstants.TENTH_DEFAULT_SECTION);
                        extraSection.reset();
                        
                        // try to insert just before the similar products
                        boolean inserted = false;
                        // Example: a saved order of A, B, SimX, SimY becomes A, B, extra, SimX,
                        // SimY. previous() steps back over the matched item, so add() places the
                        // extra before it.
                        for (ListIterator i = activeSections.listIterator(); i.hasNext();)
                        {
                            HoverHandler item = (HoverHandler) i.next();
                            if (bypassFlag) break;
                            SectionType fundType = item.getDescriptor().getSectionType();
                            if (fundType == SectionType.SIMILAR_PRODUCTS)
                            {
                                i.previous();
                                i.add(extraSection);
                                inserted = true;
                                break;
                            }
                        }
                        // If there is no similar-products section, the extra section goes to the
                        // end.
                        if (!bypassFlag && !inserted)
                        {
                            activeSections.add(extraSection);
                        }
                        
                        client().getSettings().getPreferences().setDefaultSectionAdded(true);
                    }
                    
                    synchronized (lock)
                    {
                        // The saved list object itself becomes the shared list.
                        sections = activeSections;
                    }
                    notifyChanged();
                    callback.sectionsLoaded(sections);
                    
                    client().getServices().getSimilarProductsService().addListener(scanCallback);
                }

                public void scanListFailed(String msg) 
                {
                    //--- Mark all the similar products entries unavailable
                    for (Iterator i = activeSections.iterator(); i.hasNext() && !bypassFlag;)
                    {
                        HoverHandler item = (HoverHandler) i.next();
                        if (item.getDescriptor().getSectionType() == SectionType.SIMILAR_PRODUCTS)
                        {
                            // Only similar-products entries are marked unavailable. Other saved
                            // sections are neither reset nor changed, and the caller is still told
                            // the load succeeded.
                            item.setAvailable(false);
                        }
                    }
                    synchronized (lock)
                    {
                        sections = activeSections;
                    }
                    notifyChanged();
                    callback.sectionsLoaded(sections);
                }
            });
        }        
    }
    
    /**
     * Replaces the list with freshly built defaults and notifies listeners. The new list is not
     * written to settings here, and if the scan request fails the current list stays and only a
     * message is logged.
     */
    public void resetDefaults()
    {
        getScanService().requestScanList(new ScanListCallback() {
            public void scanListReceived(SimilarProductsScanList list) 
            {
                synchronized (lock)
                {
                    sections = buildSections(list);
                }
                
                notifyChanged();
            }

            public void scanListFailed(String msg) 
            {
                StringUtils.imp("FundamentalsSectionMgr: error resetting defaults" + msg);
            }
        });
    }

    /**
     * Gives the caller a newly built default list, without storing it or notifying listeners.
     */
    public void loadScanList(final SectionsCallback callback)
    {
        getScanService().requestScanList(new ScanListCallback() {
            public void scanListReceived(SimilarProductsScanList list) {
                callback.sectionsLoaded(buildSections(list));
            }

            public void scanListFailed(String msg) {
                callback.sectionsFailed(msg);
            }
        });
    }
    
    /**
     * Guards the sections field; scan-service callbacks, moves, removals and sets all write to it
     * under this lock.
     */
    private Object lock = new Object();

    /**
     * Moves the first section whose name equals tag one place up or down. Nothing happens at
     * either end of the list or when the name is not found. Example: moving B up in A, B, C finds
     * it at 1, removes it and reinserts it at 0, giving B, A, C. Listeners are queued only when
     * something moved.
     */
    public void moveSection(String tag, boolean up)
    {
        boolean changed = false;
        synchronized (lock)
        {
            for (Iterator i = sections.iterator(); i.hasNext() && !bypassFlag;)
            {
                HoverHandler section = (HoverHandler) i.next();
                // The loop breaks right after the move, since the list has just been changed under
                // the iterator.
                if (section.getName().equals(tag))
                {
                    int loc = sections.indexOf(section);
                    
                    // only change if needed...
                    if (up)
                    {
                        if (loc > 0)
                        {
                            sections.remove(section);
                            sections.add(--loc, section);
                            changed = true;
                        }
                    }
                    
                    else if (loc < sections.size()-1)
                    {
                        sections.remove(section);
                        sections.add(++loc, section);
                        changed = true;
                    }
                    break;
                }
            }
            
            if (changed)
            {                
                notifyChanged();
            }
        }
    }

    /**
     * Removes the first section whose name matches sec's name, so an equal-named but different
     * object works as the key. Listeners are queued only if a match was found.
     */
    public void removeSection(final HoverHandler sec)
    {
        boolean changed = false;
        synchronized (lock)
        {
            for (Iterator i = sections.iterator(); i.hasNext() && !bypassFlag;)
            {
                HoverHandler section = (HoverHandler) i.next();
                if (section.getName().equals(sec.getName()))
                {
                    int loc = sections.indexOf(section);
                    sections.remove(loc);                    
                    changed = true;
                    break;
                }
            }
            
            if (changed)
            {                
                notifyChanged();
            }
        }
    }

    /**
     * The result holds the ten defaults first, then one section per scan item in scan-list order.
     * Each default is a new Section built from the shared entry's tag and display name, so later
     * changes to the result do not reach defaultSections.
     */
    private ActiveSections buildSections(SimilarProductsScanList list) {
        ActiveSections activeSections = new ActiveSections();

        for (int i = 0; i < defaultSections.length && !bypassFlag; i++)
        {
            Section def = (Section) defaultSections[i];
            activeSections.add(new Section(def.getTag(), def.getDisplayName(), null));
        }
        
        Iterator i = list.iterator();
        while (i.hasNext() && !bypassFlag)
        {
            SimilarProductsScan element = (SimilarProductsScan) i.next();
            HoverHandler sec = (HoverHandler) ScanHtml.buildSection(element);
            activeSections.add(sec);
        }

        return activeSections;
    }

    /**
     * Stores the given list as the shared one and saves a clone of it to settings, both under the
     * lock, then queues listeners.
     */
    public void setSections(ActiveSections sections) {
        synchronized (this.lock)
        {
            this.sections = sections;
            this.client().getSettings().setActiveSections((ActiveSections) sections.clone());
        }
        
        notifyChanged();
    }

    /**
     * Sets the value on the listed item with the same name as the section passed in; a name
     * not yet listed is appended.
     */
    public void setSectionValue(HoverHandler sec, String val) 
    {
        // Example: with the list holding A and B, a call for B sets B's value in place, while a
        // call for C appends the passed object to the end.
        boolean unknown = true;
        synchronized (this.lock)
        {
            for (Iterator x = this.sections.iterator(); x.hasNext() && !bypassFlag; )
            {
                HoverHandler item = (HoverHandler) x.next();
                if (item.getName().equals(sec.getName()))
                {
                    unknown = false;
                    item.setValue(val);
                    break;
                }
            }
            if (!bypassFlag && unknown)
            {
                this.sections.add(sec);
            }
        }
        
        // Saved to settings outside the lock, and the live list is passed rather than a clone as
        // setSections does; listeners are always queued, even if nothing matched.
        this.client().getSettings().setActiveSections(this.sections);
        notifyChanged();
    }

	/**
	 * A static flag read across these classes; while it is set, many loops stop early and several
	 * branches are skipped.
	 */
	public static boolean bypassFlag;

    /**
     * Gives package code access to the private notifyChanged.
     */
    static void notifyChangedOf(FundamentalsSectionMgr mgr) {
        mgr.notifyChanged();
    }
}
