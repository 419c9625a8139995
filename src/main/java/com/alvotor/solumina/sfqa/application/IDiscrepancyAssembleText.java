package com.alvotor.solumina.sfqa.application;

import java.util.Map;

/**
 * Contract for assembling discrepancy text into sections. assembleDiscrepancySections appends to
 * the caller's StringBuffer outPutText instead of returning a string, so the caller owns the
 * buffer. Side-panel and non-side-panel variants produce different section layouts, and
 * endSectionAssembleText closes a section for the given clientType.
 */
public interface IDiscrepancyAssembleText
{
    
    /**
     * @param discrepancyId                     did
     * @param discrepancyLineNumber                        line no
     * @param orderId                           order id
     * @param appendOrderId                        order id the text is written to when orderId has no disposition block
     * @param appendOperationKey                          operation key the text is written to
     * @param appendStepNo                          step no (HEADER for the header)
     * @param textType                      text type
     * @param tempAppendStepKey                     step key the text is written to
     * @param text                            text put before the discrepancy text
     */
    void updateDiscrepancyAndOrderText(String discrepancyId, Number discrepancyLineNumber, String orderId,
            String appendOrderId, Number appendOperationKey, String appendStepNo, String textType, Number tempAppendStepKey, String text);

    /**
     * @param discrepancyId                     did
     * @param discrepancyLineNumber                        line no
     * @param appendOrderId                           order id
     * @param operationKey                     operation key
     * @param stepKey                    step key
     * @param calledFrom                          caller; "Append to Operation" inserts the discrepancy line text, any other inserts the operation text
     * @param textType                      text type
     * @return String
     */
    String insertDispositionInstructionsTextInDIOrOrder(
            String discrepancyId, Number discrepancyLineNumber, String appendOrderId, Number operationKey,
            Number stepKey, String calledFrom, String textType);

    /**
     * @param discrepancyId                     did
     * @param discrepancyLineNumber                        line no
     * @param appendOrderId                           order id
     * @param operationKey                     operation key
     * @param stepKey                    step key
     * @param calledFrom                          caller; only "New Work Order" puts the stored text first
     * @param textType                      text type
     * @param text                      new text, returned after the stored text and a newline for a New Work Order
     * @return String
     */
    String updateAssembleTextWithExistingAssembleText(String discrepancyId, Number discrepancyLineNumber, String appendOrderId,
                    Number operationKey, Number stepKey, String calledFrom, String textType,
                    String text);

    /**
     * @param discrepancyId                     did
     * @param discrepancyLineNumber                        line no
     * @param toolState                           tool state; ViewModes.VIEW makes the blocks read-only
     * @param clientType                        client type; WEB builds the web layout
     * @param dispositionInstructionType                      disposition instruction type; the work instructions show only when it contains APPEND
     * @param discrepancyLineStatus                  discrepancy line status
     * @param discrepancyType                      discrepancy type
     * @param dispositionType                          disposition type; empty or NONE hides the disposition instructions
     * @param isDiscrepancyTypeSQA                        whether the discrepancy is an SQA discrepancy
     * @param inspOrderId                       inspection order id
     * @param instructionType                      instruction type, such as WO, SQA, USER or AUDIT
     * @param outPutText                  assembled output text
     * @param isCommentReadOnly                 whether the comment areas are read-only
     * @param orderId                            not used
     */
    void assembleDiscrepancySections(String discrepancyId, Number discrepancyLineNumber, String toolState,
                                     String clientType, String dispositionInstructionType, String discrepancyLineStatus,
                                     String discrepancyType, String dispositionType, boolean isDiscrepancyTypeSQA,
                                     String inspOrderId, String instructionType, StringBuffer outPutText,
                                     boolean isCommentReadOnly, String orderId);

    
    /**
     * @param discrepancyId                     did
     * @param discrepancyLineNumber                        line no
     * @param toolState                           tool state; ViewModes.VIEW makes the blocks read-only
     * @param clientType                        client type; WEB builds the web layout
     * @param dispositionInstructionType                      disposition instruction type; the work instructions show only when it contains APPEND
     * @param discrepancyLineStatus                  discrepancy line status
     * @param discrepancyType                      discrepancy type
     * @param dispositionType                          disposition type; empty or NONE hides the disposition instructions
     * @param isDiscrepancyTypeSQA                        whether the discrepancy is an SQA discrepancy
     * @param inspOrderId                       inspection order id
     * @param instructionType                      instruction type, such as WO, SQA, USER or AUDIT
     * @param outPutText                  assembled output text
     * @param isCommentReadOnly                 whether the comment areas are read-only
     */
    void assembleDiscrepancySections(String discrepancyId, Number discrepancyLineNumber, String toolState,
                                     String clientType, String dispositionInstructionType, String discrepancyLineStatus,
                                     String discrepancyType, String dispositionType, boolean isDiscrepancyTypeSQA,
                                     String inspOrderId, String instructionType, StringBuffer outPutText,
                                     boolean isCommentReadOnly);
    
    /**
     * @param label                     band label
     * @param imageName                      image shown before the label
     */
    String assambleDICAWithoutSidePanelForSWEP( String label,
                    String imageName);
    
    /**
     * @param discrepancyId                           did
     * @param discrepancyLineNumber                        line no
     * @param blockId                     block id
     * @param status                      discrepancy line status
     */
    Map<String,String> selectParametersForDI( String discrepancyId, Number discrepancyLineNumber,
                String blockId, String status);

    /**
     * @param discrepancyId                      did
     * @param discrepancyLineNumber                        line no
     * @param label                           band label
     * @param imageName                       image shown before the label
     * @param UdvId                            UDV id of the side panel link
     */
    String assambleDIWithSidePanelForSWEP(String discrepancyId, Number discrepancyLineNumber, String label, String imageName, String UdvId);

    /**
     * @param discrepancyId                           did
     * @param discrepancyLineNumber                        line no
     * @param sectionId                        section id
     * @param glyphName                      glyph name
     * @param imageName                          image name; Authoring1 or ACK1 adds the complete button
     * @param invokeSql                      SQL the side notes link invokes
     * @param additionalParams                     parameters appended after DISC_LINE_NO
     * @param sectionName                      section name, the BLOCK_ID of the complete button
     * @param toolState                            not used
     */
    String startSectionWithSidePanelAssembleText(String discrepancyId, Number discrepancyLineNumber,
                                                 String sectionId, String glyphName, String imageName,
                                                 String invokeSql, String additionalParams,
                                                 String sectionName, String toolState);
    
    
    /**
     * @param discrepancyId                           did
     * @param discrepancyLineNumber                        line no
     * @param sectionId                        section id
     * @param glyphName                      glyph name
     * @param imageName                          image name; Authoring1 or ACK1 adds the complete button
     * @param sectionName                      section name, the BLOCK_ID of the complete button
     * @param toolState                     not used
     */
    String startSectionWithoutSidePanelAssembleText(
            String discrepancyId, Number discrepancyLineNumber, String sectionId, String glyphName,
            String imageName, String sectionName, String toolState);

    /**
     * @param clientType                          client type; all but WEB get a closing SECTION tag
     */
    String endSectionAssembleText(String clientType);

    /**
     * @param tempDiscrepancyId                     did
     * @param tempDiscrepancyLineNumber                           line no
     * @param textType                        text type
     * @param blockId                      block id
     * @param itemText                      text of the block
     */
    String discrepancyBlockParameters(String tempDiscrepancyId, String tempDiscrepancyLineNumber, String textType, String blockId, String itemText);

}
