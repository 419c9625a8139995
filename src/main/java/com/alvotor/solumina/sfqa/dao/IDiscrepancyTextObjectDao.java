/*
 * Keeps slide entries in two control tables: one for discrepancy items, keyed by discId plus
 * discLineNo, and one for discrepancy records, keyed by discId alone. Each table has a remove, an
 * insert and an update. The remove clears slides for a block and reference, except those whose
 * link ids appear in excludedCommaSeparatedRTFLinkIDs. The update moves an entry to newReferenceId
 * and a new displayLineNo.
 */
package com.alvotor.solumina.sfqa.dao;

public interface IDiscrepancyTextObjectDao {
    /**
     * The excluded ids come as one comma-separated String rather than a collection.
     */
    void removeExistingSlidesFromDiscItemControlTable(String discId, Number discLineNo, String blockId, String referenceId, String excludedCommaSeparatedRTFLinkIDs);

    /**
     * displayLineNo sets the slide's position, and rtfLinkId is the id the remove and update calls
     * match against.
     */
    void insertSlideInDiscItemControlTable(String discId, Number discLineNo, String objectId, String referenceId, String blockId, Number displayLineNo, String rtfLinkId);

    void updateDiscItemControlTableDetails(String discId, Number discLineNo, String blockId, String referenceId, String rtfLinkId, String newReferenceId, Number displayLineNo);

    void removeExistingSlidesFromDiscRecordControlTable(String discId, String blockId, String referenceId, String excludedCommaSeparatedRTFLinkIDs);

    void insertSlideInDiscRecordControlTable(String discId, String objectId, String referenceId, String blockId, Number displayLineNo, String rtfLinkId);

    /**
     * Unlike the item-table variant, this takes no discLineNo.
     */
    void updateDiscRecordControlTableDetails(String discId, String blockId, String referenceId, String rtfLinkId, String newReferenceId, Number displayLineNo);
}
