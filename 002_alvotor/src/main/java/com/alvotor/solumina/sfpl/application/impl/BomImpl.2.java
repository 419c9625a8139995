package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfpl.application.IBom;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import java.text.SimpleDateFormat;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

public class BomImpl implements IBom
{
	private IBomDao bomDao = null;

	private IEvent event = null;

	private IWrapUtils wrapUtils = null;

	private IDateUtils dateUtils = null;

	protected Log logger = LogFactory.getLog(BomImpl.class);

	private IParameters parameters = null;

	/**
	 * This is the entry point before a component update. An empty or null effectivity type updates
	 * at once. Any other type first loads the part and current effectivity and opens the update
	 * dialog, so no update happens on that path here.
	 */
	public void updateComponentPre(String parentItemId,
			String parentManufacturingBomChange, String manufacturingBomChange, String itemId,
			Number quantity, String findNumber, String serialFlag,
			String lotFlag, String expFlag, String spoolFlag,
			String itemNotes, String effectivityType, String bomNumber,
			String parentBomNumber, String bomComponentId, String lineNo,
			String ucfMbomVch1, String ucfMbomVch2, String ucfMbomVch3, String ucfMbomVch4, String ucfMbomVch5, String ucfMbomVch6, String ucfMbomVch7, String ucfMbomVch8, String ucfMbomVch9, String ucfMbomVch10, String ucfMbomVch11, String ucfMbomVch12, String ucfMbomVch13, String ucfMbomVch14, String ucfMbomVch15, 
			String ucfMbomVch2551, String ucfMbomVch2552, String ucfMbomVch2553, String ucfMbomVch40001, String ucfMbomVch40002, 
			Number ucfMbomNumber1, Number ucfMbomNumber2, Number ucfMbomNumber3, Number ucfMbomNumber4, Number ucfMbomNumber5, 
			java.util.Date ucfMbomDate1, java.util.Date ucfMbomDate2, java.util.Date ucfMbomDate3, java.util.Date ucfMbomDate4, java.util.Date ucfMbomDate5, 
			String ucfMbomFlag1, String ucfMbomFlag2, String ucfMbomFlag3, String ucfMbomFlag4, String ucfMbomFlag5, 
			String bomLineNumber, String optDc1Flag, String optDc2Flag, String optDc3Flag,
			String optDc4Flag, String program, String project,String workLocation, 
			String bomId, String bomLineId)
	{
		// Without an effectivity type the component is updated directly,
		// otherwise the update dialog is shown with the current values.
		if (StringUtils.isEmpty(effectivityType))
		{
			// This is the direct path. It passes "MBOM_COMPONENT" as the caller marker and null
			// for the effectivity from/thru values and dates. It ends with the fixed arguments "N"
			// and "EA". Swapping argument positions in this long list compiles silently wherever
			// the types match.
			updateComponent(parentItemId,
					parentManufacturingBomChange, manufacturingBomChange, itemId,
					quantity, findNumber, serialFlag, lotFlag, expFlag, spoolFlag, itemNotes, 
					effectivityType, null, null, 
					null, null, bomNumber, parentBomNumber, bomComponentId, lineNo, "MBOM_COMPONENT", 
					ucfMbomVch1, ucfMbomVch2, ucfMbomVch3, ucfMbomVch4, ucfMbomVch5, ucfMbomVch6, ucfMbomVch7, ucfMbomVch8, ucfMbomVch9, ucfMbomVch10, ucfMbomVch11, ucfMbomVch12, ucfMbomVch13, ucfMbomVch14, ucfMbomVch15, 
					ucfMbomVch2551, ucfMbomVch2552, ucfMbomVch2553, ucfMbomVch40001, ucfMbomVch40002, 
					ucfMbomNumber1, ucfMbomNumber2, ucfMbomNumber3, ucfMbomNumber4, ucfMbomNumber5, 
					ucfMbomDate1, ucfMbomDate2, ucfMbomDate3, ucfMbomDate4, ucfMbomDate5,
					ucfMbomFlag1, ucfMbomFlag2, ucfMbomFlag3, ucfMbomFlag4, ucfMbomFlag5, 
					bomLineNumber, optDc1Flag, optDc2Flag, optDc3Flag, optDc4Flag, program, project, workLocation, bomId, bomLineId, "N", "EA");
		}
		else
		{
			try
			{
				// If the item has no part row, the EmptyResultDataAccessException is caught at the
				// outer handler. The dialog is then never shown, and the only trace is a debug log
				// entry.
				Map PartNumberAndPartChangeMap = this.bomDao
						.selectPartNumberAndPartChangeForItem(itemId);
				String partNumber = (String) PartNumberAndPartChangeMap
						.get("PART_NO");
				String partChange = (String) PartNumberAndPartChangeMap
						.get("PART_CHG");

				String effectivityFrom = "";
				String effectivityThru = "";
				java.util.Date effectivityFromDate = null;
				java.util.Date effectivityThruDate = null;
				// A missing MBOM component row is tolerated here, unlike the part lookup above.
				// The dialog still opens, with empty effectivity strings and no effectivity dates.
				try
				{
					Map mbomComponents = this.bomDao.selectMBomComponents(
							bomComponentId, bomId);
					effectivityFrom = (String) mbomComponents.get("EFF_FROM");
					effectivityThru = (String) mbomComponents.get("EFF_THRU");
					effectivityFromDate = (java.util.Date) mbomComponents
							.get("EFF_FROM_DATE");
					effectivityThruDate = (java.util.Date) mbomComponents
							.get("EFF_THRU_DATE");
				} catch (EmptyResultDataAccessException e)
				{
					this.logger.debug(e.getMessage(), e);
				}

				String effectivityFromDateString = "";
				String effectivityThruDateString = "";

				// The formatter is built once from the client session's short date format and
				// reused for both effectivity dates.
				SimpleDateFormat dateFormatter = new SimpleDateFormat(
						parameters.getClientSessionParameter("@ShortDateFormat"));

				// Each date is shifted to the client time zone before formatting, so the dialog
				// shows the client's calendar day. If shifting or formatting fails, the value
				// stays an empty string and the dialog still opens.
				if (effectivityFromDate != null)
				{
					try
					{
						effectivityFromDateString = dateFormatter.format(dateUtils
								.tzShiftToClient(effectivityFromDate));
					} catch (Exception e)
					{
						this.logger.debug(e.getMessage(), e);
					}
				}
				if (effectivityThruDate != null)
				{
					try
					{
						effectivityThruDateString = dateFormatter.format(dateUtils
								.tzShiftToClient(effectivityThruDate));
					} catch (Exception e)
					{
						this.logger.debug(e.getMessage(), e);
					}
				}

				// Custom dates default to empty strings, so a null date is sent as an empty value
				// rather than the text "null".
				String ucfMbomDate1String = "";
				String ucfMbomDate2String = "";
				String ucfMbomDate3String = "";
				String ucfMbomDate4String = "";
				String ucfMbomDate5String = "";
				if (ucfMbomDate1 != null)
				{
					ucfMbomDate1String = SoluminaUtils.toLocalizedDateTime(ucfMbomDate1);
				}
				
				if (ucfMbomDate2 != null)
				{
					ucfMbomDate2String = SoluminaUtils.toLocalizedDateTime(ucfMbomDate2);
				}
				
				if (ucfMbomDate3 != null)
				{
					ucfMbomDate3String = SoluminaUtils.toLocalizedDateTime(ucfMbomDate3);
				}
				
				if (ucfMbomDate4 != null)
				{
					ucfMbomDate4String = SoluminaUtils.toLocalizedDateTime(ucfMbomDate4);
				}
				
				if (ucfMbomDate5 != null)
				{
					ucfMbomDate5String = SoluminaUtils.toLocalizedDateTime(ucfMbomDate5);
				}

				// This local StringBuffer shadows the parameters field from here to the end of the
				// try block. The date format at line 97 is read from the field only because it
				// comes before this declaration. Moving that lookup below this line would make it
				// resolve to the StringBuffer instead.
				StringBuffer parameters = new StringBuffer();
				// The result is a comma-separated NAME=value list for the dialog. Most strings go
				// through wrapUtils.wrapValue. Quantity, the custom numbers and the localized
				// custom dates are appended unwrapped. Java string concatenation turns a null
				// Number into the literal text "null", so for example a null quantity yields
				// ",QTY=null".
				parameters.append("ITEM_ID=" + wrapUtils.wrapValue(parentItemId))
						.append(",COMPONENT_PART_NO=" + wrapUtils.wrapValue(partNumber))
						.append(",PART_CHG=" + wrapUtils.wrapValue(partChange))
						.append(",MFG_BOM_CHG=" + wrapUtils.wrapValue(parentManufacturingBomChange))
						.append(",CHILD_MFG_BOM_CHG=" + wrapUtils.wrapValue(manufacturingBomChange))
						.append(",CHILD_ITEM_ID=" + wrapUtils.wrapValue(itemId))
						.append(",QTY="+quantity)
						.append(",FIND_NO="+wrapUtils.wrapValue(findNumber))
						.append(",ITEM_NOTES="+wrapUtils.wrapValue(itemNotes))
						.append(",UNIT_TYPE="+wrapUtils.wrapValue(effectivityType))
						.append(",EFF_FROM=" + wrapUtils.wrapValue(effectivityFrom))
						.append(",EFF_THRU=" + wrapUtils.wrapValue(effectivityThru))
						.append(",EFF_FROM_DATE=" + this.wrapObject(effectivityFromDateString))
						.append(",EFF_THRU_DATE=" + this.wrapObject(effectivityThruDateString))
						.append(",BOM_NO="+wrapUtils.wrapValue(parentBomNumber))
						.append(",CHILD_BOM_NO="+wrapUtils.wrapValue(bomNumber))
						.append(",BOM_COMP_ID="+wrapUtils.wrapValue(bomComponentId))
						.append(",POSITION_NO="+wrapUtils.wrapValue(lineNo))
						.append(",UCF_MBOM_VCH1=" + wrapUtils.wrapValue(ucfMbomVch1))
						.append(",UCF_MBOM_VCH2=" + wrapUtils.wrapValue(ucfMbomVch2))
						.append(",UCF_MBOM_VCH3=" + wrapUtils.wrapValue(ucfMbomVch3))
						.append(",UCF_MBOM_VCH4=" + wrapUtils.wrapValue(ucfMbomVch4))
						.append(",UCF_MBOM_VCH5=" + wrapUtils.wrapValue(ucfMbomVch5))
						.append(",UCF_MBOM_VCH6=" + wrapUtils.wrapValue(ucfMbomVch6))
						.append(",UCF_MBOM_VCH7=" + wrapUtils.wrapValue(ucfMbomVch7))
						.append(",UCF_MBOM_VCH8=" + wrapUtils.wrapValue(ucfMbomVch8))
						.append(",UCF_MBOM_VCH9=" + wrapUtils.wrapValue(ucfMbomVch9))
						.append(",UCF_MBOM_VCH10=" + wrapUtils.wrapValue(ucfMbomVch10))
						.append(",UCF_MBOM_VCH11=" + wrapUtils.wrapValue(ucfMbomVch11))
						.append(",UCF_MBOM_VCH12=" + wrapUtils.wrapValue(ucfMbomVch12))
						.append(",UCF_MBOM_VCH13=" + wrapUtils.wrapValue(ucfMbomVch13))
						.append(",UCF_MBOM_VCH14=" + wrapUtils.wrapValue(ucfMbomVch14))
						.append(",UCF_MBOM_VCH15=" + wrapUtils.wrapValue(ucfMbomVch15))
						.append(",UCF_MBOM_VCH255_1=" + wrapUtils.wrapValue(ucfMbomVch2551))
						.append(",UCF_MBOM_VCH255_2=" + wrapUtils.wrapValue(ucfMbomVch2552))
						.append(",UCF_MBOM_VCH255_3=" + wrapUtils.wrapValue(ucfMbomVch2553))
						.append(",UCF_MBOM_VCH4000_1=" + wrapUtils.wrapValue(ucfMbomVch40001))
						.append(",UCF_MBOM_VCH4000_2=" + wrapUtils.wrapValue(ucfMbomVch40002))
						.append(",UCF_MBOM_NUM1=" + ucfMbomNumber1)
						.append(",UCF_MBOM_NUM2=" + ucfMbomNumber2)
						.append(",UCF_MBOM_NUM3=" + ucfMbomNumber3)
						.append(",UCF_MBOM_NUM4=" + ucfMbomNumber4)
						.append(",UCF_MBOM_NUM5=" + ucfMbomNumber5)
						.append(",UCF_MBOM_FLAG1=" + wrapUtils.wrapValue(ucfMbomFlag1))
						.append(",UCF_MBOM_FLAG2=" + wrapUtils.wrapValue(ucfMbomFlag2))
						.append(",UCF_MBOM_FLAG3=" + wrapUtils.wrapValue(ucfMbomFlag3))
						.append(",UCF_MBOM_FLAG4=" + wrapUtils.wrapValue(ucfMbomFlag4))
						.append(",UCF_MBOM_FLAG5=" + wrapUtils.wrapValue(ucfMbomFlag5))
						.append(",UCF_MBOM_DATE1=" + ucfMbomDate1String)
						.append(",UCF_MBOM_DATE2=" + ucfMbomDate2String)
						.append(",UCF_MBOM_DATE3=" + ucfMbomDate3String)
						.append(",UCF_MBOM_DATE4=" + ucfMbomDate4String)
						.append(",UCF_MBOM_DATE5=" + ucfMbomDate5String)
						.append(",SERIAL_FLAG=" + this.wrapObject(serialFlag))
						.append(",LOT_FLAG=" + this.wrapObject(lotFlag))
						.append(",EXP_FLAG=" + this.wrapObject(expFlag))
						.append(",SPOOL_FLAG=" + this.wrapObject(spoolFlag))
						.append(",OPT_DC1_FLAG=" + this.wrapObject(optDc1Flag))
						.append(",OPT_DC2_FLAG=" + this.wrapObject(optDc2Flag))
						.append(",OPT_DC3_FLAG=" + this.wrapObject(optDc3Flag))
						.append(",OPT_DC4_FLAG=" + this.wrapObject(optDc4Flag))
						.append(",PROGRAM=" + wrapObject(program))
						.append(",PROJECT=" + wrapObject(project))
						.append(",WORK_LOC=" + wrapObject(workLocation));
				
				// The dialog receives only the text built above, so any field not appended to the
				// list is absent from the dialog.
				event.showUdv("MFI_DFD4D8C9D79F48F98B4163438776DD23", "Update",
						LanguageUtils.getMessage("insert.update.mfg.bom.component"),
						null, parameters.toString());

			} catch (EmptyResultDataAccessException e)
			{
				this.logger.debug(e.getMessage(), e);
			}
		}
	}

