package com.alvotor.solumina.sfpl.application.impl;
import com.alvotor.common.Reference;
import com.alvotor.common.SoluminaConstants;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.planning.item.ItemApplicationDao;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.domain.UomDef;
import com.alvotor.solumina.sfpl.application.IBom;
import com.alvotor.solumina.sfpl.application.IOperationDataCollection;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfwid.application.IDataCollection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

public class BomImpl implements IBom {

	private IBomDao bomDao = null;
	private IMessage message = null;
	private IValidator validator = null;
	private IEvent event = null;
	private DataFieldMaxValueIncrementer soluminaSequence = null;
	private ItemApplicationDao partApplicationDao = null;
    protected Log logger = LogFactory.getLog(BomImpl.class);

	@Reference
	private IOperationDataCollection operationDataCollection = null;

	@Reference
	private IDataCollection dataCollection = null;

	/**
	 * method checks quantity's precision is allowed according to the uom setup. throws exception error if its not.
	 * 
	 * @param serialFlag
	 * @param bomId
	 * @param uom
	 * @param tempQuantity
	 */
	protected void checkBOMStatusIsOk(final String serialFlag, final String bomId, final String uom,
			final Number tempQuantity) {

		// Status is checked first, so a cancelled or completed BOM fails before any quantity rule
		// runs.
		raiseErrorWhenBomStatusCancelOrComplete(bomId);

		// Length is checked on the quantity's string form before any numeric rule, so the same
		// value can pass or fail by how its Number type prints it.
		validator.checkStringLength(tempQuantity.toString(), // CHECK_STRING_LENGTH
				SoluminaConstants.TRANS_QTY_LENGTH.intValue(), "MFI_4F7288FE06DA469D992839CF363EF793");

		// Negative quantities are rejected; zero passes this check.
		validator.checkIsValueLessThanZero("MFI_3826A7D3F23F417580296F2A99D62BEA", tempQuantity);

		// The unit definition is read once and used for the serial check, the integer check and
		// the decimal precision check below.
		UomDef uomDef = partApplicationDao.findUom(uom);

		// The format match is exact and case sensitive, so "integer" in the unit setup does not
		// count as an integer unit.
		boolean integerFlagExists = SoluminaUtils.stringEquals(uomDef.getFormat(), "Integer") ? true : false;
		// Integer Number Check
		validateIntegerQuantity(tempQuantity, integerFlagExists);

		// A serial-tracked component (flag "Y", any case) must use an integer unit; any other
		// format raises the error with the unit name.
		if (!SoluminaUtils.stringEquals(uomDef.getFormat(), "Integer") && StringUtils.equalsIgnoreCase(serialFlag, "Y")) {
			message.raiseError("MFI_3F716EC68F3F48A48F334FCDC9BC8B50", uom);
		}
		validateNumberAccordingToUom(tempQuantity, uomDef);
	}

	/**
	 * Returns true if the integer validation test fails, else false.
	 * 
	 * @param quantity
	 *            Quantity Entered.
	 * @param integerFlagExists
	 *            whether integer flag exists or not.
	 */
	protected boolean invalidIntegerQuantity(final Number quantity, final boolean integerFlagExists) {
		return (integerFlagExists && ((quantity.doubleValue() > quantity.longValue())
				|| quantity.toString().length() > SoluminaConstants.TRANS_QTY_LENGTH.intValue()
				|| quantity.toString().contains(".")));
	}

	/**
	 * based on uom decimal points precision, it will right pad with zero's and validates the number of digits are as per uom format
	 * or not
	 */
	public void validateNumberAccordingToUom(final Number tempQuantity, final UomDef uomDef) {
		final Number decimalDigits = uomDef.getDecimalPlaces();
		final String format = uomDef.getFormat();
		// The quantity is right padded to the unit's decimal places before the format check, so
		// shorter fractions such as 1.5 against two places are judged as 1.50.
		String tempQuantityStr = dataCollection.rightPadZeroAsPerUOMPrecision(tempQuantity.toString(), decimalDigits);
		operationDataCollection.validateDCNumberDecimalFormat(decimalDigits, format, tempQuantityStr);
	}

