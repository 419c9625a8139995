package com.alvotor.solumina.sfqa.application;

import java.util.List;
import java.util.Map;

/**
 * Contract for corrective action request text objects. The short insert and update overloads pass
 * null for caRequestId, blockId and embeddedObjectListString, so no slides are linked. Both
 * updates return rows as string maps, and insertCaRequestTextAndGetDescriptionRtfText returns the
 * assembled description text for the given content.
 */
public interface ICaRequestTextObject
{
    
    /**
     * @param objectId               id
     * @param language                     language
     * @param text                         text
     * @param plainText                     plain text
     * @param caRequestId                      CA request id
     * @param blockId                       block id; slides are linked only for CAReqTextTab
     * @param embeddedObjectListString                           embedded slides, entries separated by ";"
     */
    void insertCaRequestTextObject(String objectId, String language, String text,
                              String plainText, String caRequestId, String blockId, String embeddedObjectListString);

    /**
     * @param objectId               id
     * @param language                     language
     * @param text                         text
     * @param plainText                     plain text
     */
    void insertCaRequestTextObject(String objectId, String language, String text, String plainText);
    
    /**
     * @param objectId               id
     * @param language                     language
     * @param text                         text
     * @param plainText                     plain text     
     */
    List<Map<String, String>> updateCaRequestTextObject(String objectId, String language, String text, String plainText);

    /**
     * @param objectId               id
     * @param language                     language
     * @param text                         text
     * @param plainText                     plain text
     * @param caRequestId                      CA request id
     * @param blockId                       block id; slides are linked only for CAReqTextTab
     * @param embeddedObjectListString                           embedded slides, entries separated by ";"
     */
    List<Map<String, String>> updateCaRequestTextObject(String objectId, String language, String text, String plainText, String caRequestId, String blockId, String embeddedObjectListString);

    /**
     * @param description                      The description text to store as a new text object
     * @return                                 Assembled text for UDVCAREQCaRequestText.Description_RTFText. 
     */
    String insertCaRequestTextAndGetDescriptionRtfText(String description);
 
}
