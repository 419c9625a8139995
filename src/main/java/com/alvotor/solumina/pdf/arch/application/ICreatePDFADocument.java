package com.alvotor.solumina.pdf.arch.application;

/**
 * Converts order documents to PDF-A.
 * 
 */
public interface ICreatePDFADocument {
	
	/**
	 * Converts the PDF documents of an order to PDF-A format.
	 * @param orderId the order reference
	 * @return String message
	 */
	public String generatePDFADocument(String orderId);

}
