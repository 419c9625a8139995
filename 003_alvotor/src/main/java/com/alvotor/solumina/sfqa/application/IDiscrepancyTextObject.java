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
     * @param discrepancyId                     sno
     * @param textObjectId                      text
     * @param textType                          text
     * @param languageCode                      lang code
     */
    void insertTextObject(String discrepancyId, String textObjectId, String textType, String languageCode);
    
    /**
     * @param discrepancyId                     sno
     * @param textObjectId                      text
     * @param textType                          text
     * @param languageCode                      lang code
     * @param textContent                       textContent
     * @param sequenceNumber                    seq
     * @param textFormat                        Format
     * @param userId                            user id
     */
    void insertTextObject(String discrepancyId, String textObjectId, String textType, String languageCode,
                          String textContent, Number sequenceNumber, String textFormat, String userId);

    /**
     * @param discrepancyId                     sno
     * @param textObjectId                      text
     * @param textType                          text
     * @param languageCode                      lang code
     * @return List<Map<String, Object>>        List of records from discrepancy item free format addl info
     * @throws ODataBaseException
     */
    List<Map<String, Object>>
    updateDIItemTextObject(String discrepancyId, String textObjectId, String textType, String languageCode);
    
    /**
     * @param discrepancyId                     sno
     * @param textObjectId                      text
     * @param textType                          text
     * @param languageCode                      lang code
     * @param textContent                       textContent
     * @param sequenceNumber                    seq
     * @param textFormat                        textformat
     * @param userId                            user
     * @return List<Map<String, Object>>        List of records from discrepancy item free format addl info
     * @throws ODataBaseException
     */
    List<Map<String, Object>>
    updateDIItemTextObject(String discrepancyId, String textObjectId, String textType, String languageCode,
                           String textContent, Number sequenceNumber, String textFormat, String userId);
}
