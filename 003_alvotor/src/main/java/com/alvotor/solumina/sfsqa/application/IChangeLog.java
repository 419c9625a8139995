package com.alvotor.solumina.sfsqa.application;

import java.util.List;
import java.util.Map;

/**
 * IChangeLog. IChangeLog Interface.
 */

public interface IChangeLog {

    /**
     * Returns a raw List, so callers must cast each element themselves; the element type is not
     * fixed by this signature.
     */
    public List getDiscrepancyItemChangeLog(final String woId, final Number discItemId);

    /**
     * Takes the change type and change number as strings, while the item id stays a Number, as in
     * getDiscrepancyItemChangeLog.
     */
    public Map selectDITextChangeLogAssebleText(final String woId, final Number discItemId, final String changeType, final String changeNum);

    public List getCaChangeLog(final String wpChangeId);

    public List getInspDefinitionChangeLog(final String inspDefType, final String inspDefId, final Number inspDefRevId);

    /**
     * Takes no arguments, so the map it returns can depend only on state held by the
     * implementation.
     */
    public Map changeLogFieldNameMap();

    /**
     * The parameter order is to before from.
     */
    public Map replaceChangeLogText(final String to, final String from);

    /**
     * Takes and returns a String, so a caller gets text back rather than a numeric value.
     */
    public String parseNumberValueInStringToLocaleFormat(final String numStr);

}
