/*
 * Places a stored rich-text object into the PDF, first trying to render it as images. generate
 * reads the text for refId and languageCode, hex-decodes it when it has the "Text=" form, and
 * passes the bytes to OpenOffice, which converts RTF to a temporary PDF. Each page of that PDF is
 * measured with PDFBox, rasterised, cropped, and drawn as a one-cell table. If any step of that
 * path throws, the stream is rewound and the Swing RTF parser extracts plain text instead, which
 * is drawn in a single cell with the raw bytes attached as a file named after richTextName. The
 * office connection is opened and closed around every conversion.
 */
package com.alvotor.solumina.pdf.arch.block;

import com.artofsolving.jodconverter.DocumentConverter;
import com.artofsolving.jodconverter.DocumentFormat;
import com.artofsolving.jodconverter.DocumentFormatRegistry;
import com.artofsolving.jodconverter.openoffice.connection.OpenOfficeConnection;
import com.artofsolving.jodconverter.openoffice.converter.OpenOfficeDocumentConverter;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.solumina.pdf.arch.core.AttachmentCounter;
import com.alvotor.solumina.pdf.arch.core.PDFTextStripperUtils;
import com.alvotor.solumina.pdf.arch.core.Row;
import com.alvotor.solumina.sfpl.dao.IAssembleTextDao;
import com.sun.pdfview.PDFFile;
import com.sun.pdfview.PDFPage;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.ConnectException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.swing.text.Document;
import javax.swing.text.rtf.RTFEditorKit;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;
import org.apache.commons.lang.StringUtils;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;

/**
 * This class converts the rich text object to images and adds to PDF. It uses
 * Open office API for doing this.
 *
 */
public class RichTextBlock extends PDFDataBlock {

	private String refId;
	private String languageCode;
	private String richTextName;
	private IAssembleTextDao assembleTextDao;
	private OpenOfficeConnection officeConnection;
	private DocumentFormatRegistry documentFormatRegistry;
	/**
	 * Set by generate to true after either path completes; left at its previous value when the DAO
	 * returns no text.
	 */
	boolean isConversionSuccessful;
	/**
	 * Passed to createAttachment, used only by the plain-text fallback.
	 */
	private AttachmentCounter attachmentCounter;

	/**
	 * @param document            PDDocument
	 * @param page                PDPage
	 * @param yPosition    float
	 * @param refId               Ref ID
	 * @param languageCode
	 * @param richTextName        Rich Text Name
	 * @param assembleTextDao
	 * @param officeConnection    OpenOffice connection
	 * @param documentFormatRegistry
	 * @param attachmentCounter
	 */

	public RichTextBlock(PDDocument document, PDPage page, float yPosition, String refId, String languageCode,
			String richTextName, IAssembleTextDao assembleTextDao, OpenOfficeConnection officeConnection,
			DocumentFormatRegistry documentFormatRegistry, AttachmentCounter attachmentCounter) {
		super(document, page, yPosition);
		this.refId = refId;
		this.languageCode = languageCode;
		this.richTextName = richTextName;
		this.assembleTextDao = assembleTextDao;
		this.officeConnection = officeConnection;
		this.documentFormatRegistry = documentFormatRegistry;
		this.attachmentCounter = attachmentCounter;
	}

	@Override
	public float generate() throws DecoderException {
		String richTextRow = assembleTextDao.selectTextObject(refId, languageCode, false);
		if (StringUtils.isNotEmpty(richTextRow)) {
			byte[] bytes = null;
			// Rows containing "Text=" carry a hex payload between that marker and the first comma;
			// any other row is used as-is, prefixed with a newline and space and encoded in the
			// platform default charset.
			if (validRichTextFormat(richTextRow)) {
				String hexRichText = findRichText(richTextRow);
				// Odd-length or non-hex input throws DecoderException, which propagates out of
				// generate.
				bytes = Hex.decodeHex(hexRichText.toCharArray());
			} else {
				bytes = (("\n " + richTextRow).getBytes());
			}

			ByteArrayInputStream rtfInputStream = new ByteArrayInputStream(bytes);
			// Besides returning a flag, this draws the images onto the page as it goes.
			isConversionSuccessful = convertRTFToImageUsingOpenOffice(rtfInputStream);
			if (!isConversionSuccessful) {
				// the failed conversion may have consumed the stream
				rtfInputStream.reset();
				convertRTFToPlainTextWithAttachment(bytes, rtfInputStream);
				isConversionSuccessful = true;
			}
		}
		return yPosition;
	}

