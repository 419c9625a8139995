package com.alvotor.solumina.sfqa.application;

/**
 * Contract for linking discrepancy items to a corrective action. A discrepancy item is keyed by
 * discrepancy id plus line number, so link and unlink need both; the udvUserId overload passes the
 * acting user through to the link.
 */
public interface ICaDiscrepancyItem
{
    /**
     * Call the sp SFQA_CORRECTIVEACTION_PKG.SFQA_CA_LINKDISCREPANCYITEMS.
     *
     * @param correctiveActionId id
     * @param discrepancyId did
     * @param lineNumber no
     * 
     */
    void linkDiscrepancyItem(String correctiveActionId, String discrepancyId, Number lineNumber);

    /**
     * Call the sp SFQA_CORRECTIVEACTION_PKG.SFQA_CA_LINKDISCREPANCYITEMS.
     *
     * @param correctiveActionId id
     * @param discrepancyId did
     * @param lineNumber no
     * @param udvUserId id     
     */
    void linkDiscrepancyItem(String correctiveActionId, String discrepancyId,
                Number lineNumber, String udvUserId);

    /**
     * Call the sp SFQA_CORRECTIVEACTION_PKG.SFQA_CA_UNLINKDISCREPANCYITEMS.
     *
     * @param correctiveActionId id
     * @param discrepancyId did
     * @param lineNumber no     
     */
    void unlinkDiscrepancyItem(String correctiveActionId, String discrepancyId, Number lineNumber);     

    /**
     * Call the sp SFQA_CORRECTIVEACTION_PKG.SFQA_CA_OVERRIDEUDVDEFECTCAUSE.
     *
     * @param correctiveActionId id
     * 
     */
    void overrideCADefectCause(String correctiveActionId);
    
    /**
     * Call the sp SFQA_CORRECTIVEACTION_PKG.SFQA_CA_CLEARDISCREPANCYSESSIONS.
     *
     * 
     */
    void clearDiscrepancySessions();
}
