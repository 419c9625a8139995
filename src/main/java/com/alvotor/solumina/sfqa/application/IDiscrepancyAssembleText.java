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
     * @param appendOrderId                        order id the text is written to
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
     * @param operationKey                     instruction id
     * @param stepKey                    sequence no
     * @param calledFrom                          text
     * @param textType                      lang code
     * @return String
     */
    String insertDispositionInstructionsTextInDIOrOrder(
            String discrepancyId, Number discrepancyLineNumber, String appendOrderId, Number operationKey,
            Number stepKey, String calledFrom, String textType);

    /**
     * @param discrepancyId                     did
     * @param discrepancyLineNumber                        line no
     * @param appendOrderId                           order id
     * @param operationKey                     instruction id
     * @param stepKey                    sequence no
     * @param calledFrom                          text
     * @param textType                      lang code
     * @param text                      existing assembled text
     * @return String
     */
    String updateAssembleTextWithExistingAssembleText(String discrepancyId, Number discrepancyLineNumber, String appendOrderId,
                    Number operationKey, Number stepKey, String calledFrom, String textType,
                    String text);

    /**
     * @param discrepancyId                     did
     * @param discrepancyLineNumber                        line no
     * @param toolState                           order id
     * @param clientType                        part no
     * @param dispositionInstructionType                      sno
     * @param discrepancyLineStatus                  type of assemble text
     * @param discrepancyType                      text
     * @param dispositionType                          text
     * @param isDiscrepancyTypeSQA                        append flag
     * @param inspOrderId                       section type
     * @param instructionType                      lang code
     * @param outPutText                  assembled output text
     * @param isCommentReadOnly                 instruction origin
     * @param orderId                            user id
     */
    void assembleDiscrepancySections(String discrepancyId, Number discrepancyLineNumber, String toolState,
                                     String clientType, String dispositionInstructionType, String discrepancyLineStatus,
                                     String discrepancyType, String dispositionType, boolean isDiscrepancyTypeSQA,
                                     String inspOrderId, String instructionType, StringBuffer outPutText,
                                     boolean isCommentReadOnly, String orderId);

    
    /**
     * @param discrepancyId                     did
     * @param discrepancyLineNumber                        line no
     * @param toolState                           order id
     * @param clientType                        part no
     * @param dispositionInstructionType                      sno
     * @param discrepancyLineStatus                  type of assemble text
     * @param discrepancyType                      text
     * @param dispositionType                          text
     * @param isDiscrepancyTypeSQA                        append flag
     * @param inspOrderId                       section type
     * @param instructionType                      lang code
     * @param outPutText                  assembled output text
     * @param isCommentReadOnly                 instruction origin
     */
    void assembleDiscrepancySections(String discrepancyId, Number discrepancyLineNumber, String toolState,
                                     String clientType, String dispositionInstructionType, String discrepancyLineStatus,
                                     String discrepancyType, String dispositionType, boolean isDiscrepancyTypeSQA,
                                     String inspOrderId, String instructionType, StringBuffer outPutText,
                                     boolean isCommentReadOnly);
    
    /**
     * @param label                     did
     * @param imageName                      lang code
     */
    String assambleDICAWithoutSidePanelForSWEP( String label,
                    String imageName);
    
    /**
     * @param discrepancyId                           order id
     * @param discrepancyLineNumber                        line no
     * @param blockId                     did
     * @param status                      lang code
     */
    Map<String,String> selectParametersForDI( String discrepancyId, Number discrepancyLineNumber,
                String blockId, String status);

    /**
     * @param discrepancyId                      lang code
     * @param discrepancyLineNumber                        line no
     * @param label                           order id
     * @param imageName                       section type
     * @param UdvId                            user id
     */
    String assambleDIWithSidePanelForSWEP(String discrepancyId, Number discrepancyLineNumber, String label, String imageName, String UdvId);

    /**
     * @param discrepancyId                           order id
     * @param discrepancyLineNumber                        line no
     * @param sectionId                        part no
     * @param glyphName                      sno
     * @param imageName                          text
     * @param invokeSql                      text
     * @param additionalParams                     did
     * @param sectionName                      lang code
     * @param toolState                            user id
     */
    String startSectionWithSidePanelAssembleText(String discrepancyId, Number discrepancyLineNumber,
                                                 String sectionId, String glyphName, String imageName,
                                                 String invokeSql, String additionalParams,
                                                 String sectionName, String toolState);
    
    
    /**
     * @param discrepancyId                           order id
     * @param discrepancyLineNumber                        line no
     * @param sectionId                        part no
     * @param glyphName                      sno
     * @param imageName                          text
     * @param sectionName                      text
     * @param toolState                     did
     */
    String startSectionWithoutSidePanelAssembleText(
            String discrepancyId, Number discrepancyLineNumber, String sectionId, String glyphName,
            String imageName, String sectionName, String toolState);

    /**
     * @param clientType                          text
     */
    String endSectionAssembleText(String clientType);

    /**
     * @param tempDiscrepancyId                     did
     * @param tempDiscrepancyLineNumber                           order id
     * @param textType                        part no
     * @param blockId                      sno
     * @param itemText                      lang code
     */
    String discrepancyBlockParameters(String tempDiscrepancyId, String tempDiscrepancyLineNumber, String textType, String blockId, String itemText);

}
