package com.alvotor.solumina.sfqa.application;

import java.util.List;
import java.util.Map;

/**
 * Contract for corrective action request text objects. The short insert and update overloads carry
 * no content, format or user; the long ones write the text itself. Both updates return rows as
 * string maps, and insertCaRequestTextAndGetDescriptionRtfText returns the assembled description
 * text for the given content.
 */
public interface ICaRequestTextObject
{
    
    /**
     * @param correctiveActionId               id
     * @param textObjectId                     text id
     * @param textType                         text type
     * @param languageCode                     lang cde
     * @param textContent                      text content
     * @param textFormat                       format 
     * @param userId                           user id
     */
    void insertCaRequestTextObject(String correctiveActionId, String textObjectId, String textType,
                              String languageCode, String textContent, String textFormat, String userId);

    /**
     * @param correctiveActionId               id
     * @param textObjectId                     text id
     * @param textType                         text type
     * @param languageCode                     lang cde
     */
    void insertCaRequestTextObject(String correctiveActionId, String textObjectId, String textType, String languageCode);
    
    /**
     * @param correctiveActionId               id
     * @param textObjectId                     text id
     * @param textType                         text type
     * @param languageCode                     lang cde     
     */
    List<Map<String, String>> updateCaRequestTextObject(String correctiveActionId, String textObjectId, String textType, String languageCode);

    /**
     * @param correctiveActionId               id
     * @param textObjectId                     text id
     * @param textType                         text type
     * @param languageCode                     lang cde
     * @param textContent                      text content
     * @param textFormat                       format 
     * @param userId                           user id
     */
    List<Map<String, String>> updateCaRequestTextObject(String correctiveActionId, String textObjectId, String textType, String languageCode, String textContent, String textFormat, String userId);

    /**
     * @param textContent                      The text the user wants to send to the web service 
     * @return                                 Assembled text for UDVCAREQCaRequestText.Description_RTFText. 
     */
    String insertCaRequestTextAndGetDescriptionRtfText(String textContent);
 
}
