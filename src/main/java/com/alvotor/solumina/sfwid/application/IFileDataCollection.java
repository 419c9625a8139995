/*
 * Declares storage calls for named byte arrays. Insert and update return a String id, which delete
 * then takes.
 */
package com.alvotor.solumina.sfwid.application;

public interface IFileDataCollection {


    String insertFileDataCollection( String fileName, byte[] fileData );

    String updateFileDataCollection( String objectId, String fileName, byte[] fileData );

    void deleteFileDataCollection( String objectId );

    String insertAttachedFileInMMObject(String fileName, byte[] fileData, String objectType, String userId);


    /**
     * Takes both an old and a standard template id besides the name and bytes, and returns one id.
     */
    String getTemplateFileId( String oldTemplateFileId, String standardTemplateFileId, String fileName, byte[] fileData );

    void deleteTemplateFileDataCollection(Number oprNo, Number seqNo, String partNo, String value);
}
