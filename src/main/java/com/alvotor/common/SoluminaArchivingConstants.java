package com.alvotor.common;

/**
 * The class declares the constants used by Solumina archiving.
 */
public class SoluminaArchivingConstants extends SoluminaConstants {
	/**
	 * constant for review.
	 */
	public static final String REVIEW = "REVIEW";

	/**
	 * constant for archive.
	 */
	public static final String ARCHIVE = "ARCHIVE";

	/**
	 * constant for purge.
	 */
	public static final String PURGE = "PURGE";

	/**
	 * constant for archive Work Order.
	 */
	public static final String REMOVEORDER = "REMOVEORDER";

	/**
	 * constant for order archive priviledge.
	 */
	public static final String ORDER_ARCHIVE_PRIV = "ORDER_ARCHIVE";

	/**
	 * Semi colon
	 */
	public static final String SEMICOLON = ";";

	/**
	 * De archive.
	 */
	public static final String DEARCHIVE = "DEARCHIVE";

	/**
	 * Work order caps.
	 */
	public static final String WORKORDER_UPPERCASE = "WORKORDER";
	/**
	 * Indicates the key value for the purge horizon.
	 */
	public static final String PURGE_HORIZON_MONTHS = "PURGE_HORIZON_MONTHS";


	/**
	 * Constant for web browser.
	 */
	public static final String WEBBROWSER = "WEBBROWSER";

	
	/**
	 * The size of an inch.
	 */
	public static final float INCH = 72;

	/**
	 * The default font for PDF.
	 */
	public static final String DEFAULT_FONT = "ttf/helvetica.ttf";

	/**
	 * The default font for PDF Bold.
	 */
	public static final String DEFAULT_FONT_BOLD = "ttf/helvetica-bold.ttf";

	/**
	 * The default font size for PDF.
	 */
	public static final float DEFAULT_FONT_SIZE = 6.0f;

	/**
	 * The rich text scale factor.
	 */
	public static final float RICH_TEXT_SCALE_FACTOR = 2.75f;

	/**
	 * The default alignment for table.
	 */
	public static final int DEFAULT_ALLIGNMENT = 0;

	/**
	 * The right alignment for table.
	 */
	public static final int RIGHT_ALLIGNMENT = 2;

	/**
	 * The margin for a page.
	 */
	public static final float PAGE_MARGIN = 10.0f;

	/**
	 * The table margin for a page.
	 */
	public static final float TABLE_MARGIN = 10.0f;

	/**
	 * The height of a row for a label cell.
	 */
	public static final float ROW_LABEL_HEIGHT = 12.0f;

	/**
	 * The height of a row for data cell.
	 */
	public static final float ROW_DATA_HEIGHT = 12.0f;

	/**
	 * The font size for row label cell.
	 */
	public static final float ROW_LABEL_FONT_SIZE = 6.0f;

	/**
	 * The font size for row data cell.
	 */
	public static final float ROW_DATA_FONT_SIZE = 6.0f;

	/**
	 * The height of the title for header and footer block.
	 */
	public static final float HEADER_FOOTER_TITLE_HEIGHT = 13f;

	/**
	 * The font size of header and footer title.
	 */
	public static final float HEADER_FOOTER_TITLE_FONT_SIZE = 8f;

	/**
	 * The height of the title for order & operation summary block.
	 */
	public static final float ORDER_OPER_TITLE_HEIGHT = 13f;

	/**
	 * The font size of order & operation summary title.
	 */
	public static final float ORDER_OPER_TITLE_FONT_SIZE = 9f;

	/**
	 * The line width used to draw table lines.
	 */
	public static final float DEFAULT_TABLE_LINE_WIDTH = 0.5f;

	/**
	 * The width of the onpass/fail/accept/reject/skip images added to certain cells.
	 */
	public static final float STATUS_IMAGE_WIDTH = 8f;

	/**
	 * The height of the onpass/fail/accept/reject/skip images added to certain cells.
	 */
	public static final float STATUS_IMAGE_HEIGHT = 8f;

	/**
	 * The width of the file attachment images added to certain cells.
	 */
	public static final float FILE_ATTACHMENT_WIDTH = 5f;

	/**
	 * The height of the file attachment images added to certain cells.
	 */
	public static final float FILE_ATTACHMENT_HEIGHT = 5f;

	/**
	 * The vertical cell margin.
	 */
	public static final float VERTICAL_CELL_MARGIN = 2.0f;

	/**
	 * The horizontal cell margin.
	 */
	public static final float HORIZONTAL_CELL_MARGIN = 2.0f;

	/**
	 * The key to default header step.
	 */
	public static final int HEADER_STEP_KEY = -1;

	/**
	 * The key to default footer step.
	 */
	public static final int FOOTER_STEP_KEY = -2;

