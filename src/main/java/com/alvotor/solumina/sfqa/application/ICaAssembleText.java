package com.alvotor.solumina.sfqa.application;

import java.util.Map;

/**
 * Contract for assembling corrective action text and managing its template files. The two
 * getCaAssembledText overloads differ only by the trailing clientType. The Map results carry web
 * service error details when something fails, otherwise a count of template text, so callers must
 * inspect the map rather than expect an exception.
 */
public interface ICaAssembleText
{

    /**
     * Generated assembled text for specified CorrectiveAction.
     * 
     * @param caId id
     * @param toolState tool state; ViewModes.VIEW makes the text read only
     * @param userName not used
     * @return Returns a map with the webservice error information in case of an error and count of MM_TEMPLATE_TEXT.text.
     */
    Map getCaAssembledText(String caId, String toolState, String userName);
    
    /**
     * Generated assembled print text for specified CorrectiveAction.
     * 
     * @param caId id
     * @param toolState tool state; ViewModes.VIEW makes the text read only
     * @param userName not used
     * @param clientType type
     * @return Returns a map with the webservice error information in case of an error and count of MM_TEMPLATE_TEXT.text.
     */
    Map getCaAssembledText(String caId, String toolState, String userName, String clientType);
    
    /**
     * Assemble Corrective action Solution/Action Plan Text 
     * @param caId id
     * @param caActionItemId action item id
     * @param userName not used
     * @param toolState tool state; ViewModes.VIEW makes the text read only
     * @return Returns a map with the webservice error information in case of an error and count of MM_TEMPLATE_TEXT.text.
     */
    Map runCaSolutionActionPlanAssembleText(String caId, String caActionItemId, String userName, String toolState);
    
    /**
     * Assemble Corrective action Solution/Action Plan Text 
     * @param caId id
     * @param caActionItemId action item id
     * @param userName not used
     * @param toolState tool state; ViewModes.VIEW makes the text read only
     * @param clientType client type
     * @return Returns a map with the webservice error information in case of an error and count of MM_TEMPLATE_TEXT.text.
     */
    Map runCaSolutionActionPlanAssembleText(String caId, String caActionItemId, String userName, String toolState, String clientType);

    /**
     * Insert Solumina Corrective Action Template file
     * @param caId corrective action id
     * @param dataCollectionType
     * @param standardDataCollectionId standard data collection id
     * @param dataCollectionTitle title
     * @param format
     * @param fileName uploaded file name; when empty, defaultTemplateFileId is linked
     * @param fileData data
     * @param defaultTemplateFileId default template file id
     */
    void insertCaTemplateFile(String caId, String dataCollectionType, String standardDataCollectionId,
            String dataCollectionTitle, String format, String fileName,
            byte[] fileData, String defaultTemplateFileId);
    
    /**
     * Delete Solumina Corrective Action Template File
     * @param caId corrective action id
     * @param caTemplateDataCollectionId template data collection id
     */
    void deleteCaTemplateFile(String caId, String caTemplateDataCollectionId);
    
    /**
     * Collect Corrective Action Template.
     * @param caId corrective action id
     * @param caTemplateDataCollectionId template data collection id
     */
    void collectCaTemplateFile(String caId, String caTemplateDataCollectionId);
    
    /**
     * Save Solumina Correction Action Template file
     * @param caId corrective action id
     * @param caTemplateDataCollectionId template data collection id
     * @param fileData data
     * @param controlExt file extension, checked for non-Standard clients
     * @param controlModified "1" when the file was changed
     * @param closeSideNote "Y" closes the side note
     */
    void saveTemplateFile(String caId, String caTemplateDataCollectionId,
            byte[] fileData, String controlExt, String controlModified, String closeSideNote);

    
    /**
     * check CanModify FLAG for Operation
     * @param caId id of corrective action
     * @param userName user id
     * @return true or false
     */
    boolean checkCanModifyFlag(String caId, String userName);
     
    /**
     * Update/Insert CA Description and Text
     * @param caId id
     * @param paramValues parameters of the CATextTab block
     * @return String
     */
    String getCADescriptionAssembledText(String caId, String paramValues);
}
