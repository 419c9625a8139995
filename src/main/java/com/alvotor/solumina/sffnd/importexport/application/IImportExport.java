package com.alvotor.solumina.sffnd.importexport.application;

import java.io.IOException;

public interface IImportExport {

    /**
     * Export schedule information in a schedule plan to a filesystem file.
     *
     * @param planId planId
     * @param planVersion planVersion
     * @param planRevision planRevision
     * @param planAlterations planAlterations
     * @param filePath file name
     */
    public void exportPlan(String planId, Number planVersion, Number planRevision, Number planAlterations, String filePath);

    /**
     * Export database information in a specified order to a filesystem file.
     *
     * @param orderId orderId
     * @param filePath filePath
     */
    public void exportOrder(String orderId, String filePath);

    /**
     * Import a file into the database.
     *
     * @param importType importType
     * @param fileName fileName to import
     * @param fileData database table to import into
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
     * @param fileName content
     * @param isAppend isAppend
     * @param fileData fileData
     * @throws IOException IOException
     */
    public void writeToFile(String fileName, boolean isAppend, String fileData) throws IOException;

}
