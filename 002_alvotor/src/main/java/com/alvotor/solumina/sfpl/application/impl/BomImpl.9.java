package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfpl.application.IBom;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

public class BomImpl implements IBom {

	private IBomDao bomDao = null;
	private IMessage message = null;
	private IValidator validator = null;
	private IItemDao itemDao = null;
	protected Log logger = LogFactory.getLog(BomImpl.class);

	/**
	 * Copies one manufacturing BOM component from frombomId/fromBomCompId into bomId as
	 * newBomCompId, under the given item, line and latest component BOM. Every attribute is read
	 * from the source row, and the current user is recorded as the creator.
	 */
	protected void createAndCopyMBomDetails(String itemId, String bomId,
			String frombomId, String newBomLineId, String tempItemId,
			String newBomCompId, String fromBomCompId, String latestComBomId,
			String ucfMbomVch1, String ucfMbomVch2, String ucfMbomVch3,
			String ucfMbomVch4, String ucfMbomVch5, String ucfMbomVch6,
			String ucfMbomVch7, String ucfMbomVch8, String ucfMbomVch9,
			String ucfMbomVch10, String ucfMbomVch11, String ucfMbomVch12,
			String ucfMbomVch13, String ucfMbomVch14, String ucfMbomVch15,
			String ucfMbomVch2551, String ucfMbomVch2552,
			String ucfMbomVch2553, String ucfMbomVch40001,
			String ucfMbomVch40002, Number ucfMbomNum1, Number ucfMbomNum2,
			Number ucfMbomNum3, Number ucfMbomNum4, Number ucfMbomNum5,
			String ucfMbomFlag1, String ucfMbomFlag2, String ucfMbomFlag3,
			String ucfMbomFlag4, String ucfMbomFlag5, Date ucfMbomDate1,
			Date ucfMbomDate2, Date ucfMbomDate3, Date ucfMbomDate4,
			Date ucfMbomDate5) {
		String userName = ContextUtil.getUsername();
		String altGroup = "";
		String phantomKit = "";
		String spoolFlag = "";
		String expFlag = "";
		String lotFlag = "";
		String serialFlag = "";
		String locationId = "";
		String project = "";
		String program = "";
		String itemNotes = "";
		String dataSource = "";
		String findNumber = "";
		String componentItemId = "";
		String effectivityThru = "";
		String effectivityFrom = "";
		String effectivityType = "";
		Date effectivityFromDate = null;
		Date effectivityThruDate = null;
		String uom = "EA";
		String qtyUomOverrideFlag = "N";
		Number quantity = null;
		try {

			Map<String, Object> mbomComponents = bomDao.selectMBomComponents(fromBomCompId,
					frombomId);

			effectivityType = (String) mbomComponents.get("UNIT_TYPE");
			effectivityFrom = (String) mbomComponents.get("EFF_FROM");
			effectivityThru = (String) mbomComponents.get("EFF_THRU");
			effectivityFromDate = (Date) mbomComponents.get("EFF_FROM_DATE");
			effectivityThruDate = (Date) mbomComponents.get("EFF_THRU_DATE");
			componentItemId = (String) mbomComponents.get("ITEM_ID");
			findNumber = (String) mbomComponents.get("FIND_NO");
			// A row that exists but has a null UOM replaces the "EA" default with null. The
			// default only applies when the lookup finds no row at all.
			uom = (String) mbomComponents.get("UOM");
			quantity = (Number) mbomComponents.get("QTY");
			dataSource = (String) mbomComponents.get("DATASOURCE");
			itemNotes = (String) mbomComponents.get("ITEM_NOTES");
			// From here on, the caller's UCF parameters are overwritten by the source row's
			// values, so the arguments passed in only survive when no source row exists.
			ucfMbomVch1 = (String) mbomComponents.get("UCF_MBOM_VCH1");
			ucfMbomVch2 = (String) mbomComponents.get("UCF_MBOM_VCH2");
			ucfMbomVch3 = (String) mbomComponents.get("UCF_MBOM_VCH3");
			ucfMbomVch4 = (String) mbomComponents.get("UCF_MBOM_VCH4");
			ucfMbomVch5 = (String) mbomComponents.get("UCF_MBOM_VCH5");
			ucfMbomVch6 = (String) mbomComponents.get("UCF_MBOM_VCH6");
			ucfMbomVch7 = (String) mbomComponents.get("UCF_MBOM_VCH7");
			ucfMbomVch8 = (String) mbomComponents.get("UCF_MBOM_VCH8");
			ucfMbomVch9 = (String) mbomComponents.get("UCF_MBOM_VCH9");
			ucfMbomVch10 = (String) mbomComponents.get("UCF_MBOM_VCH10");
			ucfMbomVch11 = (String) mbomComponents.get("UCF_MBOM_VCH11");
			ucfMbomVch12 = (String) mbomComponents.get("UCF_MBOM_VCH12");
			ucfMbomVch13 = (String) mbomComponents.get("UCF_MBOM_VCH13");
			ucfMbomVch14 = (String) mbomComponents.get("UCF_MBOM_VCH14");
			ucfMbomVch15 = (String) mbomComponents.get("UCF_MBOM_VCH15");
			ucfMbomNum1 = (Number) mbomComponents.get("UCF_MBOM_NUM1");
			ucfMbomNum2 = (Number) mbomComponents.get("UCF_MBOM_NUM2");
			ucfMbomNum3 = (Number) mbomComponents.get("UCF_MBOM_NUM3");
			ucfMbomNum4 = (Number) mbomComponents.get("UCF_MBOM_NUM4");
			ucfMbomNum5 = (Number) mbomComponents.get("UCF_MBOM_NUM5");
			ucfMbomDate1 = (Date) mbomComponents.get("UCF_MBOM_DATE1");
			ucfMbomDate2 = (Date) mbomComponents.get("UCF_MBOM_DATE2");
			ucfMbomDate3 = (Date) mbomComponents.get("UCF_MBOM_DATE3");
			ucfMbomDate4 = (Date) mbomComponents.get("UCF_MBOM_DATE4");
			ucfMbomDate5 = (Date) mbomComponents.get("UCF_MBOM_DATE5");
			ucfMbomFlag1 = (String) mbomComponents.get("UCF_MBOM_FLAG1");
			ucfMbomFlag2 = (String) mbomComponents.get("UCF_MBOM_FLAG2");
			ucfMbomFlag3 = (String) mbomComponents.get("UCF_MBOM_FLAG3");
			ucfMbomFlag4 = (String) mbomComponents.get("UCF_MBOM_FLAG4");
			ucfMbomFlag5 = (String) mbomComponents.get("UCF_MBOM_FLAG5");
			ucfMbomVch2551 = (String) mbomComponents.get("UCF_MBOM_VCH255_1");
			ucfMbomVch2552 = (String) mbomComponents.get("UCF_MBOM_VCH255_2");
			ucfMbomVch2553 = (String) mbomComponents.get("UCF_MBOM_VCH255_3");
			ucfMbomVch40001 = (String) mbomComponents.get("UCF_MBOM_VCH4000_1");
			ucfMbomVch40002 = (String) mbomComponents.get("UCF_MBOM_VCH4000_2");
			program = (String) mbomComponents.get("PROGRAM");
			project = (String) mbomComponents.get("PROJECT");
			locationId = (String) mbomComponents.get("LOCATION_ID");
			serialFlag = (String) mbomComponents.get("SERIAL_FLAG");
			lotFlag = (String) mbomComponents.get("LOT_FLAG");
			expFlag = (String) mbomComponents.get("EXP_FLAG");
			spoolFlag = (String) mbomComponents.get("SPOOL_FLAG");
			phantomKit = (String) mbomComponents.get("PHANTOM_KIT_FLAG");
			altGroup = (String) mbomComponents.get("ALT_GROUP");
			qtyUomOverrideFlag = (String) mbomComponents.get("QTY_UOM_OVERRIDE_FLAG");
        } catch (EmptyResultDataAccessException e) {
        	logger.debug(e.getMessage(), e);
        }
		// Runs even when the source lookup found no row: the insert then carries the defaults set
		// above ("EA" unit, "N" override flag, empty strings, null quantity and dates), and the
		// caller's UCF arguments go through unchanged instead of being overwritten.
		bomDao.insertMBom(newBomCompId, componentItemId, itemId, userName,
				findNumber, quantity, itemNotes, dataSource, true, ucfMbomVch1,
				ucfMbomVch2, ucfMbomVch3, ucfMbomVch4, ucfMbomVch5,
				ucfMbomVch6, ucfMbomVch7, ucfMbomVch8, ucfMbomVch9,
				ucfMbomVch10, ucfMbomVch11, ucfMbomVch12, ucfMbomVch13,
				ucfMbomVch14, ucfMbomVch15, ucfMbomVch2551, ucfMbomVch2552,
				ucfMbomVch2553, ucfMbomVch40001, ucfMbomVch40002, ucfMbomNum1,
				ucfMbomNum2, ucfMbomNum3, ucfMbomNum4, ucfMbomNum5,
				ucfMbomFlag1, ucfMbomFlag2, ucfMbomFlag3, ucfMbomFlag4,
				ucfMbomFlag5, ucfMbomDate1, ucfMbomDate2, ucfMbomDate3,
				ucfMbomDate4, ucfMbomDate5, effectivityType, effectivityFrom,
				effectivityThru, effectivityFromDate, effectivityThruDate,
				serialFlag, lotFlag, expFlag, spoolFlag, phantomKit, null,
				null, null, null, program, project, locationId, bomId,
				newBomLineId, latestComBomId, uom, altGroup, qtyUomOverrideFlag);
	}