	/**
	 * Checks Phantom kit flag
	 * 
	 * @param bomComponentId
	 * @param bomId
	 */
	protected void checkCompPhantomKitFlag(final String bomComponentId, final String bomId, String phantomKitFlag,
			final String bomPhantomFlag, final String effectivityType) {

		String phantomFlagFromDb = bomDao.selectMBomCompPhantomKit(bomComponentId, bomId);

		// only when the phantom flag differs from the stored value
		if (!StringUtils.equalsIgnoreCase(phantomFlagFromDb, phantomKitFlag)) {
			// Starts empty so that when no component row is found, the empty result below still
			// triggers the latest revision check.
			String latestCompBomId = "";
			try {
				Map bomInformationMap = bomDao.selectMBomComponents(bomComponentId, bomId);
				latestCompBomId = (String) bomInformationMap.get("LATEST_COMP_BOM_ID");

			} catch (final EmptyResultDataAccessException erdae) {
				logger.debug(erdae.getMessage(), erdae);
			}

			// Setting the flag to "Y" needs a latest revision BOM for the component item.
			if (StringUtils.isEmpty(latestCompBomId) && StringUtils.equalsIgnoreCase(phantomKitFlag, "Y")) {
				message.raiseError("MFI_24D4B7D9A3BE403AA9FC89C40D816ED3"); // Latest Revision BOM not found for component item.
			}

			// if "Reference Designator" is present then "phantom/kit" flag cannot be Yes
			final List referenceDesignatorList = bomDao.selectMBomReferenceDesignator(bomComponentId, bomId);
			// A component with any reference designator cannot be made phantom or kit.
			if (referenceDesignatorList.size() > 0) {
				if (StringUtils.equalsIgnoreCase(phantomKitFlag, "Y")) {
					message.raiseError("MFI_9CBA21AA33C24968982C35B30EDE9C5D"); // Only end component can be Phantom/Kit
				}
			}

		}

		// if nothing is changed , then also validate if true "phantomKitFalg" is legitimate or not.
		checkCompEffIsOkWithBomPhantomFlag(effectivityType, bomPhantomFlag);
	}

	/**
	 * Checks component mandatory fields
	 * 
	 * @param itemId
	 * @param quantity
	 * @param bomComponentId
	 * @param uom
	 */
	protected void checkMandatoryFiledsForComp(String itemId, Number quantity, String bomComponentId, String uom) {
		// Privilege is checked before the fields, so a user without MBOM_UPDATE gets that error
		// even with missing input.
		validator.checkUserPrivilege("MBOM_UPDATE"); // CHECK_USER_PRIVILEGE

		validator.checkMandatoryField("Bom Component Id", bomComponentId, "MANDATORY_FIELD");
		validator.checkMandatoryField("Item ID", itemId, "MANDATORY_FIELD");
		validator.checkMandatoryField("UOM", uom, "MANDATORY_FIELD");
		// quantity.toString() is called before the mandatory check, so a null quantity throws
		// instead of raising the mandatory field message.
		validator.checkMandatoryField("Quantity", quantity.toString(), "MANDATORY_FIELD");
	}

	public void copyMBom(final String itemId, final String manufacturingBomChange, final String fromPartNumber,
			final String fromPartChange, final String fromManufacturingBomChange, final String manufacturingBomStatus) {

		// Convenience overload: every user-defined field is passed as null.
		copyMBom(itemId, manufacturingBomChange, fromPartNumber, fromPartChange, fromManufacturingBomChange,
				manufacturingBomStatus, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null);
	}

	/**
	 * Copy Mfg Bom.
	 */
	public void copyMBom(final String itemId, final String manufacturingBomChange, final String fromPartNumber,
			final String fromPartChange, final String fromManufacturingBomChange, final String manufacturingBomStatus,
			String ucfMbomVch1, String ucfMbomVch2,
			String ucfMbomVch3, String ucfMbomVch4, String ucfMbomVch5, String ucfMbomVch6, String ucfMbomVch7,
			String ucfMbomVch8, String ucfMbomVch9, String ucfMbomVch10, String ucfMbomVch11,
			String ucfMbomVch12, String ucfMbomVch13, String ucfMbomVch14, String ucfMbomVch15, Number ucfMbomNum1,
			Number ucfMbomNum2, Number ucfMbomNum3, Number ucfMbomNum4, Number ucfMbomNum5,
			String ucfMbomFlag1, String ucfMbomFlag2, String ucfMbomFlag3, String ucfMbomFlag4, String ucfMbomFlag5,
			Date ucfMbomDate1, Date ucfMbomDate2, Date ucfMbomDate3, Date ucfMbomDate4, Date ucfMbomDate5) {

		// Part number, source BOM number, both position flags, BOM number and both BOM types are
		// passed as null.
		copyMBom(itemId, null, manufacturingBomChange, fromPartNumber, fromPartChange, null,
				fromManufacturingBomChange, null, null, manufacturingBomStatus, ucfMbomVch1, ucfMbomVch2, ucfMbomVch3,
				ucfMbomVch4, ucfMbomVch5, ucfMbomVch6, ucfMbomVch7, ucfMbomVch8, ucfMbomVch9, ucfMbomVch10, ucfMbomVch11, ucfMbomVch12,
				ucfMbomVch13, ucfMbomVch14, ucfMbomVch15, ucfMbomNum1, ucfMbomNum2, ucfMbomNum3, ucfMbomNum4,
				ucfMbomNum5, ucfMbomFlag1, ucfMbomFlag2, ucfMbomFlag3, ucfMbomFlag4, ucfMbomFlag5, ucfMbomDate1, ucfMbomDate2,
				ucfMbomDate3, ucfMbomDate4, ucfMbomDate5, null, null, null);
	}

