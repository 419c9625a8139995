/*
 * Satisfies IXmlComparision without reading any argument: string methods return a constant and
 * void methods return at once. generateOrderImage, generatePlanImage and the single-plan
 * applyPlanImageTransformation return an empty string, while the single-order applyOrderImageXslt,
 * both operation methods and replacePlanHypertextTags return null, so callers must handle both.
 */
package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.OutputParameter;
import com.alvotor.solumina.sfwid.application.IXmlComparision;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * XmlComparisionTool provides the plan, order and operation image methods of IXmlComparision.
 * All of them are stub implementations.
 */

public class XmlComparisionTool implements IXmlComparision {
	
	Log logger = LogFactory.getLog(this.getClass());

	public XmlComparisionTool() {
		
	}

	public String generateOrderImage(String orderId) {
		return "";

	}

	public void createOrderImage(String alterationType, String orderId, String alterationId) {
	}

	public String generatePlanImage(String planId, Number planVersion,
			Number planRevision, Number planAlterations) {
		return "";
	}

	/**
	 * Returns null, while its plan counterpart returns an empty string.
	 */
	public String applyOrderImageXslt(String orderId, Number orderRevision,
			String xsltType, String xsltName) {
		return null;
	}

	public String applyPlanImageTransformation(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String xsltType, String xsltName) {
		return "";
	}

	/**
	 * Neither leftImage nor rightImage is assigned, so callers see whatever those OutputParameter
	 * objects held before the call.
	 */
	public void applyPlanImageTransformation(String lplanId, Number lplanVersion,
			Number lplanRevision, Number lplanAlterations, String rplanId,
			Number rplanVersion, Number rplanRevision, Number rplanAlterations,
			String xsltType, String xsltName, OutputParameter leftImage,
			OutputParameter rightImage) {
	}

	/**
	 * As with the two-plan method, leftImage and rightImage are left exactly as the caller passed
	 * them.
	 */
	public void applyOrderImageXslt(String lOrderId, Number lOrderRevision,
			String rOrderId, Number rOrderRevision, String xsltType, String xsltName,
			OutputParameter leftImage, OutputParameter rightImage) {
	}
	
	public String replacePlanHypertextTags(String level, String planId, Number planVersion,
			Number planRevision, Number planAlterations,String textType, Number operKey, Number stepKey, String text) {

		return null;
	}
	
	public String applyOperationImageXslt(String orderId, Number orderRevision,
			String operationNumber, String xsltType, String xsltName) {
		return null;
	}
	
	public String applyOperationListImageXslt(String orderId, Number orderRevision,
			 String operationNumberList, String xsltType, String xsltName)
	{
		return null;
	}
	
}
