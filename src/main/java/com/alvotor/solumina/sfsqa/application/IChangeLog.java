/*
 * Declares seven public methods that take change-log keys: a discrepancy id with a Number line
 * number, a CA id, or an item id, owner code and Number revision. Results come back as raw List
 * and Map types, so callers must cast what they read.
 */
package com.alvotor.solumina.sfsqa.application;

import java.util.List;
import java.util.Map;

/**
 * IChangeLog. IChangeLog Interface.
 */

public interface IChangeLog {

    public List getDiscrepancyItemChangeLog(final String discrepancyId, final Number discrepancyLineNumber);

    /**
     * Takes the same discrepancy id and line number as getDiscrepancyItemChangeLog, plus a value
     * and a text type field, but returns a raw Map rather than a List.
     */
    public Map selectDITextChangeLogAssebleText(final String discrepancyId, final Number discrepancyLineNumber, final String value, final String textTypeField);

    public List getCaChangeLog(final String caId);

    public List getInspDefinitionChangeLog(final String itemId, final String ownerCode, final Number inspDefinitionRev);

    public Map changeLogFieldNameMap();

    public Map replaceChangeLogText(final String oldText, final String newText);

    /**
     * This is the only method here that returns a String; it takes its input as a String too.
     */
    public String parseNumberValueInStringToLocaleFormat(final String value);

}