	/**
	 * Guards a component copy. Each raiseError call stops the copy, and the checks run in order:
	 * privilege, same-BOM copy, completed status, source item lookup, and finally the existence of
	 * the target revision.
	 */
	protected void validateCopyMBom(String fromPartNumber,
			String fromPartChange, String fromManufacturingBomChange,
			String manufacturingBomStatus, String bomId, String frombomId) {
		validator.checkUserPrivilege("MBOM_UPDATE");
		// Copying a BOM onto itself is rejected before any lookup is made.
		if (SoluminaUtils.stringEquals(bomId, frombomId)) {
			message.raiseError("MFI_3769B0DFC68A4FF2AD3BA4AEC0621110");
		}

		if (SoluminaUtils.stringEquals(manufacturingBomStatus,
				StringUtils.upperCase("COMPLETE"))) {
			message.raiseError("MFI_50264");
		}

		// Blank change values are replaced before the item lookup. Only fromPartChange is used in
		// that lookup; the normalized fromManufacturingBomChange is not used afterwards in this
		// method.
		fromPartChange = getPartChangeIfItIsEmpty(fromPartChange);
		fromManufacturingBomChange = getPartChangeIfItIsEmpty(fromManufacturingBomChange);
		String fromItemId = itemDao.selectItemId(fromPartNumber,
				fromPartChange);
		if (StringUtils.isEmpty(fromItemId)) {
			message.raiseError("MFI_50036");
		}

		// This existence check is run against the target bomId, not the source.
		boolean mBomRevisionExists = bomDao.selectMBomRevisionExists(bomId);
		if (!mBomRevisionExists) {
			message.raiseError("MFI_50043");
		}
	}

