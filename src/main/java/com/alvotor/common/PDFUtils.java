package com.alvotor.common;

import com.alvotor.solumina.pdf.arch.core.AttachmentCounter;

import java.awt.Color;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDFont;

public class PDFUtils {

	/**
	 * Captions are held per thread, so each rendering thread must call setTranslatedCaptionsMap
	 * before getPdfLabel; a thread that never set them fails with a NullPointerException.
	 */
	private static ThreadLocal<Map<String, String>> translatedCaptionsMap = new ThreadLocal<Map<String, String>>();

	private static ThreadLocal<String> languageCode = new ThreadLocal<String>();

	/**
	 * Create a new page
	 * 
	 * @param document
	 *            The PDF document
	 * @return The page
	 */
	public static PDPage createPage(PDDocument document) {
		// The page is added to the document before anything is drawn, so a failed draw still
		// leaves a blank page in the document.
		PDPage page = addNewPageToDocument(document);
		try {
			// APPEND mode with compression adds to any existing page stream instead of replacing
			// it.
			PDPageContentStream content = new PDPageContentStream(document, page, PDPageContentStream.AppendMode.APPEND, true);
			// The background is filled before the border is stroked; reversing the order would
			// paint the background over the border.
			fillBackgroundColor(content, page);
			drawPageBorder(content, page.getMediaBox());
			content.close();
		} catch (IOException e) {
			// An IOException is only printed, and the page is still returned, possibly without
			// background or border.
			e.printStackTrace();
		}
		return page;
	}

	/**
	 * Add a new page to the document
	 * 
	 * @param document
	 *            The PDF document
	 * @return The page added
	 */
	private static PDPage addNewPageToDocument(PDDocument document) {
		PDPage page = new PDPage();
		document.addPage(page);
		return page;
	}

	/**
	 * Load and return the font
	 * 
	 * @param document
	 *            The PDF document
	 * @param fontPath
	 *            The path of the font
	 * @return The PDF font
	 * @throws IOException
	 *             The exception
	 */
	public static final PDFont loadFont(PDDocument document, String fontPath) throws IOException {
		// The fonts are the current thread's instances held by AttachmentCounter, not loaded from
		// fontPath; any path other than the bold constant, null included, gives the regular font.
		if (SoluminaArchivingConstants.DEFAULT_FONT_BOLD.equals(fontPath)) {
			return AttachmentCounter.boldFont.get();
		} else {
			return AttachmentCounter.font.get();
		}
	}

	/**
	 * Fill the background color
	 * 
	 * @param content
	 *            The content
	 * @param page
	 *            The page
	 * @throws IOException
	 *             The exception
	 */
	private static void fillBackgroundColor(PDPageContentStream content, PDPage page) throws IOException {
		float yStart = 0;
		float pageHeight = page.getMediaBox().getHeight();
		float xStart = 0;
		float pageWidth = page.getMediaBox().getWidth();

		content.setNonStrokingColor(SoluminaArchivingEnums.PdfColors.BACKGROUND_COLOR.value());
		content.addRect(xStart, yStart, pageWidth, pageHeight);
		content.fill();
		// The rectangle covers the whole media box, from the origin to its full width and height.
		content.closePath();
	}

	/**
	 * Draw the page border
	 * 
	 * @param content
	 *            The content
	 * @param rect
	 *            The rectangle
	 * @throws IOException
	 *             The exception
	 */
	private static void drawPageBorder(PDPageContentStream content, PDRectangle rect) throws IOException {

		// The corners run counter-clockwise from bottom-left, inset by PAGE_MARGIN. On a 612 by
		// 792 media box, x is 10, 602, 602, 10 and y is 10, 10, 782, 782.
		float xc[] = { SoluminaArchivingConstants.PAGE_MARGIN, rect.getWidth() - SoluminaArchivingConstants.PAGE_MARGIN,
				rect.getWidth() - SoluminaArchivingConstants.PAGE_MARGIN, SoluminaArchivingConstants.PAGE_MARGIN };
		float yc[] = { SoluminaArchivingConstants.PAGE_MARGIN, SoluminaArchivingConstants.PAGE_MARGIN,
				rect.getHeight() - SoluminaArchivingConstants.PAGE_MARGIN, rect.getHeight() - SoluminaArchivingConstants.PAGE_MARGIN };
		content.setStrokingColor(Color.BLACK);
		drawPolygon(content, xc, yc);
	}