	/**
	 * Copy Mfg Bom.
	 */
	public void copyMBom(final String itemId, final String partNo, final String manufacturingBomChange,
			final String fromPartNumber, final String fromPartChange, final String fromBomNumber,
			final String fromManufacturingBomChange, final String fromPositionFlag, final String positionFlag,
			final String manufacturingBomStatus, String ucfMbomVch1, String ucfMbomVch2,
			String ucfMbomVch3, String ucfMbomVch4, String ucfMbomVch5, String ucfMbomVch6,
			String ucfMbomVch7, String ucfMbomVch8, String ucfMbomVch9, String ucfMbomVch10,
			String ucfMbomVch11, String ucfMbomVch12, String ucfMbomVch13, String ucfMbomVch14, String ucfMbomVch15,
			Number ucfMbomNum1, Number ucfMbomNum2, Number ucfMbomNum3, Number ucfMbomNum4, Number ucfMbomNum5,
			String ucfMbomFlag1, String ucfMbomFlag2, String ucfMbomFlag3, String ucfMbomFlag4, String ucfMbomFlag5,
			Date ucfMbomDate1, Date ucfMbomDate2, Date ucfMbomDate3, Date ucfMbomDate4, Date ucfMbomDate5,
			final String bomNumber, final String fromBomType, final String toBomType) {

		// The five long text user fields (2551 to 2553, 40001, 40002) are passed as null.
		copyMBom(itemId, partNo, manufacturingBomChange, fromPartNumber, fromPartChange, fromBomNumber, fromManufacturingBomChange,
				fromPositionFlag, positionFlag, manufacturingBomStatus, ucfMbomVch1, ucfMbomVch2, ucfMbomVch3, ucfMbomVch4, ucfMbomVch5,
				ucfMbomVch6, ucfMbomVch7, ucfMbomVch8, ucfMbomVch9, ucfMbomVch10, ucfMbomVch11, ucfMbomVch12,
				ucfMbomVch13, ucfMbomVch14, ucfMbomVch15, null, null, null, null, null, ucfMbomNum1,
				ucfMbomNum2, ucfMbomNum3, ucfMbomNum4, ucfMbomNum5, ucfMbomFlag1, ucfMbomFlag2,
				ucfMbomFlag3, ucfMbomFlag4, ucfMbomFlag5, ucfMbomDate1, ucfMbomDate2, ucfMbomDate3,
				ucfMbomDate4, ucfMbomDate5, bomNumber, fromBomType, toBomType);

	}

