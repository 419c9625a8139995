/*
 * Holds a file attachment annotation and an image together so they can travel as one value; both
 * start null and change only through the setters, which check nothing.
 */
package com.alvotor.solumina.pdf.arch.core;

import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationFileAttachment;

public class MultiPDFFields {

	private PDAnnotationFileAttachment attachment = null;
	private PDImageXObject image = null;
	
	public PDAnnotationFileAttachment getAttachment() {
		return attachment;
	}
	public void setAttachment(PDAnnotationFileAttachment attachment) {
		this.attachment = attachment;
	}
	public PDImageXObject getImage() {
		return image;
	}
	public void setImage(PDImageXObject image) {
		this.image = image;
	}
	
	
	
}
