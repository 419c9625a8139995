package com.alvotor.solumina.sffnd.importexport.application;

import java.io.IOException;

public interface IImportExport {

    /**
     * Export the given plan revision as XML and show it in a message.
     *
     * @param planId planId
     * @param planVersion planVersion
     * @param planRevision planRevision
     * @param planAlterations planAlterations
     * @param filePath not used
     */
    public void exportPlan(String planId, Number planVersion, Number planRevision, Number planAlterations, String filePath);

    /**
     * Export the given order as XML and show it in a message.
     *
     * @param orderId orderId
     * @param filePath not used
     */
    public void exportOrder(String orderId, String filePath);

    /**
     * Import a file into the database.
     *
     * @param importType importType
     * @param fileName fileName to import
     * @param fileData XML content to import
     */
    public void importInto(String importType, String fileName, String fileData);

    /**
     * ValidateNaObjectsBeforeInsert.
     * @param importType importType
     * @param validateNaObjects validateNaObjects
     * @param fileName fileName
     * @param fileData fileData
     */
    public void validateNaObjectsBeforeInsert(String importType, boolean validateNaObjects, String fileName,
            String fileData);

    /**
     * WriteToFile.
     * @param fileName file to write
     * @param isAppend isAppend
     * @param fileData content to write
     * @throws IOException IOException
     */
    public void writeToFile(String fileName, boolean isAppend, String fileData) throws IOException;

}