	/**
	 * The key separator for the step and its identifier.
	 */
	public static final String KEY_SEPARATOR = "#";

	/**
	 * Constant to status icon value
	 */
	public static final String STATUS_ICON_VALUE = "StatusIcon";

	/**
	 * Constant to order hold block
	 */
	public static final String ORDER_HOLD_FORM = "orderHoldForm";

	/**
	 * Constant to oper discrepancy block
	 */
	public static final String OPER_DISC_FORM = "operDiscForm";

	/**
	 * Constant to oper hold block
	 */
	public static final String OPER_HOLD_FORM = "operHoldForm";

	/**
	 * Constant to additional hold block
	 */
	public static final String ADDITIONAL_HOLD_FORM = "additionalHoldForm";

	/**
	 * Constant to itemno chg divider
	 */
	public static final String ITEM_NO_CHG_DEVIDER = " / ";

	/**
	 * Constant to salt byte size
	 */
	public static final int SALT_BYTE_SIZE = 64;

	/**
	 * the seperator that can signal a clob has another tag.
	 */
	public static final String CLOB_TAG_SEPERATOR = "<";
	
	/**
	 * the value for UT tag.
	 */
	public static final String UT_TAG = "UT";
	
	/**
	 * the value for image tag.
	 */
	public static final String IMG_TAG = "IMG";

	/**
	 * Constant to ref id
	 */
	public static final String REF_ID="REF_ID";
	
	/**
	 * Constant to object id
	 */
	public static final String OBJECT_ID_CAPS="OBJECT_ID";
	
	/**
	 * The title for the operation summary block
	 */
	public static final String OPER_SUMMARY_BLOCK_TITLE = "Operation Summary";

	/**
	 * The title for the order rich text block
	 */
	public static final String ORDER_RICH_TEXT ="Order Rich Text";

	/**
	 * The title for the oper rich text block
	 */
	public static final String OPER_RICH_TEXT ="Operation Rich Text";

	/**
	 * The title for the stdtext rich text block
	 */
	public static final String STDTEXT_RICH_TEXT ="Standard Text Rich Text";

	/**
	 * The title for the additional hold block
	 */
	public static final String ADDITIONAL_HOLD_BLOCK_TITLE = "Additional Operation Holds";

	/**
	 * The title for the order hold block
	 */
	public static final String ORDER_HOLD_BLOCK_TITLE = "Order Holds";

	/**
	 * The title for the oper hold block
	 */
	public static final String OPER_HOLD_BLOCK_TITLE = "Operation Holds";

	/**
	 * The title for the holds summary block
	 */
	public static final String HOLD_SUMMARY_BLOCK_TITLE = "Online Holds Summary";

	/**
	 * The title for the additional discrepancy block
	 */
	public static final String ADDITIONAL_DI_BLOCK_TITLE = "Additional Discrepancies";

	/**
	 * The title for the discrepancy information block
	 */
	public static final String DI_BUYOFF_REJECTION_BLOCK_TITLE = "Discrepancy Information Block";

	/**
	 * The title for the planning instructions
	 */
	public static final String PLANNING_INSTRUCTIONS = "Planning Instructions";

	/**
	 * PDF hold
	 */
	public static final String PDF_HOLD = "OFFLINE PDF EXECUTION";

	
	
	/**
	 * Constant for Max additional discrepancies in PDF.
	 */
	public static final String MAX_ADDITIONAL_DISCREPANCIES_IN_PDF = "MAX_ADDITIONAL_DISCREPANCIES_IN_PDF";
	
	/**
	 * Constant for Max addiftional holds in PDF.
	 */
	public static final String MAX_ADDITIONAL_HOLDS_IN_PDF = "MAX_ADDITIONAL_HOLDS_IN_PDF";

	/**
	 * Constant for allowing QA and customer buyoff confirmation.
	 */
	public static final String ALLOW_QA_AND_CUST_BUYOFF_CONFIRMATION = "ALLOW_QA_AND_CUST_BUYOFF_CONFIRMATION";
	
	/**
	 * Constant for PDF.
	 */
	public static final String PDF = "PDF";
	
	/**
	 * Constant for Offline pdf upload.
	 */
	public static final String OFFLINE_PDF_UPLOAD = "OFFLINE_PDF_UPLOAD";
	
	/**
	 * Constant for Offline pdf processed.
	 */
	public static final String OFFLINE_PDF_PROCESSED = "OFFLINE_PDF_PROCESSED";
	
	/**
	 * Constant for French language code.
	 */
	public static final String FR = "fr";
	
	/**
	 * Constant for French date time mask.
	 */
	public static final String DATE_MASK_FR = "dd/MM/yyyy HH:mm:ss";
	
	/**
	 * Constant for French date mask.
	 */
	public static final String DATE_MASK_NOTIME_FR = "dd/MM/yyyy";
	
}