	/**
	 * Copies the configuration links of the source component onto the new one. An empty source
	 * list copies nothing.
	 */
	protected void copyConfiguration(String manufacturingBomChange,
			String bomNumber, String bomId, String frombomId,
			String newBomCompId, String fromBomCompId) {
		List sourceMBOMConfigIdList = bomDao.selectMBOMConfig(frombomId,
				fromBomCompId);
		Iterator sourceMBOMConfigIdListIterator = sourceMBOMConfigIdList
				.listIterator();
		while (sourceMBOMConfigIdListIterator.hasNext()) {

			Map sourceMBOMConfig = (Map) sourceMBOMConfigIdListIterator.next();
			String configId = (String) sourceMBOMConfig.get("CONFIG_ID");

			// Configurations already attached to the new component are skipped, so running the
			// copy again does not insert duplicates.
			boolean mbomConfigIdExist = bomDao.isBOMComponentConfigExist(bomId,
					newBomCompId, configId);

			if (!mbomConfigIdExist) {
				insertMBOMConfiguration(bomId, newBomCompId, configId,
						bomNumber, manufacturingBomChange);
			}
		}
	}

	/**
	 * Copies reference designators from the source component to the new one, keeping each row's
	 * quantity and preference rank.
	 */
	protected void copyReferenceDesignator(String itemId,
			String manufacturingBomChange, String bomNumber, String bomId,
			String frombomId, String newBomCompId, String fromBomCompId) {
		String referenceDesignator = "";
		Number referenceDesignatorQuantity = null;
		Number referenceDesignatorPreferenceRank = null;

		List sourceMBomReferenceDesignatorList = bomDao
				.selectMBomReferenceDesignator(fromBomCompId, frombomId);
		Iterator sourceMBomReferenceDesignatorIterator = sourceMBomReferenceDesignatorList
				.listIterator();
		while (sourceMBomReferenceDesignatorIterator.hasNext()) {
			Map sourceMBomReferenceDesignator = (Map) sourceMBomReferenceDesignatorIterator
					.next();
			referenceDesignator = (String) sourceMBomReferenceDesignator
					.get("REF_DES");
			referenceDesignatorQuantity = (Number) sourceMBomReferenceDesignator
					.get("REF_DES_QTY");
			referenceDesignatorPreferenceRank = (Number) sourceMBomReferenceDesignator
					.get("REF_DES_PREF_RANK");

			// The duplicate check is by designator text within the target BOM and component. An
			// existing designator keeps its current quantity and rank rather than taking the
			// source values.
			boolean mBomReferenceDesignatorExists = bomDao
					.selectMBomReferenceDesignatorExists(newBomCompId,
							referenceDesignator, bomId);
			if (!mBomReferenceDesignatorExists) {
				insertComponentReferenceDesignator(newBomCompId,
						referenceDesignator, referenceDesignatorQuantity,
						referenceDesignatorPreferenceRank, bomNumber,
						manufacturingBomChange, itemId, bomId, null);
			}
		}
	}

