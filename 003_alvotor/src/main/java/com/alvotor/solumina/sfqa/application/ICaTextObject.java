package com.alvotor.solumina.sfqa.application;

import java.util.List;
import java.util.Map;

/**
 * Contract for corrective action text objects. The four-argument insert and update write no
 * description, content or format, while the seven-argument forms write them; both update overloads
 * return the affected rows as string maps.
 */
public interface ICaTextObject
{
    
    /**
     * @param correctiveActionId               id
     * @param textObjectId                     text id
     * @param textType                         text type
     * @param languageCode                     lang code
     * @param description                      description
     * @param textContent                      text content
     * @param textFormat                       format
     */
    void insertCaTextObject(String correctiveActionId, String textObjectId,
                                 String textType, String languageCode, String description,
                                 String textContent, String textFormat);	

   
    /**
     * @param correctiveActionId               id
     * @param textObjectId                     text id
     * @param textType                         text type
     * @param languageCode                     lang code
     */
    void insertCaTextObject(String correctiveActionId, String textObjectId, String textType, String languageCode);

    /**
     * @param correctiveActionId               id
     * @param textObjectId                     text id
     * @param textType                         text type
     * @param languageCode                     lang code
     * @param description                      description
     * @param textContent                      text content
     * @param textFormat                       format
     */
     List<Map<String, String>> updateCaTextObject(String correctiveActionId,String textObjectId,
     		                                String textType,String languageCode,String description,
                                            String textContent, String textFormat);


    /**
     * @param correctiveActionId               id
     * @param textObjectId                     text id
     * @param textType                         text type
     * @param languageCode                     lang code
     */
    List<Map<String, String>> updateCaTextObject(String correctiveActionId,String textObjectId,
    		                                         String textType,String languageCode);
}
