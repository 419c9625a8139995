package com.alvotor.solumina.sfwid.application;

import com.alvotor.common.OutputParameter;

/**
 * Turns order, operation and plan XML into displayable images, either with XSLT stylesheets or by
 * native transformation.
 */
public interface IXmlComparision {
    String applyOperationListImageXslt(String orderId, Number orderRevision, String operationNumberList,String xsltType, String xsltName);

    String applyOperationImageXslt(String orderId, Number orderRevision,
                       String operationNumber,
                       String xsltType,String xsltName);

    /** Does not transform the plan image.
         @param xsltType not used.
         @param xsltName not used.

         @return an empty string
    */
    String applyPlanImageTransformation(String planId, Number planVersion, Number planRevision, Number planAlterations,
                            String xsltType,
                            String xsltName);
    void applyPlanImageTransformation(String lplanId, Number lplanVersion, Number lplanRevision, Number lplanAlterations,
                            String rplanId, Number rplanVersion, Number rplanRevision, Number rplanAlterations,
                            String xsltType, String xsltName,

                            OutputParameter leftImage, OutputParameter rightImage);
    /** Generates the annotated plan image.
    */
    String generatePlanImage(String planId, Number planVersion, Number planRevision, Number planAlterations);
    /**
        @param planId not used.
        @param textType not used.
        @return always null
    */

    String replacePlanHypertextTags(String level, String planId, Number planVersion, Number planRevision,
                                    Number planAlterations, String textType, Number operKey, Number stepKey, String text);

    /** Applies the XSLT stylesheet to the order image.
    */
    String applyOrderImageXslt(String orderId, Number orderRevision, String xsltType, String xsltName);

    /** Does nothing: both output images are left untouched.
                @param rOrderId not used.
                @param xsltType not used.
        @param xsltName not used.
    */
    void applyOrderImageXslt(String lOrderId, Number lOrderRevision, String rOrderId,
                             Number rOrderRevision, String xsltType, String xsltName, OutputParameter leftImage,

                             OutputParameter rightImage);

    /**
     * Returns the generated image of the order as a string.
     */
    String generateOrderImage(String orderId) ;

    /**
     * Creates the stored order image. It returns nothing, so the result is only kept as stored
     * state.
     */
    void createOrderImage(String alterationType, String orderId, String alterationId);
}