	/**
	 * Copy Mfg Bom.
	 */
	public void copyMBom(final String itemId, final String partNo, final String manufacturingBomChange,
			final String fromPartNumber, final String fromPartChange, final String fromBomNumber,
			final String fromManufacturingBomChange, final String fromPositionFlag, final String positionFlag,
			final String manufacturingBomStatus, final String ucfMbomVch1, final String ucfMbomVch2,
			final String ucfMbomVch3, final String ucfMbomVch4, final String ucfMbomVch5, final String ucfMbomVch6,
			final String ucfMbomVch7, final String ucfMbomVch8, final String ucfMbomVch9, final String ucfMbomVch10,
			final String ucfMbomVch11, final String ucfMbomVch12, final String ucfMbomVch13, final String ucfMbomVch14, final String ucfMbomVch15,
			final String ucfMbomVch2551, final String ucfMbomVch2552, final String ucfMbomVch2553, final String ucfMbomVch40001, final String ucfMbomVch40002, final Number ucfMbomNum1, final Number ucfMbomNum2, final Number ucfMbomNum3, final Number ucfMbomNum4,
			final Number ucfMbomNum5, final String ucfMbomFlag1, final String ucfMbomFlag2, final String ucfMbomFlag3, final String ucfMbomFlag4, final String ucfMbomFlag5,
			final Date ucfMbomDate1, final Date ucfMbomDate2, final Date ucfMbomDate3, final Date ucfMbomDate4, final Date ucfMbomDate5,
			final String bomNumber, final String fromBomType, final String toBomType) {

		// bomId, frombomId and calledFrom are passed as null into the full copy.
		copyMBom(itemId, partNo, manufacturingBomChange, fromPartNumber, fromPartChange, fromBomNumber, fromManufacturingBomChange,
				fromPositionFlag, positionFlag, manufacturingBomStatus,
				ucfMbomVch1, ucfMbomVch2, ucfMbomVch3, ucfMbomVch4, ucfMbomVch5, ucfMbomVch6, ucfMbomVch7, ucfMbomVch8, ucfMbomVch9, ucfMbomVch10, ucfMbomVch11,
				ucfMbomVch12, ucfMbomVch13, ucfMbomVch14, ucfMbomVch15, ucfMbomVch2551, ucfMbomVch2552, ucfMbomVch2553, ucfMbomVch40001,
				ucfMbomVch40002, ucfMbomNum1, ucfMbomNum2, ucfMbomNum3, ucfMbomNum4, ucfMbomNum5, ucfMbomFlag1, ucfMbomFlag2,
				ucfMbomFlag3, ucfMbomFlag4, ucfMbomFlag5, ucfMbomDate1, ucfMbomDate2, ucfMbomDate3, ucfMbomDate4, ucfMbomDate5,
				bomNumber, fromBomType, toBomType, null, null, null);

	}