	/**
	 * This overload is for callers without the serial, lot, expiration and spool flags. It passes
	 * null for those four. It also passes null for the ten trailing values: line number, the four
	 * optional data-collection flags, program, project, work location, BOM id and BOM line id.
	 */
	public void updateComponentPre(String parentItemId,
			String parentManufacturingBomChange, String manufacturingBomChange, String itemId,
			Number quantity, String findNumber, String itemNotes,
			String effectivityType, String bomNumber,
			String parentBomNumber, String bomComponentId, String lineNo,
			String ucfMbomVch1, String ucfMbomVch2, String ucfMbomVch3, String ucfMbomVch4, String ucfMbomVch5, String ucfMbomVch6, String ucfMbomVch7, String ucfMbomVch8, String ucfMbomVch9, String ucfMbomVch10, String ucfMbomVch11, String ucfMbomVch12, String ucfMbomVch13, String ucfMbomVch14, String ucfMbomVch15, 
			String ucfMbomVch2551, String ucfMbomVch2552, String ucfMbomVch2553, String ucfMbomVch40001, String ucfMbomVch40002, 
			Number ucfMbomNumber1, Number ucfMbomNumber2, Number ucfMbomNumber3, Number ucfMbomNumber4, Number ucfMbomNumber5, 
			java.util.Date ucfMbomDate1, java.util.Date ucfMbomDate2, java.util.Date ucfMbomDate3, java.util.Date ucfMbomDate4, java.util.Date ucfMbomDate5, 
			String ucfMbomFlag1, String ucfMbomFlag2, String ucfMbomFlag3, String ucfMbomFlag4, String ucfMbomFlag5)
	{
		// The four nulls after findNumber fill serialFlag, lotFlag, expFlag and spoolFlag, in that
		// order. itemNotes must follow them.
		updateComponentPre(parentItemId,
				parentManufacturingBomChange, manufacturingBomChange, itemId,
				quantity, findNumber, null, null, null, null, itemNotes,
				effectivityType, bomNumber,
				parentBomNumber, bomComponentId, lineNo, ucfMbomVch1,
				ucfMbomVch2, ucfMbomVch3, ucfMbomVch4, ucfMbomVch5,
				ucfMbomVch6, ucfMbomVch7, ucfMbomVch8, ucfMbomVch9,
				ucfMbomVch10, ucfMbomVch11, ucfMbomVch12, ucfMbomVch13,
				ucfMbomVch14, ucfMbomVch15, 
				ucfMbomVch2551, ucfMbomVch2552, ucfMbomVch2553, ucfMbomVch40001, ucfMbomVch40002, 
				ucfMbomNumber1, ucfMbomNumber2, ucfMbomNumber3, ucfMbomNumber4, ucfMbomNumber5,
				ucfMbomDate1, ucfMbomDate2, ucfMbomDate3, ucfMbomDate4, ucfMbomDate5,
				ucfMbomFlag1, ucfMbomFlag2, ucfMbomFlag3, ucfMbomFlag4, ucfMbomFlag5,
				null, null, null, null, null, null, null, null, null, null);
	}