	private boolean convertRTFToImageUsingOpenOffice(ByteArrayInputStream rtfInputStream) {
		// Any exception inside the try, from connecting, parsing, measuring or cropping, turns
		// this false and triggers the text fallback.
		boolean isOpenOfficeConversionSuccessful = true;
		try {
			ByteArrayOutputStream bo = new ByteArrayOutputStream();
			convertRTFToPDFUsingOpenOffice(rtfInputStream, bo);
			ByteBuffer buf = ByteBuffer.wrap(bo.toByteArray());
			PDFFile tempPDFDoc = new PDFFile(buf);
			int num = tempPDFDoc.getNumPages();
			List<PDImageXObject> images = new ArrayList<PDImageXObject>();
			// Pages of PDFFile are numbered from 1, hence the inclusive range 1..num.
			for (int i = 1; i <= num; i++) {
				PDFPage pdfPage = tempPDFDoc.getPage(i);
				float imgHeight = calculateImageHeight(bo, i);
				images.add(generateImageFromPDF(pdfPage, imgHeight));
			}
			for (PDImageXObject img : images) {
				// Divides out the 2.75 render scale, e.g. a 550-pixel-tall image gets a 200-point
				// row.
				float rowDataHeight = img.getHeight() / 2.75f;
				// One untitled, unlined table per image, so each page image is positioned
				// separately.
				table = tableGenerator.createTable((String) null, document, page, yPosition, false);
				Row row = table.createRow(rowDataHeight);
				createSimpleCellForRow(row, 100f, img);
				drawTableAndSetPositionOnPage(table);
			}
			addMarginToCurrentPosition();
		} catch (Exception e) {
			isOpenOfficeConversionSuccessful = false;
		}
		return isOpenOfficeConversionSuccessful;
	}

	private PDImageXObject generateImageFromPDF(PDFPage pdfPage, float imgHeight) throws IOException {
		// A fixed 165-pixel crop at the 2.75 scale equals 60 points trimmed from the left and top.
		float xCoordinate = 165f, yCoordinate = 165f;
		int width = (int) pdfPage.getBBox().getWidth();
		int height = (int) pdfPage.getBBox().getHeight();
		Rectangle rect = new Rectangle(0, 0, width, height);
		int rotation = pdfPage.getRotation();
		Rectangle rotatedRect = rect;
		// For pages rotated a quarter turn the clip rectangle swaps width and height.
		if (rotation == 90 || rotation == 270) {
			rotatedRect = new Rectangle(0, 0, rect.height, rect.width);
		}
		// Rendered at 2.75 times the bounding box, e.g. a 612x792 box gives a 1683x2178-pixel
		// image.
		BufferedImage src = (BufferedImage) pdfPage.getImage((int) (rect.width * 2.75f), (int) (rect.height * 2.75f),
				rotatedRect, null, false, true);
		// Keeps from (165,165) to the right edge and down to imgHeight, e.g. 1683 wide with
		// imgHeight 1100 gives 1518x935; an imgHeight of 165 or less, or past the image's bottom,
		// throws and sends the caller to the fallback.
		BufferedImage bImage = src.getSubimage((int) xCoordinate, (int) yCoordinate, src.getWidth() - (int) xCoordinate,
				(int) imgHeight - (int) yCoordinate);
		return LosslessFactory.createFromImage(document, bImage);
	}

