package com.alvotor.solumina.sffnd.importexport.application;

import java.io.IOException;

public interface IImportExport {

    /**
     * Export schedule information in a schedule plan to a filesystem file.
     *
     * @param planName planName
     * @param planId planId
     * @param versionId versionId
     * @param scenarioId scenarioId
     * @param fileName file name
     */
    public void exportPlan(String planName, Number planId, Number versionId, Number scenarioId, String fileName);

    /**
     * Export database information in a specified order to a filesystem file.
     *
     * @param orderName orderName
     * @param fileName fileName
     */
    public void exportOrder(String orderName, String fileName);

    /**
     * Import a file into the database.
     *
     * @param dbColumnDelimiter dbColumnDelimiter
     * @param sourceFileName fileName to import
     * @param target database table to import into
     */
    public void importInto(String dbColumnDelimiter, String sourceFileName, String target);

    /**
     * ValidateNaObjectsBeforeInsert.
     * @param tableName tableName
     * @param removeImportTraceInfo removeImportTraceInfo
     * @param columnDelimiter columnDelimiter
     * @param newLineReplacement newLineReplacement
     */
    public void validateNaObjectsBeforeInsert(String tableName, boolean removeImportTraceInfo, String columnDelimiter,
            String newLineReplacement);

    /**
     * WriteToFile.
     * @param content content
     * @param replaceFile replaceFile
     * @param fileName fileName
     * @throws IOException IOException
     */
    public void writeToFile(String content, boolean replaceFile, String fileName) throws IOException;

}