	/**
	 * This is the minimal update, with only the core component fields. All effectivity, BOM,
	 * caller and custom fields are passed as null, so the update receives no calledFrom marker.
	 */
	public void updateComponent(String parentItemId,
			String parentManufacturingBomChange, String manufacturingBomChange, String itemId,
			Number quantity, String findNumber, String itemNotes)
	{
		updateComponent(parentItemId,
				parentManufacturingBomChange, manufacturingBomChange, itemId,
				quantity, findNumber, itemNotes, null, null, null, null, 
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 
				null, null, null, null, null, null, null, null, null, null, 
				null, null, null, null, null, null);
	}

	/**
	 * This overload is for callers without the 255- and 4000-length custom text fields. It passes
	 * five nulls in their place, between the fifteenth short text field and the first custom
	 * number.
	 */
	public void updateComponent(String parentItemId,
			String parentManufacturingBomChange, String manufacturingBomChange, String itemId,
			Number quantity, String findNumber, String itemNotes,
			String effectivityType, String effectivityFrom,String effectivityThru,
			java.util.Date effectivityFromDate, java.util.Date effectivityThruDate,
			String bomNumber, String parentBomNumber,
			String bomComponentId, String lineNo, String calledFrom, 
			String ucfMbomVch1, String ucfMbomVch2, String ucfMbomVch3, String ucfMbomVch4, String ucfMbomVch5, String ucfMbomVch6, String ucfMbomVch7, String ucfMbomVch8, String ucfMbomVch9, String ucfMbomVch10, String ucfMbomVch11, String ucfMbomVch12, String ucfMbomVch13, String ucfMbomVch14, String ucfMbomVch15, 
			Number ucfMbomNumber1, Number ucfMbomNumber2, Number ucfMbomNumber3, Number ucfMbomNumber4, Number ucfMbomNumber5, 
			java.util.Date ucfMbomDate1, java.util.Date ucfMbomDate2, java.util.Date ucfMbomDate3, java.util.Date ucfMbomDate4, java.util.Date ucfMbomDate5, 
			String ucfMbomFlag1, String ucfMbomFlag2, String ucfMbomFlag3, String ucfMbomFlag4, String ucfMbomFlag5)
	{
		updateComponent(parentItemId,
				parentManufacturingBomChange, manufacturingBomChange, itemId,
				quantity, findNumber, itemNotes, 
				effectivityType, effectivityFrom, effectivityThru,
				effectivityFromDate, effectivityThruDate, 
				bomNumber, parentBomNumber, 
				bomComponentId, lineNo, calledFrom, 
				ucfMbomVch1, ucfMbomVch2, ucfMbomVch3, ucfMbomVch4, ucfMbomVch5, ucfMbomVch6, ucfMbomVch7, ucfMbomVch8, ucfMbomVch9, ucfMbomVch10, ucfMbomVch11, ucfMbomVch12, ucfMbomVch13, ucfMbomVch14, ucfMbomVch15, 
				null, null, null, null, null,
				ucfMbomNumber1, ucfMbomNumber2, ucfMbomNumber3, ucfMbomNumber4, ucfMbomNumber5, 
				ucfMbomDate1, ucfMbomDate2, ucfMbomDate3, ucfMbomDate4, ucfMbomDate5, 
				ucfMbomFlag1, ucfMbomFlag2, ucfMbomFlag3, ucfMbomFlag4, ucfMbomFlag5);
	}

