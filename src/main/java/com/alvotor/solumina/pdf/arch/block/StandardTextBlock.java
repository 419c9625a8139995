package com.alvotor.solumina.pdf.arch.block;

import com.artofsolving.jodconverter.DocumentFormatRegistry;
import com.artofsolving.jodconverter.openoffice.connection.OpenOfficeConnection;
import com.alvotor.common.PDFUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.pdf.arch.core.AttachmentCounter;
import com.alvotor.solumina.pdf.arch.core.Row;
import com.alvotor.solumina.pdf.arch.dao.IOrderArchivingDao;
import com.alvotor.solumina.sfpl.dao.IAssembleTextDao;
import com.alvotor.solumina.sfwid.domain.OrderDesc;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;

/**
 * <p>
 * Generates standard text content: rich text, illustrations and variables
 * referenced from the standard text data.
 * </p>
 */
public abstract class StandardTextBlock extends PDFDataBlock {

	protected OrderDesc orderDesc;
	protected String stdTextRefId;
	protected IOrderArchivingDao orderArchivingDao;

	private String languageCode;
	private IAssembleTextDao assembleTextDao;
	private OpenOfficeConnection officeConnection;
	private DocumentFormatRegistry documentFormatRegistry;

	protected String stdTextObjectId;

	/**
	 * Numbers the rich text attachments of this block as "Standard Text Rich Text_1", "_2", and so
	 * on; it is advanced only after each rich text block is generated.
	 */
	private int richTextNo = 1;
	private AttachmentCounter attachmentCounter;

	public StandardTextBlock(PDDocument document, PDPage page, float yPosition,
			OrderDesc orderDesc, String stdTextRefId,
			IOrderArchivingDao orderArchivingDao, String languageCode,
			IAssembleTextDao assembleTextDao,
			OpenOfficeConnection officeConnection,
			DocumentFormatRegistry documentFormatRegistry,
			AttachmentCounter attachmentCounter) {
		super(document, page, yPosition);

		this.orderDesc = orderDesc;
		this.stdTextRefId = stdTextRefId;

		this.orderArchivingDao = orderArchivingDao;
		this.languageCode = languageCode;
		this.assembleTextDao = assembleTextDao;
		this.officeConnection = officeConnection;
		this.documentFormatRegistry = documentFormatRegistry;

		this.attachmentCounter = attachmentCounter;
	}

	/**
	 * Generates the standard text block pdf content.
	 * 
	 * @throws Exception
	 */
	@Override
	public float generate() throws Exception {

		// Must run first: the clob data and the variable and multimedia lookups below are all
		// keyed by this id, and subclasses decide how it is found.
		stdTextObjectId = getStandardTextObjectId();

		// Get standard text info
		Map<String, String> stdTextInfoMap = orderArchivingDao.selectStdTextClobData(stdTextObjectId);

		// Standard text variables or multimedia
		// Object Map for standard text variables or multimedia objects
		// Both variables and objects ref ids are stored in the map
		Map<String, String> stdTextVarAndMMObjectMap = prepareStdTextVarsAndMMObjectsMap();

		// generate pdf content from text data
		String textData = stdTextInfoMap.get("TEXT_DATA");
		// A null TEXT_DATA entry is handed on as is; what happens then depends on
		// PDFUtils.hasNextTag.
		generatePDFContentFromClob(stdTextVarAndMMObjectMap, textData);

		// Child blocks move yPosition and may change the page, so the returned value is where the
		// next block should start.
		return yPosition;

	}

	/**
	 * Builds one lookup from ref id to TYPE for both variables and multimedia objects. Multimedia
	 * rows are added after variables, so on a duplicate REF_ID the multimedia TYPE wins.
	 */
	private Map<String, String> prepareStdTextVarsAndMMObjectsMap() {
		// Get standard text variables for this standard text
		List<Map<String, String>> stdTextVarsList = orderArchivingDao.selectStdTextVarRefIds(stdTextObjectId);
		List<Map<String, String>> stdTextMMObjectsList = orderArchivingDao.selectStdTextMMObjectRefIds(stdTextObjectId);

		// Object Map for standard text variables or multimedia objects
		// Both variables and objects ref ids are stored in the map
		Map<String, String> stdTextVarAndMMObjectMap = new HashMap<String, String>();
		for (Map<String, String> varMap : stdTextVarsList) {
			// Add ref ids of standard text variables to the map
			addRefIdAndTypeToMap(stdTextVarAndMMObjectMap, varMap);
		}
		for (Map<String, String> mmObjectMap : stdTextMMObjectsList) {
			// Add ref ids of standard text multimedia object to the map
			addRefIdAndTypeToMap(stdTextVarAndMMObjectMap, mmObjectMap);
		}
		return stdTextVarAndMMObjectMap;
	}

	/**
	 * Add ref id and type of standard text variable or multimedia object to the
	 * map
	 * 
	 * @param stdTextVarAndMMObjectMap
	 * @param map
	 */
	private void addRefIdAndTypeToMap(Map<String, String> stdTextVarAndMMObjectMap, Map<String, String> map) {
		// A row with no REF_ID is stored under a null key, which HashMap allows.
		stdTextVarAndMMObjectMap.put(map.get("REF_ID"), map.get("TYPE"));
	}

