package com.alvotor.solumina.sfcore.application;

import com.alvotor.common.BinaryParameter;

/**
 * Stores, checks and updates multimedia objects and their wrappers and references.
 */
public interface IMultiMediaObject {
    public void deleteMultiMediaObject(String l__MultimediaObject);

    /**
     * Positional insert taking blob, thumbnail and PDF preview data; keep the argument order in
     * step with callers.
     */
    public void insertMultiMediaObject(String l__MultimediaObject, String l__MultimediaObjectType, String l__MultimediaObjectDesc, String l__urlAddress, String l__source,
                                       String l__subSource, String l__restricted, String l__xmlType, String l__System, Number l__ReleaseNumber,
                                       String l__XMLString, String l__docSourceSystem, BinaryParameter inBlobVar, BinaryParameter thumbImage,
                                       BinaryParameter pdfPreviewImage, String updtUserid, String xmlUrl, String rowId);

    /**
     * Extended insert that adds units of measure, page range, template and approval status after
     * the base arguments.
     */
    public void insertMultiMediaObject(String l__MultimediaObject, String l__MultimediaObjectType, String l__MultimediaObjectDesc, String l__urlAddress, String l__source,
                                       String l__subSource, String l__restricted, String l__xmlType, String l__System, Number l__ReleaseNumber,
                                       String l__XMLString, String l__docSourceSystem, BinaryParameter inBlobVar, BinaryParameter thumbImage,
                                       BinaryParameter pdfPreviewImage, String updtUserid, String xmlUrl, String rowId,
                                       String l__WtMassUOMCode, String l__ScaleUOMCode, String l__PageNo, String l__PageStart, String l__PageEnd,
                                       String l__DocTemplate, String l__ApproveStatus);

    public boolean checkCadDrawing(String cadDrawingName);

    /**
     * True when the named drawing exists with the given object type.
     */
    public boolean checkObjectType(String cadDrawingName, String objectType);

    public void updateMultimediaObjectCatetoryStatus(String cadDrawingName, String objectCategory, String objectStatus);

    public boolean hasMultiMediaObjectReference(String cadDrawingName, String multimediaObject);

    /**
     * Completes the task for the object in the given process log for that user.
     */
    public void completeMultimediaObjectTask(String processLogId, String l__task, String userId);
    public void insertWrapper(final String rowId, final String fileName, final String subSystem,
                                      final String system, final String wrapperGroupId, final String wrapperType, 
                                      final String templateName, final String subTemplateName, final String wrapperName, final String parameterName);
    public void insertObjectReference(final String referenceType, final String wrapperGroupId, 
    									final String objectKey);
    public void updateMultiMediaObject(final String subSystem, final String system, final String rowId, 
            final String correction, final String origin, final String l__BlobVar);

}
