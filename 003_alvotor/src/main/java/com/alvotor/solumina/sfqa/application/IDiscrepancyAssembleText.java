package com.alvotor.solumina.sfqa.application;

import java.util.Map;

/**
 * Contract for assembling discrepancy text into sections. assembleDiscrepancySections writes into
 * the caller's StringBuffer instead of returning a string, so the caller owns the buffer and
 * appendFlag decides whether new text is added to what is already there. Side-panel and
 * non-side-panel variants produce different section layouts, and endSectionAssembleText closes a
 * section for the given text type.
 */
public interface IDiscrepancyAssembleText
{
    
    /**
     * @param discrepancyId                     did
     * @param lineNumber                        line no
     * @param orderId                           order id
     * @param partNumber                        part no
     * @param quantity                          quantity
     * @param textType                          text
     * @param languageCode                      lang code
     * @param instructionId                     instruction id
     * @param userId                            user id
     */
    void updateDiscrepancyAndOrderText(String discrepancyId, Number lineNumber, String orderId,
            String partNumber, Number quantity, String textType, String languageCode, Number instructionId, String userId);

    /**
     * @param discrepancyId                     did
     * @param lineNumber                        line no
     * @param orderId                           order id
     * @param instructionId                     instruction id
     * @param sequenceNumber                    sequence no
     * @param textType                          text
     * @param languageCode                      lang code
     * @return String
     */
    String insertDispositionInstructionsTextInDIOrOrder(
            String discrepancyId, Number lineNumber, String orderId, Number instructionId,
            Number sequenceNumber, String textType, String languageCode);

    /**
     * @param discrepancyId                     did
     * @param lineNumber                        line no
     * @param orderId                           order id
     * @param instructionId                     instruction id
     * @param sequenceNumber                    sequence no
     * @param textType                          text
     * @param languageCode                      lang code
     * @param existingText                      existing assembled text
     * @return String
     */
    String updateAssembleTextWithExistingAssembleText(String discrepancyId, Number lineNumber, String orderId,
                    Number instructionId, Number sequenceNumber, String textType, String languageCode,
                    String existingText);

    /**
     * @param discrepancyId                     did
     * @param lineNumber                        line no
     * @param orderId                           order id
     * @param partNumber                        part no
     * @param serialNumber                      sno
     * @param assembleTextType                  type of assemble text
     * @param textObjectId                      text
     * @param textType                          text
     * @param appendFlag                        append flag
     * @param sectionType                       section type
     * @param languageCode                      lang code
     * @param assembledOutText                  assembled output text
     * @param instructionOrigin                 instruction origin
     * @param userId                            user id
     */
    void assembleDiscrepancySections(String discrepancyId, Number lineNumber, String orderId,
                                     String partNumber, String serialNumber, String assembleTextType,
                                     String textObjectId, String textType, boolean appendFlag,
                                     String sectionType, String languageCode, StringBuffer assembledOutText,
                                     boolean instructionOrigin, String userId);

    
    /**
     * @param discrepancyId                     did
     * @param lineNumber                        line no
     * @param orderId                           order id
     * @param partNumber                        part no
     * @param serialNumber                      sno
     * @param assembleTextType                  type of assemble text
     * @param textObjectId                      text
     * @param textType                          text
     * @param appendFlag                        append flag
     * @param sectionType                       section type
     * @param languageCode                      lang code
     * @param assembledOutText                  assembled output text
     * @param instructionOrigin                 instruction origin
     */
    void assembleDiscrepancySections(String discrepancyId, Number lineNumber, String orderId,
                                     String partNumber, String serialNumber, String assembleTextType,
                                     String textObjectId, String textType, boolean appendFlag,
                                     String sectionType, String languageCode, StringBuffer assembledOutText,
                                     boolean instructionOrigin);
    
    /**
     * @param discrepancyId                     did
     * @param languageCode                      lang code
     */
    String assambleDICAWithoutSidePanelForSWEP( String discrepancyId,
                    String languageCode);
    
    /**
     * @param orderId                           order id
     * @param lineNumber                        line no
     * @param discrepancyId                     did
     * @param languageCode                      lang code
     */
    Map<String,String> selectParametersForDI( String orderId, Number lineNumber,
                String discrepancyId, String languageCode);

    /**
     * @param languageCode                      lang code
     * @param lineNumber                        line no
     * @param orderId                           order id
     * @param sectionType                       section type
     * @param userId                            user id
     */
    String assambleDIWithSidePanelForSWEP(String languageCode, Number lineNumber, String orderId, String sectionType, String userId);

    /**
     * @param orderId                           order id
     * @param lineNumber                        line no
     * @param partNumber                        part no
     * @param serialNumber                      sno
     * @param textType                          text
     * @param textObjectId                      text
     * @param discrepancyId                     did
     * @param languageCode                      lang code
     * @param userId                            user id
     */
    String startSectionWithSidePanelAssembleText(String orderId, Number lineNumber,
                                                 String partNumber, String serialNumber, String textType,
                                                 String textObjectId, String discrepancyId,
                                                 String languageCode, String userId);
    
    
    /**
     * @param orderId                           order id
     * @param lineNumber                        line no
     * @param partNumber                        part no
     * @param serialNumber                      sno
     * @param textType                          text
     * @param textObjectId                      text
     * @param discrepancyId                     did
     */
    String startSectionWithoutSidePanelAssembleText(
            String orderId, Number lineNumber, String partNumber, String serialNumber,
            String textType, String textObjectId, String discrepancyId);

    /**
     * @param textType                          text
     */
    String endSectionAssembleText(String textType);

    /**
     * @param discrepancyId                     did
     * @param orderId                           order id
     * @param partNumber                        part no
     * @param serialNumber                      sno
     * @param languageCode                      lang code
     */
    String discrepancyBlockParameters(String discrepancyId, String orderId, String partNumber, String serialNumber, String languageCode);

}
