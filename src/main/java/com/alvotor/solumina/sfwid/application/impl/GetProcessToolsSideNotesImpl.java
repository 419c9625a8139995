package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.solumina.sfwid.application.IGetProcessToolsSideNotes;
import com.alvotor.solumina.sfwid.dao.IGetProcessToolsSideNotesDao;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Builds the side notes text for the tools of an order operation or step.
 */
public class GetProcessToolsSideNotesImpl implements IGetProcessToolsSideNotes {
	/** our dao hook */
	private IGetProcessToolsSideNotesDao getProcessToolsSideNotesDao = null;

	/**
	 * Get Process Tools Side Notes, showing only the link to all tool data collections
	 * 
	 @param orderId
	 @param operationKey
	 @param stepKey
	 @param toolNumber
	 @param toolChange
	 @return the side notes text
	 */
	public String getProcessToolsSideNotes(String orderId, Number operationKey, Number stepKey, String toolNumber, String toolChange) {
		// Defaults showAll to "N", so the side note leads with the link that opens the full tool
		// data collection view.
		return getProcessToolsSideNotes(orderId, operationKey, stepKey, toolNumber, toolChange, "N");
	}
	/**
	 * @param orderId
	 @param operationKey
	 @param stepKey
	 @param toolNumber
	 @param toolChange
	 @param showAll
	 @return the side notes text
	 */
	public String getProcessToolsSideNotes(String orderId, Number operationKey, Number stepKey, String toolNumber, String toolChange, String showAll) {
		String preSpace = "0";
		StringBuffer text = new StringBuffer();
		StringBuffer toolTitle2 = new StringBuffer();
		StringBuffer toolTitle3 = new StringBuffer();
		
		//find the longest tool
		Number maximumToolLength = null;
		// The column layout depends on the longest tool number; the status argument is
		// upper-cased, so the DAO receives "COMPLETE".
		maximumToolLength = getProcessToolsSideNotesDao.selectMaximumToolLength(orderId, operationKey, stepKey, toolNumber, toolChange, StringUtils.upperCase("Complete"));
		// A null or short maximum is raised to 11 so the "Tool Number" header always fits in the
		// first column.
		if (maximumToolLength == null || maximumToolLength.intValue() < 11) {
			logger.trace("1 > " + maximumToolLength);
			maximumToolLength = Integer.valueOf("11");
		}
		
		// set the tab positions
		int cellPosition2 = maximumToolLength.intValue() + 6;
		// Columns are 6 characters apart after the tool column; with a maximum of 11 the positions
		// are 17, 23 and 29.
		int cellPosition3 = maximumToolLength.intValue() + 12;
		int cellPosition4 = maximumToolLength.intValue() + 18;
		
		// build the title
		toolTitle2.append("<S=@LabelTextUnderline>")
		.append("<C=" + preSpace + ">Tool Number")
		.append("<C=" + cellPosition2 + ">Chg")
		.append("<C=" + cellPosition3 + ">Qty")
		.append("<C=" + cellPosition4 + ">Tool Title")
		.append("</S>");
		
		// Only the exact value "N" adds the title and link; any other value, null included, gives
		// just the column header between newlines.
		if (StringUtils.equals(showAll, "N"))
		{
			// The link passes the same order, operation, step and tool keys, so the full view
			// shows the same tool filtered by these values.
			text.append("<S=@TextTitleBold>Tool Data Collections</S><C=30>").append("<S=@OperPartToolText>")
			.append("<UT=\"LinkInvoke(SideNotes(WIDProcessToolAll_sn_WEB(ORDER_ID=" + orderId)
			.append(",OPER_KEY=" + operationKey)
			.append(",STEP_KEY=" + stepKey)
			.append(",TOOL_NO=" + toolNumber)
			.append(",TOOL_CHG=" + toolChange)
			.append("),@Caption= Display All Tool Data Collections ,@BGColor=Gray))\"></S>\n" + toolTitle2)
			.append("</S>");
		} else {
			text.append("\n")
			.append(toolTitle2)
			.append("\n");
		}
		// The embedded list gets the same POS values that placed the header titles, which keeps
		// the rows under their headings.
		text
		.append("<LTXT \"IMBED_TOOL_LIST_WID_WEB(ORDER_ID=" + orderId)
		.append(",OPER_KEY=" + operationKey)
		.append(",STEP_KEY=" + stepKey)
		.append(",TOOL_NO=" + toolNumber)
		.append(",TOOL_CHG=" + toolChange)
		.append(",POS1=" + preSpace)
		.append(",POS2=" + cellPosition2)
		.append(",POS3=" + cellPosition3)
		.append(",POS4=" + cellPosition4)
		.append(").@SQL\">\n\n");
		
		//Find the longest Serial Number
		Number maximumSerialLength = null;
		// A null or short maximum serial length is raised to 12, the length of the "Serial No"
		// header it stands under.
		maximumSerialLength = getProcessToolsSideNotesDao.selectMaximumSerialLength(orderId, operationKey, stepKey, toolNumber, toolChange);
		if (maximumSerialLength == null || maximumSerialLength.intValue() < 12) {
			logger.trace("2 > " + maximumToolLength);
			maximumSerialLength = Integer.valueOf("12");
		}
		
		// set the tab positions
		cellPosition2 = maximumToolLength.intValue() + 6;
		// Both data collection columns are placed from the tool length; with the minimum of 11
		// they fall at 17 and 31.
		cellPosition3 = maximumToolLength.intValue() + 20;
		
		// build the title
		toolTitle3.append("<S=@SideNotesText><C=8>Tool")
		.append("<C=" + cellPosition2 + ">Tool")
		.append("</S>\n<S=@TextColHdr><C=8>Serial No")
		.append("<C=" + cellPosition2 + ">Expiration Date")
		.append("<C=" + cellPosition3 + ">Comments")
		.append("</S>");
		// The data collection section always follows the tool list, whatever showAll holds.
		text.append(toolTitle3);
		
		text
		.append("<LTXT \"Imbed_ToolDatColWEB(ORDER_ID=" + orderId)
		.append(",OPER_KEY=" + operationKey)
		.append(",STEP_KEY=" + stepKey)
		.append(",TOOL_NO=" + toolNumber)
		.append(",TOOL_CHG=" + toolChange)
		.append(",POS2=8")
		.append(",POS3=" + cellPosition2)
		.append(",POS4=" + cellPosition3)
		.append(").@SQL\">\n\n");
		
		// Keys are joined in as plain strings, so a null key appears as the text "null" in the
		// embedded calls.
		return text.toString();
	}
	
	/**
	 * Sets the Get Process Tool Data dao
	 */
	public void setGetProcessToolsSideNotesDao(IGetProcessToolsSideNotesDao getProcessToolsSideNotesDao) {
		this.getProcessToolsSideNotesDao = getProcessToolsSideNotesDao;
	}
	
	// ************************************************************************
	// Standard log4j conventions
		// ************************************************************************
		/** our log */
		protected final Log logger = LogFactory.getLog(GetProcessToolsSideNotesImpl.class);
}
