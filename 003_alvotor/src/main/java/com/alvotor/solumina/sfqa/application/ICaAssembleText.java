package com.alvotor.solumina.sfqa.application;

import java.util.Map;

/**
 * Contract for assembling corrective action text and managing its template files. The two
 * getCaAssembledText overloads differ in what the second argument identifies: one takes a template
 * name, the other a template id plus a text type. The Map results carry web service error details
 * when something fails, otherwise a count of template text, so callers must inspect the map rather
 * than expect an exception.
 */
public interface ICaAssembleText
{

    /**
     * Generated assembled text for specified CorrectiveAction and Language_Code.
     * 
     * @param correctiveActionId id
     * @param templateName name 
     * @param languageCode lang code
     * @return Returns a map with the webservice error information in case of an error and count of MM_TEMPLATE_TEXT.text.
     */
    Map getCaAssembledText(String correctiveActionId, String templateName, String languageCode);
    
    /**
     * Generated assembled print text for specified CorrectiveAction and Language_Code.
     * 
     * @param correctiveActionId id
     * @param templateId id
     * @param languageCode lang code
     * @param textType type
     * @return Returns a map with the webservice error information in case of an error and count of MM_TEMPLATE_TEXT.text.
     */
    Map getCaAssembledText(String correctiveActionId, String templateId, String languageCode, String textType);
    
    /**
     * Assemble Corrective action Solution/Action Plan Text 
     * @param correctiveActionId id
     * @param textType type
     * @param languageCode lang code
     * @param caTextType type
     * @return Returns a map with the webservice error information in case of an error and count of MM_TEMPLATE_TEXT.text.
     */
    Map runCaSolutionActionPlanAssembleText(String correctiveActionId, String textType, String languageCode, String caTextType);
    
    /**
     * Assemble Corrective action Solution/Action Plan Text 
     * @param correctiveActionId id
     * @param textType type
     * @param languageCode lang code
     * @param caTextType1 type
     * @param langCode lang code
     * @return Returns a map with the webservice error information in case of an error and count of MM_TEMPLATE_TEXT.text.
     */
    Map runCaSolutionActionPlanAssembleText(String correctiveActionId, String textType, String languageCode, String caTextType1, String langCode);

    /**
     * Insert Solumina Corrective Action Template file
     * @param templateName name
     * @param description description
     * @param category category
     * @param templateType type
     * @param templateTitle title
     * @param attributes attributes
     * @param templateData data
     * @param versionNumber version
     */
    void insertCaTemplateFile(String templateName, String description, String category,
            String templateType, String templateTitle, String attributes,
            byte[] templateData, String versionNumber);
    
    /**
     * Delete Solumina Corrective Action Template File
     * @param templateName name
     * @param category category
     */
    void deleteCaTemplateFile(String templateName, String category);
    
    /**
     * Collect Corrective Action Template.
     * @param textVersionId text version
     * @param textType text type
     */
    void collectCaTemplateFile(String textVersionId, String textType);
    
    /**
     * Save Solumina Correction Action Template file
     * @param textVersionId text version
     * @param templateTitle title
     * @param templateData data
     * @param updateBy updated by
     * @param versionNumber version No
     * @param attributes attributes
     */
    void saveTemplateFile(String textVersionId, String templateTitle,
            byte[] templateData, String updateBy, String versionNumber, String attributes);

    
    /**
     * check CanModify FLAG for Operation
     * @param correctiveActionId id of corrective action
     * @param userId user id
     * @return true or false
     */
    boolean checkCanModifyFlag(String correctiveActionId, String userId);
     
    /**
     * Update/Insert CA Description and Text
     * @param correctiveActionId id
     * @param textType type
     * @return String
     */
    String getCADescriptionAssembledText(String correctiveActionId, String textType);
}
