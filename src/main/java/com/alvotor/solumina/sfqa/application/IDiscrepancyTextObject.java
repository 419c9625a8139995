package com.alvotor.solumina.sfqa.application;

import java.util.List;
import java.util.Map;

/**
 * Contract for discrepancy text objects. Overloads without content create or refresh the object
 * alone; the content overloads also write text, sequence number, format and user. Updates return
 * the affected rows as maps.
 */
public interface IDiscrepancyTextObject
{
    
    /**
     * @param objectId                     sno
     * @param text                      text
     * @param plainText                          text
     * @param localLanguageCode                      lang code
     */
    void insertTextObject(String objectId, String text, String plainText, String localLanguageCode);
    
    /**
     * @param objectId                     sno
     * @param text                      text
     * @param plainText                          text
     * @param localLanguageCode                      lang code
     * @param discrepancyId                       discrepancyId
     * @param discrepancylineNo                    seq
     * @param blockId                        Format
     * @param embeddedObjectListString                            user id
     */
    void insertTextObject(String objectId, String text, String plainText, String localLanguageCode,
                          String discrepancyId, Number discrepancylineNo, String blockId, String embeddedObjectListString);

    /**
     * @param objectId                     sno
     * @param text                      text
     * @param plainText                          text
     * @param localLanguageCode                      lang code
     * @return List<Map<String, Object>>        List of records from discrepancy item free format addl info
     * @throws ODataBaseException
     */
    List<Map<String, Object>>
    updateDIItemTextObject(String objectId, String text, String plainText, String localLanguageCode);
    
    /**
     * @param objectId                     sno
     * @param text                      text
     * @param plainText                          text
     * @param localLanguageCode                      lang code
     * @param discrepancyId                       discrepancyId
     * @param discrepancylineNo                    seq
     * @param blockId                        textformat
     * @param embeddedObjectListString                            user
     * @return List<Map<String, Object>>        List of records from discrepancy item free format addl info
     * @throws ODataBaseException
     */
    List<Map<String, Object>>
    updateDIItemTextObject(String objectId, String text, String plainText, String localLanguageCode,
                           String discrepancyId, Number discrepancylineNo, String blockId, String embeddedObjectListString);
}