	/**
	 * Draw the polygon
	 * 
	 * @param content
	 *            The content
	 * @param xc
	 *            The vector of x
	 * @param yc
	 *            The vector of y
	 * @throws IOException
	 *             The exception
	 */
	public static void drawPolygon(PDPageContentStream content, float xc[], float yc[]) throws IOException {
		// Each edge is stroked as its own path; xc and yc must be the same length and non-empty,
		// or the closing edge indexes out of range.
		for (int i = 0; i < xc.length - 1; i++) {
			content.moveTo(xc[i], yc[i]);
			content.lineTo(xc[i + 1], yc[i + 1]);
			content.stroke();
		}
		// This closing edge joins the last point back to the first.
		int lastElement = xc.length - 1;
		content.moveTo(xc[lastElement], yc[lastElement]);
		content.lineTo(xc[0], yc[0]);
		content.stroke();
	}

	/**
	 * Return the position of page
	 * 
	 * @param page
	 *            The page
	 * @return The position of page
	 */
	public static float getStartPositionOfPage(PDPage page) {
		// This is the top y where content may start, below both margins; on a 792 high page it is
		// 792 - 10 - 10 = 772.
		return (page.getMediaBox().getHeight() - SoluminaArchivingConstants.PAGE_MARGIN - SoluminaArchivingConstants.TABLE_MARGIN);
	}

	/**
	 * Return the PDF label
	 * 
	 * @param label
	 *            The label
	 * @return The PDF label
	 */
	public static String getPdfLabel(String label) {
		// A missing or empty translation falls back to the label itself.
		String labelFromCaptionsMap = (translatedCaptionsMap.get()).get(label);
		if (StringUtils.isEmpty(labelFromCaptionsMap)) {
			labelFromCaptionsMap = label;
		}
		return labelFromCaptionsMap;
	}

	/**
	 * set the captions map
	 * 
	 * @param declaredMessageList
	 *            The declared message list
	 */
	public static void setTranslatedCaptionsMap(List<Map<String, Object>> declaredMessageList) {
		Map<String, String> captionsMap = convertCaptListToTranslationMap(declaredMessageList);
		translatedCaptionsMap.set(captionsMap);
	}

	private static HashMap<String, String> convertCaptListToTranslationMap(List<Map<String, Object>> messageList) {
		HashMap<String, String> messageMap = new HashMap<String, String>();

		// Only records with a non-empty CAPT_TRANS are kept. A later record with the same MSG_TEXT
		// overwrites an earlier one.
		for (int i = 0; i < messageList.size(); i++) {
			Map<String, Object> record = messageList.get(i);
			String captTrans = (String) record.get("CAPT_TRANS");

			if (!StringUtils.isEmpty(captTrans)) {
				String msgText = (String) record.get("MSG_TEXT");
				messageMap.put(msgText, captTrans);
			}
		}
		return messageMap;
	}