	/**
	 * Copy Mfg Bom.
	 */
	public void copyMBom(final String itemId, final String partNo, final String manufacturingBomChange,
			final String fromPartNumber, final String fromPartChange, final String fromBomNumber,
			final String fromManufacturingBomChange, final String fromPositionFlag, final String positionFlag,
			final String manufacturingBomStatus, final String ucfMbomVch1, final String ucfMbomVch2,
			final String ucfMbomVch3, final String ucfMbomVch4, final String ucfMbomVch5, final String ucfMbomVch6,
			final String ucfMbomVch7, final String ucfMbomVch8, final String ucfMbomVch9, final String ucfMbomVch10,
			final String ucfMbomVch11, final String ucfMbomVch12, final String ucfMbomVch13, final String ucfMbomVch14, final String ucfMbomVch15,
			final String ucfMbomVch2551, final String ucfMbomVch2552, final String ucfMbomVch2553, final String ucfMbomVch40001, final String ucfMbomVch40002, final Number ucfMbomNum1, final Number ucfMbomNum2, final Number ucfMbomNum3, final Number ucfMbomNum4,
			final Number ucfMbomNum5, final String ucfMbomFlag1, final String ucfMbomFlag2, final String ucfMbomFlag3, final String ucfMbomFlag4, final String ucfMbomFlag5,
			final Date ucfMbomDate1, final Date ucfMbomDate2, final Date ucfMbomDate3, final Date ucfMbomDate4, final Date ucfMbomDate5,
			final String bomNumber, final String fromBomType, final String toBomType, final String bomId, final String frombomId,
			final String calledFrom) {

		String latestComBomId = "";
		String fromBomCompId = "";
		String newBomCompId = "";
		String tempItemId = "";

		// Validation runs before any reads or inserts, so a rejected copy leaves the destination
		// untouched.
		validateCopyMBom(fromPartNumber, fromPartChange, fromManufacturingBomChange, manufacturingBomStatus, bomId,
				frombomId);

		// get the destination bom info
		Map<String, Object> bomInfoMap = bomDao.selectBomInfo(bomId);
		// Location, subtype and program come from the destination BOM and are used to find each
		// component's matching BOM in the destination context.
		String toLocationId = (String) bomInfoMap.get("LOCATION_ID");
		String toBomSubType = (String) bomInfoMap.get("BOM_SUBTYPE");
		String toProgram = (String) bomInfoMap.get("PROGRAM");

		List mBomLineInformationList = bomDao.selectMBomLines(frombomId);
		Iterator mBomLineInformationIterator = mBomLineInformationList.listIterator();

		// Lines are copied in the order selectMBomLines returns them; each new line id is made
		// before its components so they can attach to it.
		while (mBomLineInformationIterator.hasNext()) {
			Map mBomLineInformation = (Map) mBomLineInformationIterator.next();
			final String fromBomLineId = (String) mBomLineInformation.get("BOM_LINE_ID");
			final String newBomLineId = copyBOMLine(partNo, bomId, calledFrom, mBomLineInformation, fromBomLineId);

			List mBomInformationList = bomDao.selectMBomComponentInfo(frombomId, fromBomLineId, null);
			Iterator mBomInformationIterator = mBomInformationList.listIterator();
			while (mBomInformationIterator.hasNext()) {
				Map mBomInformation = (Map) mBomInformationIterator.next();
				tempItemId = (String) mBomInformation.get("ITEM_ID");
				fromBomCompId = (String) mBomInformation.get("BOM_COMP_ID");

				// get the matching bom details.
				Map<String, Object> compBomMap = bomDao.getMatchingBomDetail(tempItemId, toBomType,
						toBomSubType, toLocationId, false, null, toProgram, "Y", "Y");
				// An empty map means no matching BOM; the component is then copied with an empty
				// latest BOM id.
				latestComBomId = compBomMap.isEmpty() ? "" : (String) compBomMap.get("BOM_ID");

				// "Create New Revision" and "EBOM_TO_MBOM" keep the source component id; every
				// other caller draws a new id from the sequence for each component.
				newBomCompId = (StringUtils.equalsIgnoreCase(calledFrom, "Create New Revision")
						|| StringUtils.equalsIgnoreCase(calledFrom, "EBOM_TO_MBOM"))
								? fromBomCompId // in revise flow same comp id
								: soluminaSequence.nextStringValue();

				// The self-reference check runs per component after the id is chosen, so
				// components copied earlier in the loop are already written when it fails.
				if (SoluminaUtils.stringEquals(tempItemId, itemId)) {
					message.raiseError("MFI_54511"); // The parent item ID and component item Id cannot be same
				}
				try {

					createAndCopyMBomDetails(itemId, bomId, frombomId, newBomLineId, tempItemId, newBomCompId,
							fromBomCompId, latestComBomId, ucfMbomVch1, ucfMbomVch2, ucfMbomVch3,
							ucfMbomVch4, ucfMbomVch5, ucfMbomVch6, ucfMbomVch7, ucfMbomVch8, ucfMbomVch9, ucfMbomVch10,
							ucfMbomVch11, ucfMbomVch12, ucfMbomVch13, ucfMbomVch14, ucfMbomVch15,
							ucfMbomVch2551, ucfMbomVch2552, ucfMbomVch2553, ucfMbomVch40001, ucfMbomVch40002, ucfMbomNum1, ucfMbomNum2, ucfMbomNum3, ucfMbomNum4, ucfMbomNum5, ucfMbomFlag1,
							ucfMbomFlag2, ucfMbomFlag3, ucfMbomFlag4, ucfMbomFlag5, ucfMbomDate1, ucfMbomDate2, ucfMbomDate3,
							ucfMbomDate4, ucfMbomDate5);
				}

				catch (EmptyResultDataAccessException exeption) {
					// A missing source detail row is only logged; the loop goes on to plan
					// insertion and sub details for that component.
					logger.debug(exeption.getMessage(), exeption);
				}
				// Only the "Copy Component" flow adds each new component to plans, and it matches
				// the text exactly, unlike the case-insensitive revision checks.
				if (SoluminaUtils.stringEquals(calledFrom, "Copy Component")) {
					insertLineComponentToPlanAfterInsertPhantomComp("MBOM_COMPONENT", bomId, newBomCompId);
				}

				// Reference designator, configuration and Alternates
				copyComponentItemsSubDetails(itemId, manufacturingBomChange, bomNumber, bomId, frombomId, newBomCompId, fromBomCompId);
			}

		}
		// The tool refresh happens once after all lines, only for "Copy Component".
		if (SoluminaUtils.stringEquals(calledFrom, "Copy Component")) {
			event.refreshTool();
		}
	}

	private void copyComponentItemsSubDetails(final String itemId, final String manufacturingBomChange,final String bomNumber,
			final String bomId, final String frombomId, final String newBomCompId, final String fromBomCompId) {
		// Reference designators, configuration, then alternates are copied from the source
		// component id to the new one.
		copyReferenceDesignator(itemId, manufacturingBomChange,bomNumber, bomId, frombomId, newBomCompId, fromBomCompId);
		copyConfiguration(manufacturingBomChange, bomNumber, bomId, frombomId, newBomCompId, fromBomCompId);
		copyAlternates(frombomId, fromBomCompId, bomId, newBomCompId);
	}
}
