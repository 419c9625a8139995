package com.alvotor.solumina.sfqa.application;

/**
 * Contract for linking discrepancy items to a corrective action. A discrepancy item is keyed by
 * discrepancy id plus line number, so link and unlink need both; in the overrideDefectCauseFlag
 * overload, Y copies the item's data onto the corrective action even when its Root Cause Analysis
 * block is not complete.
 */
public interface ICaDiscrepancyItem
{
    /**
     * Call the sp SFQA_CORRECTIVEACTION_PKG.SFQA_CA_LINKDISCREPANCYITEMS.
     *
     * @param caId id
     * @param discrepancyId did
     * @param discrepancyLineNumber no
     * 
     */
    void linkDiscrepancyItem(String caId, String discrepancyId, Number discrepancyLineNumber);

    /**
     * Call the sp SFQA_CORRECTIVEACTION_PKG.SFQA_CA_LINKDISCREPANCYITEMS.
     *
     * @param caId id
     * @param discrepancyId did
     * @param discrepancyLineNumber no
     * @param overrideDefectCauseFlag Y to copy the item's data even when the Root Cause Analysis block is not complete     
     */
    void linkDiscrepancyItem(String caId, String discrepancyId,
                Number discrepancyLineNumber, String overrideDefectCauseFlag);

    /**
     * Call the sp SFQA_CORRECTIVEACTION_PKG.SFQA_CA_UNLINKDISCREPANCYITEMS.
     *
     * @param caId id
     * @param discrepancyId did
     * @param discrepancyLineNumber no     
     */
    void unlinkDiscrepancyItem(String caId, String discrepancyId, Number discrepancyLineNumber);     

    /**
     * Call the sp SFQA_CORRECTIVEACTION_PKG.SFQA_CA_OVERRIDEUDVDEFECTCAUSE.
     *
     * @param caId id
     * 
     */
    void overrideCADefectCause(String caId);
    
    /**
     * Call the sp SFQA_CORRECTIVEACTION_PKG.SFQA_CA_CLEARDISCREPANCYSESSIONS.
     *
     * 
     */
    void clearDiscrepancySessions();
}