	/**
	 * Reformats a database date or date time string to the French mask when
	 * the current language is French.
	 */
	public static String getPdfDate(String date, String format) {
		String langauge = languageCode.get();
		// The date is reformatted only for French with format "Date" or "DateTime", compared
		// ignoring case; in every other case it comes back unchanged.
		if (StringUtils.isNotEmpty(date) && SoluminaArchivingConstants.FR.equalsIgnoreCase(langauge)
				&& (StringUtils.equalsIgnoreCase(format, "Date") || StringUtils.equalsIgnoreCase(format, "DateTime"))) {
			String formatType, dbFormatType;
			if ("Date".equalsIgnoreCase(format)) {
				formatType = SoluminaArchivingConstants.DATE_MASK_NOTIME_FR;
				// For example, "03/25/2024" becomes "25/03/2024", and with time "03/25/2024
				// 14:05:00" becomes "25/03/2024 14:05:00".
				dbFormatType = "MM/dd/yyyy";
			} else {
				dbFormatType = "MM/dd/yyyy HH:mm:ss";
				formatType = SoluminaArchivingConstants.DATE_MASK_FR;
			}

			try {
				SimpleDateFormat formatter = new SimpleDateFormat(dbFormatType);
				// SimpleDateFormat is lenient by default, so out-of-range parts roll over rather
				// than fail. On a ParseException the input string is returned unchanged.
				date = new SimpleDateFormat(formatType).format(formatter.parse(date));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return date;
	}

	public static String getPdfDate(Date date) {
		// A null date gives an empty string; a date outside French always uses the month-first
		// mask.
		String dateString = "";
		if (date != null) {
			String langauge = languageCode.get();
			String formatType = "MM/dd/yyyy HH:mm:ss";
			if (SoluminaArchivingConstants.FR.equalsIgnoreCase(langauge)) {
				formatType = SoluminaArchivingConstants.DATE_MASK_FR;
			}
			dateString = new SimpleDateFormat(formatType).format(date);
		}
		return dateString;
	}

	/**
	 * Returns the text between the character following OBJECT_ID and the next comma.
	 */
	public static String getNextObjectId(String text) {
		// The character right after OBJECT_ID is skipped. For "OBJECT_ID=42,X", the remainder
		// "=42,X" gives "42". With no comma, indexOf is -1 and the result is empty.
		return StringUtils.substring(StringUtils.substringAfter(text, SoluminaArchivingConstants.OBJECT_ID_CAPS), 1,
				StringUtils.indexOf(StringUtils.substringAfter(text, SoluminaArchivingConstants.OBJECT_ID_CAPS), ","));
	}

	/**
	 * Returns the text after REF_ID up to the closing parenthesis or the first comma.
	 */
	public static String getNextRefId(String text) {
		// The character after REF_ID is skipped and the text is taken up to ")". For
		// "REF_ID=7,A)", the result is "7,A", which is then cut at the comma to "7".
		String refId = StringUtils.substring(StringUtils.substringAfter(text, SoluminaArchivingConstants.REF_ID), 1,
				StringUtils.indexOf(StringUtils.substringAfter(text, SoluminaArchivingConstants.REF_ID), ")"));
		if (StringUtils.indexOf(refId, ",") != -1) {
			refId = StringUtils.substring(refId, 0, StringUtils.indexOf(refId, ","));
		}
		return refId;
	}

	public static boolean hasNextTag(String text) {
		return StringUtils.contains(text, SoluminaArchivingConstants.CLOB_TAG_SEPERATOR);
	}

	public static String getStringStartWithNextTag(String text) {
		return StringUtils.substringAfter(text, SoluminaArchivingConstants.CLOB_TAG_SEPERATOR);
	}

	/**
	 * first tag of the clob string
	 * 
	 * @param text
	 * @return
	 */
	public static boolean startWithUTTag(String text) {
		// True only when the tag is at index 0; a null text gives -1, which is false.
		return StringUtils.indexOf(text, SoluminaArchivingConstants.UT_TAG) == 0;
	}

	/**
	 * first tag of the clob string
	 * 
	 * @param text
	 * @return
	 */
	public static boolean startWithIMGTag(String text) {
		return StringUtils.indexOf(text, SoluminaArchivingConstants.IMG_TAG) == 0;
	}

	public static String getLanguage() {
		return languageCode.get();
	}

	public static void setLanguage(String language) {
		languageCode.set(language);
	}

}
