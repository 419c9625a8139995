package com.alvotor.solumina.sfqa.application;

import java.util.List;
import java.util.Map;

/**
 * Contract for discrepancy text objects. The overloads with discrepancy arguments also link the
 * embedded objects of the text to the discrepancy. Updates return the affected rows as maps.
 */
public interface IDiscrepancyTextObject
{
    
    /**
     * @param objectId                     sno
     * @param text                      text
     * @param plainText                          plain text
     * @param localLanguageCode                      lang code
     */
    void insertTextObject(String objectId, String text, String plainText, String localLanguageCode);
    
    /**
     * @param objectId                     text object id
     * @param text                      text
     * @param plainText                          plain text
     * @param localLanguageCode                      lang code
     * @param discrepancyId                       discrepancyId
     * @param discrepancylineNo                    discrepancy line number
     * @param blockId                        block id
     * @param embeddedObjectListString                            embedded objects, entries separated by ';'
     */
    void insertTextObject(String objectId, String text, String plainText, String localLanguageCode,
                          String discrepancyId, Number discrepancylineNo, String blockId, String embeddedObjectListString);

    /**
     * @param objectId                     sno
     * @param text                      text
     * @param plainText                          plain text
     * @param localLanguageCode                      lang code
     * @return List<Map<String, Object>>        List of records from discrepancy item free format addl info
     * @throws ODataBaseException
     */
    List<Map<String, Object>>
    updateDIItemTextObject(String objectId, String text, String plainText, String localLanguageCode);
    
    /**
     * @param objectId                     text object id
     * @param text                      text
     * @param plainText                          plain text
     * @param localLanguageCode                      lang code
     * @param discrepancyId                       discrepancyId
     * @param discrepancylineNo                    discrepancy line number
     * @param blockId                        block id
     * @param embeddedObjectListString                            embedded objects, entries separated by ';'
     * @return List<Map<String, Object>>        List of records from discrepancy item free format addl info
     * @throws ODataBaseException
     */
    List<Map<String, Object>>
    updateDIItemTextObject(String objectId, String text, String plainText, String localLanguageCode,
                           String discrepancyId, Number discrepancylineNo, String blockId, String embeddedObjectListString);
}
