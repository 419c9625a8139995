package com.alvotor.solumina.sfwid.application;

public interface IFileDataCollection {


    /**
     * Returns a String, which updateFileDataCollection and deleteFileDataCollection take as the
     * file name.
     */
    String insertFileDataCollection( String mimeType, byte[] objectStore );

    String updateFileDataCollection( String mimeType, String fileName, byte[] objectStore );

    void deleteFileDataCollection( String fileName );

    String insertAttachedFileInMMObject(String mimeType, byte[] objectStore, String objectType, String userId);


    /**
     * Returns a template file id as a String built from name, user, type and content.
     */
    String getTemplateFileId( String fileName, String userId, String mimeType, byte[] objectStore );

    void deleteTemplateFileDataCollection(Number oprNo, Number seqNo, String partNo, String value);
}
