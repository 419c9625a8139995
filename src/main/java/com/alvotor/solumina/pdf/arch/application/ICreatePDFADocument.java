package com.alvotor.solumina.pdf.arch.application;

/**
 * Converts order documents to PDF-A.
 * 
 */
public interface ICreatePDFADocument {
	
	/**
	 * Converts the PDF documents of an order to PDF-A format.
	 * @param orderId the id of the order whose documents are converted
	 * @return the path of the saved PDF-A file
	 */
	public String generatePDFADocument(String orderId);

}