	/**
	 * This overload is for callers without the serial, lot, expiration and spool flags. It passes
	 * null for those, and null for the eight trailing values of the full update.
	 */
	public void updateComponent(String parentItemId,
			String parentManufacturingBomChange, String manufacturingBomChange, String itemId,
			Number quantity, String findNumber, String itemNotes,
			String effectivityType, String effectivityFrom,String effectivityThru,
			java.util.Date effectivityFromDate, java.util.Date effectivityThruDate,
			String bomNumber, String parentBomNumber,
			String bomComponentId, String lineNo, String calledFrom, 
			String ucfMbomVch1, String ucfMbomVch2, String ucfMbomVch3, String ucfMbomVch4, String ucfMbomVch5, String ucfMbomVch6, String ucfMbomVch7, String ucfMbomVch8, String ucfMbomVch9, String ucfMbomVch10, String ucfMbomVch11, String ucfMbomVch12, String ucfMbomVch13, String ucfMbomVch14, String ucfMbomVch15, 
			String ucfMbomVch2551, String ucfMbomVch2552, String ucfMbomVch2553, String ucfMbomVch40001, String ucfMbomVch40002, 
			Number ucfMbomNumber1, Number ucfMbomNumber2, Number ucfMbomNumber3, Number ucfMbomNumber4, Number ucfMbomNumber5, 
			java.util.Date ucfMbomDate1, java.util.Date ucfMbomDate2, java.util.Date ucfMbomDate3, java.util.Date ucfMbomDate4, java.util.Date ucfMbomDate5, 
			String ucfMbomFlag1, String ucfMbomFlag2, String ucfMbomFlag3, String ucfMbomFlag4, String ucfMbomFlag5)
	{
		// The four nulls after findNumber stand for the four flags, so itemNotes shifts to the
		// position after them. The eight trailing nulls fill the line number through work location
		// values of the full overload.
		updateComponent(parentItemId,
				parentManufacturingBomChange, manufacturingBomChange, itemId,
				quantity, findNumber, null, null, null, null, 
				itemNotes, effectivityType, effectivityFrom, effectivityThru,
				effectivityFromDate, effectivityThruDate, 
				bomNumber, parentBomNumber, 
				bomComponentId, lineNo, calledFrom, 
				ucfMbomVch1, ucfMbomVch2, ucfMbomVch3, ucfMbomVch4, ucfMbomVch5, ucfMbomVch6, ucfMbomVch7, ucfMbomVch8, ucfMbomVch9, ucfMbomVch10, ucfMbomVch11, ucfMbomVch12, ucfMbomVch13, ucfMbomVch14, ucfMbomVch15, 
				ucfMbomVch2551, ucfMbomVch2552, ucfMbomVch2553, ucfMbomVch40001, ucfMbomVch40002, 
				ucfMbomNumber1, ucfMbomNumber2, ucfMbomNumber3, ucfMbomNumber4, ucfMbomNumber5, 
				ucfMbomDate1, ucfMbomDate2, ucfMbomDate3, ucfMbomDate4, ucfMbomDate5, 
				ucfMbomFlag1, ucfMbomFlag2, ucfMbomFlag3, ucfMbomFlag4, ucfMbomFlag5, 
				null, null, null, null, null, null, null, null);
	}
}