	private float calculateImageHeight(ByteArrayOutputStream bo, int currentPage) throws IOException {
		// The converted PDF is reloaded for every page, since only the bytes are passed in.
		PDDocument tempPDFDoc = PDDocument.load(new ByteArrayInputStream(bo.toByteArray()));
		PDFTextStripperUtils stripper = new PDFTextStripperUtils();
		stripper.setSortByPosition(true);
		stripper.setStartPage(currentPage);
		stripper.setEndPage(currentPage);
		// The extracted text is discarded; writeText runs only so the stripper can report the text
		// height for this page.
		Writer dummy = new OutputStreamWriter(new ByteArrayOutputStream());
		stripper.writeText(tempPDFDoc, dummy);
		// Adds 5 points of slack, then scales to pixels, e.g. a height of 395 gives (395+5)*2.75 =
		// 1100.
		float imgHeight = (stripper.getHeight() + 5) * 2.75f;
		tempPDFDoc.close();
		return imgHeight;
	}

	private void convertRTFToPDFUsingOpenOffice(ByteArrayInputStream rtfInputStream, ByteArrayOutputStream bo)
			throws ConnectException {
		// Throws ConnectException when no office service is reachable, which the caller treats as
		// a failed conversion.
		officeConnection.connect();
		try {
			DocumentFormat inputDocumentFormat = documentFormatRegistry.getFormatByFileExtension("rtf");
			DocumentFormat outputDocumentFormat = documentFormatRegistry.getFormatByFileExtension("pdf");
			DocumentConverter converter = new OpenOfficeDocumentConverter(officeConnection);
			converter.convert(rtfInputStream, inputDocumentFormat, bo, outputDocumentFormat);
		} finally {
			// Disconnect runs even if convert throws.
			officeConnection.disconnect();
		}
	}

	private void convertRTFToPlainTextWithAttachment(byte[] bytes, ByteArrayInputStream rtfInputStream) {
		// Reads from the stream's current position, which is why generate rewinds it first.
		String text = extractPlainTextFromRTF(rtfInputStream);
		try{
		table = tableGenerator.createTable((String) null, document, page, yPosition, false);
		float rowDataHeight = 10.0f;
		Row row = table.createRow(rowDataHeight);
		// Attaches the exact bytes that were converted, so the source is kept even when only text
		// is drawn.
		pdfFields.createAttachment(document, bytes, richTextName + ".rtf", attachmentCounter);
		createSimpleCellForRow(row, 100f, text);
		drawTableAndSetPositionOnPage(table);
		} catch (IOException e) {
			throw new SoluminaException(e.getMessage());
		}
	}

	private String extractPlainTextFromRTF(ByteArrayInputStream rtfInputStream) {
		String text = "";
		try {
			RTFEditorKit rtfParser = new RTFEditorKit();
			Document doc = rtfParser.createDefaultDocument();
			rtfParser.read(rtfInputStream, doc, 0);
			text = doc.getText(0, doc.getLength());
		} catch (Exception e) {
			// On any parse failure this fixed message is drawn instead, and the attachment is
			// still added.
			text = "This RTF cannot be pasrsed to Plain Text. To see original RTF please double click on the pin icon.";
		}
		return text;
	}

    private boolean validRichTextFormat(String richTextRow) {
        return richTextRow.contains("Text=");
    }

    public static String findRichText(String source) {
        // The payload ends at the first comma anywhere in the string, e.g. "Text=0A0B,x" gives
        // start 5, end 9 and "0A0B"; if a comma comes before the marker, end precedes start and
        // StringUtils.substring returns an empty string.
        int start = StringUtils.indexOf(source, "Text=") + "Text=".length();
        int end = StringUtils.indexOf(source, ",");
        return StringUtils.substring(source, start, end);
   }

	public boolean isConversionSuccessful() {
		return isConversionSuccessful;
	}

	public void setConversionSuccessful(boolean isConversionSuccessful) {
		this.isConversionSuccessful = isConversionSuccessful;
	}

}
