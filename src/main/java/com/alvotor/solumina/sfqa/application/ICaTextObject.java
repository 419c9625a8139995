package com.alvotor.solumina.sfqa.application;

import java.util.List;
import java.util.Map;

/**
 * Contract for corrective action text objects. The four-argument insert and update pass null for
 * correctiveActionId, blockId and embeddedObjectListString, so only the text is stored; both update
 * overloads return the new OBJECT_ID as a one-row list of string maps.
 */
public interface ICaTextObject
{
    
    /**
     * @param objectId               id
     * @param text                     text
     * @param plainText                         plain text
     * @param language                     lang code
     * @param correctiveActionId                      corrective action id
     * @param blockId                      block id
     * @param embeddedObjectListString                       embedded objects
     */
    void insertCaTextObject(String objectId, String text,
                                 String plainText, String language, String correctiveActionId,
                                 String blockId, String embeddedObjectListString);	

   
    /**
     * @param objectId               id
     * @param text                     text
     * @param plainText                         plain text
     * @param localLanguageCode                     lang code
     */
    void insertCaTextObject(String objectId, String text, String plainText, String localLanguageCode);

    /**
     * @param objectId               id
     * @param text                     text
     * @param plainText                         plain text
     * @param localLanguageCode                     lang code
     * @param correctiveActionId                      corrective action id
     * @param blockId                      block id
     * @param embeddedObjectListString                       embedded objects
     */
     List<Map<String, String>> updateCaTextObject(String objectId,String text,
     		                                String plainText,String localLanguageCode,String correctiveActionId,
                                            String blockId, String embeddedObjectListString);


    /**
     * @param objectId               id
     * @param text                     text
     * @param plainText                         plain text
     * @param localLanguageCode                     lang code
     */
    List<Map<String, String>> updateCaTextObject(String objectId,String text,
    		                                         String plainText,String localLanguageCode);
}