	/**
	 * Resolves the target BOM line for a component copy. The caller must provide
	 * mBomLineInformation with LINE_NO, LINE_DESC, STD_ITEM_ID and the UCF_BOM_LINE_NO_* keys.
	 */
	protected String copyBOMLine(String partNo, String bomId,
			String calledFrom, Map mBomLineInformation, String fromBomLineId) {
		String lineNo = (String) mBomLineInformation.get("LINE_NO");
		String lineDescription = (String) mBomLineInformation.get("LINE_DESC");
		String stdItemId = (String) mBomLineInformation.get("STD_ITEM_ID");
		String newBomLineId = "";
		try {
			// A line with the same LINE_NO already in the target BOM is reused, so copying several
			// components that share a line creates that line only once.
			Map bomLineMap = bomDao.selectBomLineId(lineNo, bomId);
			newBomLineId = (String) bomLineMap.get("BOM_LINE_ID");
		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);

			String ucfBomLineNoVch1 = (String) mBomLineInformation
					.get("UCF_BOM_LINE_NO_VCH1");
			String ucfBomLineNoVch2 = (String) mBomLineInformation
					.get("UCF_BOM_LINE_NO_VCH2");
			String ucfBomLineNoVch3 = (String) mBomLineInformation
					.get("UCF_BOM_LINE_NO_VCH3");
			String ucfBomLineNoVch4 = (String) mBomLineInformation
					.get("UCF_BOM_LINE_NO_VCH4");
			String ucfBomLineNoVch5 = (String) mBomLineInformation
					.get("UCF_BOM_LINE_NO_VCH5");
			String ucfBomLineNoVch6 = (String) mBomLineInformation
					.get("UCF_BOM_LINE_NO_VCH6");
			String ucfBomLineNoVch7 = (String) mBomLineInformation
					.get("UCF_BOM_LINE_NO_VCH7");
			String ucfBomLineNoVch8 = (String) mBomLineInformation
					.get("UCF_BOM_LINE_NO_VCH8");
			String ucfBomLineNoVch9 = (String) mBomLineInformation
					.get("UCF_BOM_LINE_NO_VCH9");
			String ucfBomLineNoVch10 = (String) mBomLineInformation
					.get("UCF_BOM_LINE_NO_VCH10");
			String ucfBomLineNoVch11 = (String) mBomLineInformation
					.get("UCF_BOM_LINE_NO_VCH11");
			String ucfBomLineNoVch12 = (String) mBomLineInformation
					.get("UCF_BOM_LINE_NO_VCH12");
			String ucfBomLineNoVch13 = (String) mBomLineInformation
					.get("UCF_BOM_LINE_NO_VCH13");
			String ucfBomLineNoVch14 = (String) mBomLineInformation
					.get("UCF_BOM_LINE_NO_VCH14");
			String ucfBomLineNoVch15 = (String) mBomLineInformation
					.get("UCF_BOM_LINE_NO_VCH15");
			Number ucfBomLineNoNum1 = (Number) mBomLineInformation
					.get("UCF_BOM_LINE_NO_NUM1");
			Number ucfBomLineNoNum2 = (Number) mBomLineInformation
					.get("UCF_BOM_LINE_NO_NUM2");
			Number ucfBomLineNoNum3 = (Number) mBomLineInformation
					.get("UCF_BOM_LINE_NO_NUM3");
			Number ucfBomLineNoNum4 = (Number) mBomLineInformation
					.get("UCF_BOM_LINE_NO_NUM4");
			Number ucfBomLineNoNum5 = (Number) mBomLineInformation
					.get("UCF_BOM_LINE_NO_NUM5");
			Date ucfBomLineNoDate1 = (Date) mBomLineInformation
					.get("UCF_BOM_LINE_NO_DATE1");
			Date ucfBomLineNoDate2 = (Date) mBomLineInformation
					.get("UCF_BOM_LINE_NO_DATE2");
			Date ucfBomLineNoDate3 = (Date) mBomLineInformation
					.get("UCF_BOM_LINE_NO_DATE3");
			Date ucfBomLineNoDate4 = (Date) mBomLineInformation
					.get("UCF_BOM_LINE_NO_DATE4");
			Date ucfBomLineNoDate5 = (Date) mBomLineInformation
					.get("UCF_BOM_LINE_NO_DATE5");
			String ucfBomLineNoFlag1 = (String) mBomLineInformation
					.get("UCF_BOM_LINE_NO_FLAG1");
			String ucfBomLineNoFlag2 = (String) mBomLineInformation
					.get("UCF_BOM_LINE_NO_FLAG2");
			String ucfBomLineNoFlag3 = (String) mBomLineInformation
					.get("UCF_BOM_LINE_NO_FLAG3");
			String ucfBomLineNoFlag4 = (String) mBomLineInformation
					.get("UCF_BOM_LINE_NO_FLAG4");
			String ucfBomLineNoFlag5 = (String) mBomLineInformation
					.get("UCF_BOM_LINE_NO_FLAG5");

			// The new line takes its number, description, standard item and UCF values from the
			// source line information, and fromBomLineId and calledFrom are passed along with
			// them.
			newBomLineId = insertMBomLine(partNo, bomId, lineNo,
					lineDescription, stdItemId, fromBomLineId, calledFrom,
					ucfBomLineNoVch1, ucfBomLineNoVch2, ucfBomLineNoVch3,
					ucfBomLineNoVch4, ucfBomLineNoVch5, ucfBomLineNoVch6,
					ucfBomLineNoVch7, ucfBomLineNoVch8, ucfBomLineNoVch9,
					ucfBomLineNoVch10, ucfBomLineNoVch11, ucfBomLineNoVch12,
					ucfBomLineNoVch13, ucfBomLineNoVch14, ucfBomLineNoVch15,
					ucfBomLineNoNum1, ucfBomLineNoNum2, ucfBomLineNoNum3,
					ucfBomLineNoNum4, ucfBomLineNoNum5, ucfBomLineNoDate1,
					ucfBomLineNoDate2, ucfBomLineNoDate3, ucfBomLineNoDate4,
					ucfBomLineNoDate5, ucfBomLineNoFlag1, ucfBomLineNoFlag2,
					ucfBomLineNoFlag3, ucfBomLineNoFlag4, ucfBomLineNoFlag5);

		}
		// Returns either the existing line id or the newly inserted one. It is the empty string
		// only if a line row was found whose BOM_LINE_ID is null.
		return newBomLineId;

	}

}