	/**
	 * Generate pdf content for a standard text
	 * 
	 * @param stdTextVarAndMMObjectMap
	 * @param textData
	 * @throws Exception
	 */
	private void generatePDFContentFromClob(Map<String, String> stdTextVarAndMMObjectMap, String textData) throws Exception {

		String tempTextData = textData;

		// Walks the text tag by tag, cutting tempTextData down to the next tag each time. Tags
		// other than UT and IMG are skipped.
		while (PDFUtils.hasNextTag(tempTextData)) {
			// get text data starting with next Tag
			tempTextData = PDFUtils.getStringStartWithNextTag(tempTextData);

			if (PDFUtils.startWithUTTag(tempTextData)) {

				// generate rich text block form text data between <UT>. and </UT>.
				generateStdTextRichTextBlock(PDFUtils.getNextRefId(tempTextData));

				// A UT tag is never also handled as IMG.
				continue;
			}

			if (PDFUtils.startWithIMGTag(tempTextData)) {

				// Get the variable or mm object ref id from <IMG> ref=''>
				// and check if its an illustration, variable or multimedia object
				generateVarAndMMObject(stdTextVarAndMMObjectMap, tempTextData);
			}
		}

	}

	/**
	 * Generate Standard Text Rich Text
	 * 
	 * @param refId
	 * @throws Exception
	 */
	private void generateStdTextRichTextBlock(String refId) throws Exception {
		generateRichTextBlock(refId, languageCode, "Standard Text Rich Text_" + richTextNo, assembleTextDao, officeConnection, documentFormatRegistry, attachmentCounter);

		// Incremented only after a successful generate, so a failed rich text block does not use
		// up a number.
		richTextNo++;

	}

	/**
	 * Checks if the tag is illustration or mm object and generates the content
	 * 
	 * @param stdTextVarAndMMObjectMap
	 * @param tempTextData
	 */
	private void generateVarAndMMObject(Map<String, String> stdTextVarAndMMObjectMap, String tempTextData) throws Exception {
		// Get the variable or mm object ref id from <IMG> ref=''>
		String varOrMMObjectRefId = PDFUtils.getNextRefId(tempTextData);

		// An unknown ref id comes back as "" rather than null, so it matches neither branch and
		// the tag is left out.
		String type = getObjectType(stdTextVarAndMMObjectMap, varOrMMObjectRefId);

		if (SoluminaUtils.stringEquals(type, "ILLUSTRATION")) {
			generateStdTextIllustrationBlock(varOrMMObjectRefId);
		} else if (SoluminaUtils.stringEquals(type, "VARIABLE")) {
			generateVariableContent(varOrMMObjectRefId);
		}

		// TODO - Multimedia Objects need to be taken into account. Until then
		// the image tags are ignored
	}

	/**
	 * Gets the standard text variable or mm object ref id type
	 * 
	 * @param stdTextVarAndMMObjectMap
	 * @param varOrMMObjectRefId
	 * @return
	 */
	private String getObjectType(Map<String, String> stdTextVarAndMMObjectMap, String varOrMMObjectRefId) {

		String type = stdTextVarAndMMObjectMap.get(varOrMMObjectRefId);

		// Gives callers a non-null type, so string comparisons need no null check.
		return type != null ? type : "";
	}

	// TODO - Extend the abstract function from StandardText or make the
	// method part of the illustration class
	/**
	 * Generates the Illustration Block from Standard Text
	 * 
	 * @param refId
	 * @throws Exception
	 */
	public void generateStdTextIllustrationBlock(String refId) throws Exception {

		StdTextIllustrationBlock stdTextIllustrationBlock = new StdTextIllustrationBlock(document, page, yPosition, orderDesc, refId, orderArchivingDao, stdTextObjectId, attachmentCounter);
		// The illustration block is created at the current position, and this call moves this
		// block's page and yPosition past it.
		setNewYpositionAndPage(stdTextIllustrationBlock);

	}

	/**
	 * Generate the Variable content
	 * 
	 * @param varRefId
	 * @throws IOException
	 */
	private void generateVariableContent(String varRefId) throws IOException {

		// Get variable value
		String varValue = getVarValue(varRefId);

		generateAndDrawTableForVariable(varValue);

	}

	/**
	 * Generate Table for the variable
	 * 
	 * @param varValue
	 * @throws IOException
	 */
	private void generateAndDrawTableForVariable(String varValue) throws IOException {
		// The variable value is drawn in a narrow table, 30 percent of the width, with a single
		// cell.
		final float tableWidthPercentage = 30f;

		// create a new table with default cell settings
		this.table = this.tableGenerator.createTable((String) null, this.document, this.page, this.yPosition, tableWidthPercentage);

		final Row row = this.table.createRow(12f);
		// The cell width of 50 is taken relative to the table, not to the page.
		createSimpleCellForRow(row, 50, varValue);

		drawTableAndSetPositionOnPage(this.table);
	}

	/**
	 * Get the variable value for this variable reference
	 * 
	 * @param varRefId
	 *            Variable reference id for which we need the value
	 * @return variable value
	 */
	public abstract String getVarValue(String varRefId);

	/**
	 * Get the standard text object id for current order
	 * 
	 * @return standard text object id for current order
	 */
	public abstract String getStandardTextObjectId();

}
