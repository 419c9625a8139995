package com.alvotor.solumina.sfwid.application;

import com.alvotor.common.OutputParameter;

/**
 * Turns order, operation and plan XML into displayable images, either with XSLT stylesheets or by
 * native transformation.
 */
public interface IXmlComparision {
    /**
     * The recordType and appName arguments pick which operation list image is built.
     */
    String applyOperationListImageXslt(String siteId, Number orderKey, String orderNo,String recordType, String appName);

    /**
     * Transforms the image of one operation, keyed by activityKey, for the given chart revision
     * and user language.
     */
    String applyOperationImageXslt(String siteId, Number activityKey,
                       String orderNo,
                       String chartRevision,String userLanguage);

    /** Uses either the XSLT stylesheet or the default native transformation to process the plan image.
         @param xslt an XSLT stylesheet to be applied to the XML document.
         @param downloadImage specifies how the transformed image is returned.

         @return image data
    */
    String applyPlanImageTransformation(String planId, Number planVersion, Number planRevision, Number planAlterations,
                            String xslt,
                            String downloadImage);
    /** Same as the returning variant, but the image data and the image type are returned
            through the imageData and imageType output parameters.
    */
    void applyPlanImageTransformation(String planId, Number planVersion, Number planRevision, Number planAlterations,
                            String xslt, Number imageSeqNo, Number width, Number height,
                            String technicalType, String deleteFileFlag,

                            OutputParameter imageData, OutputParameter imageType);
    /** Generates the annotated plan image.
    */
    String generatePlanImage(String planId, Number planVersion, Number planRevision, Number planAlterations);
    /**
        @param imageValue the image value
        @param imageType the image type
        @return XML section
    */

    String replacePlanHypertextTags(String planId, String imageValue, Number planVersion, Number planRevision,
                                    Number planAlterations, String imageType, Number width, Number height, String fileName);

    /** Applies the XSLT stylesheet to the order image.
    */
    String applyOrderImageXslt(String orderId, Number imageSeqNo, String xslt, String downloadImage);

    /** Uses either the XSLT stylesheet or the default native transformation to process the order image.
                @param xslt an XSLT stylesheet to be applied to the XML document.
                @param technicalType the format of the output image.
        @param downloadImage specifies how the transformed image is returned.
    */
    void applyOrderImageXslt(String orderId, Number imageSeqNo, String xslt,
                             Number resolution, String technicalType, String downloadImage, OutputParameter imageData,

                             OutputParameter imageType);

    /**
     * Returns the generated image of the order as a string.
     */
    String generateOrderImage(String orderId) ;

    /**
     * Creates the stored order image. It returns nothing, so the result is only kept as stored
     * state.
     */
    void createOrderImage(String orderId, String xslt, String technicalType);
}
