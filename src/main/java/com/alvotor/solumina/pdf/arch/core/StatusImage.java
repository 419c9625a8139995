/*
 * Loads a status icon from the classpath and draws it at a fixed 8x8 point size on a PDF page. The
 * constructor picks the resource path from the control type and status, falling back to the
 * disabled-control image when no type is given, and embeds the decoded image into the document
 * losslessly. Set the position and page before calling drawStatusImage, which appends a new
 * compressed content stream to the page, draws the image at x,y and closes the stream.
 */
package com.alvotor.solumina.pdf.arch.core;

import com.alvotor.common.SoluminaArchivingEnums;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;

public class StatusImage {
	
	public static final float WIDTH = 8.0f;
	
	public static final float HEIGHT = 8.0f;
	
	private PDPageContentStream contentStream;
	
	private PDDocument doc;
	
	private PDPage page;
	
	private PDImageXObject image;
	
	private float x;
	
	private float y;
	
	public StatusImage(PDDocument doc, PDPage page, SoluminaArchivingEnums.ControlStatusIcon controlType, String status) throws IOException {
		this.doc = doc;
		this.page = page;
		String imagePath = SoluminaArchivingEnums.StatusImagePath.CONTROL_DISABLED.value();
		if (controlType != null) {
			imagePath = controlType.getImagePath(status);
		}
		InputStream is = StatusImage.class.getResourceAsStream(imagePath);
		BufferedImage bImage = ImageIO.read(is);
		image = LosslessFactory.createFromImage(doc, bImage);
	}
	
	public void drawStatusImage() throws IOException {
		// Append mode keeps whatever is already drawn on the page, and the true argument
		// compresses the new stream. Closing it right after drawing lets each call add its own
		// stream.
		contentStream = new PDPageContentStream(doc, page, PDPageContentStream.AppendMode.APPEND, true);
		if (image != null) {
			contentStream.drawImage(image, x, y, WIDTH, HEIGHT);
		}
		contentStream.close();
	}

	public PDDocument getDoc() {
		return doc;
	}

	public PDPage getPage() {
		return page;
	}

	public void setPage(PDPage page) {
		this.page = page;
	}

	public float getWidth() {
		return WIDTH;
	}

	public float getHeight() {
		return HEIGHT;
	}

	public PDImageXObject getImage() {
		return image;
	}

	public void setImage(PDImageXObject image) {
		this.image = image;
	}

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}
}
