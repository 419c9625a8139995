/*
 * Looks up manufactured units by part, serial and lot number through the unit DAO, and adds a
 * default part illustration to each unit from the part DAO and the slide service. A single match
 * from getSelectedUnitDetails is rebuilt into a full record by getUnitInfo, which runs its setters
 * in a fixed order: setUnitAndOrderDetail must come first because the hold, late and status steps
 * read the serial and lot ids it stores. List, search and scan results get only the late flag and
 * illustration. Holds are read from the step data DAO, kept only when open, and rebuilt with a
 * reference from the hold service. resolveHold passes closing to the inspection hold component.
 */
package com.alvotor.solumina.api.service.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.api.dao.IPartDao;
import com.alvotor.solumina.api.dao.IUnitInfoDao;
import com.alvotor.solumina.api.model.HoldModel;
import com.alvotor.solumina.api.model.IllustrationResponseModel;
import com.alvotor.solumina.api.model.UnitAsWorkedBomModel;
import com.alvotor.solumina.api.model.UnitInfoModel;
import com.alvotor.solumina.api.service.IHoldService;
import com.alvotor.solumina.api.service.ISlideService;
import com.alvotor.solumina.api.service.IUnitInfoService;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfwid.application.IOverInspectionHold;
import com.alvotor.solumina.sfwid.dao.IStepDatColDao;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Implementation class of exposed service @see
 * <code>com.alvotor.solumina.api.service.IUnitInfoService</code> to get unit
 * information .
 */
@Service
@Transactional(transactionManager = "transactionManager")
public class UnitInfoServiceImpl implements IUnitInfoService {

	/**
	 * Source of every unit query here; most lookups take part, serial and lot numbers, while the
	 * hold and late checks also take the serial and lot ids set by setUnitAndOrderDetail.
	 */
	@Autowired
	private IUnitInfoDao unitInfoDao;

	/**
	 * Used only to raise the coded validation and lookup errors below.
	 */
	@Autowired
	private IMessage message;

	@Autowired
	private IPartDao partDao;

	@Autowired
	private ISlideService slideService;

	@Autowired
	private IHoldService holdService;

	/**
	 * Supplies the raw hold rows that getHolds filters and maps.
	 */
	@Autowired
	private IStepDatColDao widStepDatColDao;

	@Autowired
	private IOverInspectionHold overInspectionHold;

	@Override
	public List<UnitInfoModel> getSelectedUnitDetails(String partNo, String serialNo, String lotNo) {
		// Rejects the call before any query when all three keys are empty.
		validateInputs(partNo, serialNo, lotNo);
		List<UnitInfoModel> allUnits = unitInfoDao.selectUnits(partNo, serialNo, lotNo);
		allUnits.forEach(unitInfo -> setUnitMedia(unitInfo));
		// Only an exact single match is enriched; with two or more matches every row keeps just
		// the fields selectUnits returned plus its illustration.
		if (null != allUnits && allUnits.size() == 1) {

			UnitInfoModel unit = allUnits.get(0);
			// getUnitInfo builds a new model from the row's own numbers, so the lightweight row is
			// dropped and the illustration is looked up again for the new model.
			unit = getUnitInfo(unit.getPartNo(), unit.getSerialNo(), unit.getLotNo());
			// updating ALL UNITS list first element with updated UNIT
			allUnits.set(0, unit);

			return allUnits;
		}
		return allUnits;
	}

	/**
	 * All three fields cannot be empty at the same time.
	 *
	 * @param partNo
	 *            represents Part Number value.
	 * @param serialNo
	 *            represents Serial Number value.
	 * @param lotNo
	 *            represents Lot Number value.
	 */
	private void validateInputs(String partNo, String serialNo, String lotNo) {
		// isEmpty counts null and "" as empty but not whitespace, so a call with partNo " " and
		// the other two null passes this check.
		if (StringUtils.isEmpty(partNo) && StringUtils.isEmpty(serialNo) && StringUtils.isEmpty(lotNo)) {
			message.raiseError("MFI_91ADA57EAD3D4B81A3676367F9ACE37A");
		}
	}

	/**
	 * Gets the details of unit like order details , Expected Location ,work
	 * status , is unit late .
	 *
	 * @param partNo
	 *            represents a Part value
	 * @return unitInfo which contains information about unit
	 */
	@Override
	public UnitInfoModel getUnitInfo(String partNo, String serialNo, String lotNo) {
		// Each setter fills part of this model, and the order matters: order detail first (ids),
		// then location, status, late and hold (which read the ids), and media last because it
		// needs the item id.
		UnitInfoModel unitInfo = new UnitInfoModel();

		setUnitAndOrderDetail(unitInfo, partNo, serialNo, lotNo);

		setUnitLocation(unitInfo, partNo, serialNo, lotNo);

		setUnitWorkStatus(unitInfo, partNo, serialNo, lotNo);

		setUnitIsLate(unitInfo, partNo, serialNo, lotNo);

		setUnitHoldExists(unitInfo, partNo, serialNo, lotNo);

		setUnitMedia(unitInfo);

		return unitInfo;
	}

	private void setUnitHoldExists(UnitInfoModel unitInfo, String partNo, String serialNo, String lotNo) {
		// Manufacturing holds are matched by serial and lot id; the inspection query by numbers
		// runs only when none is found.
		boolean isHold = unitInfoDao.selectMfgHoldsExist(unitInfo.getSerialId(), unitInfo.getLotId());

		if (!isHold)
			isHold = unitInfoDao.selectInspHoldsExist(partNo, serialNo, lotNo);

		unitInfo.setHold(isHold);
	}

	private void setUnitIsLate(UnitInfoModel unitInfo, String partNo, String serialNo, String lotNo) {
		// Same two-step check as holds: a late manufacturing order wins and the inspection query
		// is skipped.
		boolean isLate = unitInfoDao.selectLateMfgOrderExists(unitInfo.getSerialId(), unitInfo.getLotId());
		if (!isLate)
			isLate = unitInfoDao.selectLateInspOrderExists(partNo, serialNo, lotNo);

		unitInfo.setLate(isLate);
	}

	private void setUnitWorkStatus(UnitInfoModel unitInfo, String partNo, String serialNo, String lotNo) {

		// Stays "In Process" when there is no serial id, since then no manufacturing statuses are
		// read and the inspection check below is skipped.
		String unitStatus = "In Process";

		if (unitInfo.getSerialId() != null) {

			List<String> mfgStatusList = unitInfoDao.selectUnitStatus(unitInfo.getSerialId(), unitInfo.getLotId());

		// "Done" needs exactly one status equal to COMPLETE: ["COMPLETE","COMPLETE"] matches no
		// branch and stays "In Process", while ["COMPLETE","SCRAP"] gives SCRAP because SCRAP is
		// tested before STOP.
		if (mfgStatusList.size() == 0)
			unitStatus = "n/a";
		else if (mfgStatusList.size() == 1 && mfgStatusList.contains("COMPLETE"))
			unitStatus = "Done";
		else if (mfgStatusList.contains("SCRAP"))
			unitStatus = "SCRAP";
		else if (mfgStatusList.contains("STOP"))
			unitStatus = "STOP";

		}

		// Inspection statuses are read only when manufacturing gave "n/a" or "Done"; an empty
		// inspection list leaves that value unchanged. Otherwise the status resets to "In Process"
		// and is overridden in priority order SCRAP, STOP, CANCEL, Return, REPLACE, matched
		// case-sensitively.
		if (unitStatus.equals("n/a") || unitStatus.equals("Done")) {
			List<String> inspStatusList = unitInfoDao.selectInspUnitStatus(partNo, serialNo, lotNo);
			if (inspStatusList.size() > 0) {
				unitStatus = "In Process";
				if (inspStatusList.size() == 1 && inspStatusList.contains("COMPLETE"))
					unitStatus = "Done";
				else if (inspStatusList.contains("SCRAP"))
					unitStatus = "SCRAP";
				else if (inspStatusList.contains("STOP"))
					unitStatus = "STOP";
				else if (inspStatusList.contains("CANCEL"))
					unitStatus = "CANCEL";
				else if (inspStatusList.contains("Return"))
					unitStatus = "Return";
				else if (inspStatusList.contains("REPLACE"))
					unitStatus = "REPLACE";
			}
		}

		unitInfo.setWorkStatus(unitStatus);
	}

	private void setUnitLocation(UnitInfoModel unitInfo, String partNo, String serialNo, String lotNo) {
		String unitLocation = unitInfoDao.selectUnitLocation(partNo, serialNo, lotNo);
		unitInfo.setExpectedLocation(unitLocation);

	}

	private void setUnitAndOrderDetail(UnitInfoModel unitInfo, String partNo, String serialNo, String lotNo) {

		// The caller's numbers are stored as given, before any lookup, so the model carries them
		// even when no order is found.
		unitInfo.setPartNo(partNo);
		unitInfo.setSerialNo(serialNo);
		unitInfo.setLotNo(lotNo);

		// Map keys are the query's column names; each value is cast to String, so a non-string
		// column type would fail with ClassCastException.
		Map<String, Object> workOrderDetail = unitInfoDao.selectWrokOrderDetail(partNo, serialNo, lotNo);

		if (null != workOrderDetail) {
			unitInfo.setItemId((String) workOrderDetail.get("ITEM_ID"));
			unitInfo.setSerialId((String) workOrderDetail.get("SERIAL_ID"));
			unitInfo.setLotId((String) workOrderDetail.get("LOT_ID"));
			unitInfo.setOrderId((String) workOrderDetail.get("ORDER_ID"));
			unitInfo.setOrderNo((String) workOrderDetail.get("ORDER_NO"));
			unitInfo.setPartRev((String) workOrderDetail.get("PART_CHG"));
			unitInfo.setCustomer((String) workOrderDetail.get("ORDER_CUST_ID"));
			unitInfo.setDescription((String) workOrderDetail.get("PART_TITLE"));

		} else {
			// No work order for the keys raises this error; the inspection and BOM lookups below
			// run only if raiseError returns.
			message.raiseError("MFI_88911F82F2F846A0AD9B16D1990568D3");
		}

		// Inspection order data adds the inspection ids and supplier to whatever the work order
		// set.
		Map<String, Object> inspOrderDetail = unitInfoDao.selectInspectionOrderDetail(partNo, serialNo, lotNo);
		if (null != inspOrderDetail) {
			unitInfo.setInspectionOrderId((String) inspOrderDetail.get("INSP_ORDER_ID"));

			unitInfo.setInspectionOrderNo((String) inspOrderDetail.get("INSP_ORDER_NO"));

			// Item, revision and description come from the inspection order only when no revision
			// was found, and then they replace any item id the work order set.
			if (StringUtils.isEmpty(unitInfo.getPartRev())) {
				unitInfo.setItemId((String) inspOrderDetail.get("ITEM_ID"));
				unitInfo.setPartRev((String) inspOrderDetail.get("PART_CHG"));
				unitInfo.setDescription((String) inspOrderDetail.get("PART_TITLE"));
			}

			unitInfo.setSupplier((String) inspOrderDetail.get("SUPPLIER_CODE"));
		}

		// Last fallback: with no item id from either order, the BOM query supplies it so the
		// illustration lookup can still run.
		if (unitInfo.getItemId() == null) {
			unitInfo.setItemId(unitInfoDao.selectItemIdFromBom(partNo, serialNo, lotNo));
		}
	}

	private void setUnitMedia(UnitInfoModel unitInfo) {
		// Skips units without an item id and units that already have an illustration, so repeated
		// calls on the same model query only once.
		if (unitInfo.getItemId() != null && unitInfo.getIllustration() == null) {
			unitInfo.setIllustration(getPartDefaultDocument(unitInfo.getItemId()));
		}
	}

	private IllustrationResponseModel getPartDefaultDocument(String partId) {
		String mmObjectId = partDao.getPartDefaultDocument(partId);
		// A part with no default document yields a null illustration instead of calling the slide
		// service.
		return (null != mmObjectId) ? slideService.getIllustrationReponseModel(mmObjectId) : null;
	}

	@Override
	public List<HoldModel> getHolds(String serialId, String lotId) {

		List<HoldModel> holdList = new ArrayList<>();

		// The first and last filters are passed as null, so holds are selected by serial and lot
		// id only.
		List<Map<String, Object>> orderHoldsList = widStepDatColDao.selectOrderHoldsInfo(null, serialId, lotId,
				null);
		prepareHoldList(holdList, orderHoldsList);
		// Each open hold is rebuilt through the builder, so the response holds the builder's
		// fields and the computed hold reference.
		return holdList.stream().map(holdModel -> prepareHoldResponse(serialId, holdModel)).collect(Collectors.toList());
	}

	private void prepareHoldList(List<HoldModel> holdList, List<Map<String, Object>> orderHoldsList) {
		for (Map<String, Object> holdMap : orderHoldsList) {
			// StringUtils.equals is null-safe; a missing or lower-case status is treated as not
			// open and the row is dropped.
			if (StringUtils.equals((String) holdMap.get("HOLD_STATUS"), "OPEN")) {
				HoldModel model = new HoldModel();

				model.setOrderId((String) holdMap.get("ORDER_ID"));
				model.setOperationNo((String) holdMap.get("OPER_NO"));
				model.setOperKey((Number) holdMap.get("OPER_KEY"));
				// Hold references and notes become "" when null, so they are never null; dates,
				// quantity and ids keep null.
				model.setHoldRef1(holdMap.get("HOLD_REF1") == null ? "" : (String) holdMap.get("HOLD_REF1"));
				model.setHoldRef2(holdMap.get("HOLD_REF2") == null ? "" : (String) holdMap.get("HOLD_REF2"));
				model.setHoldRef3(holdMap.get("HOLD_REF3") == null ? "" : (String) holdMap.get("HOLD_REF3"));
				model.setHoldRef4(holdMap.get("HOLD_REF4") == null ? "" : (String) holdMap.get("HOLD_REF4"));
				model.setHoldId((String) holdMap.get("HOLD_ID"));
				model.setHoldType((String) holdMap.get("HOLD_TYPE"));
				model.setStopType((String) holdMap.get("STOP_TYPE"));
				model.setNotes(holdMap.get("NOTES") == null ? "" : (String) holdMap.get("NOTES"));
				model.setActualStartDate((Date) holdMap.get("ACTUAL_START_DATE"));
				model.setScheduledEndDate((Date) holdMap.get("SCHED_END_DATE"));
				model.setSerialNo((String) holdMap.get("SERIAL_NO"));
				model.setActualEndDate((Date) holdMap.get("ACTUAL_END_DATE"));
				model.setScheduledStartDate((Date) holdMap.get("SCHED_START_DATE"));
				model.setHoldStatus((String) holdMap.get("HOLD_STATUS"));
				model.setQtyShort((BigDecimal) holdMap.get("QTY_SHORT"));
				model.setUserId((String) holdMap.get("UPDT_USERID"));
				model.setTimestamp((Date) holdMap.get("TIME_STAMP"));
				model.setLastAction((String) holdMap.get("LAST_ACTION"));
				holdList.add(model);
			}
		}
	}

	public HoldModel prepareHoldResponse(String serialId, HoldModel holdModel) {

		// uniqueKey is the plain concatenation of order id and hold id, e.g. "O12" + "H7" gives
		// "O12H7"; a null part becomes the text "null".
		HoldModel.Builder holdBuilder = new HoldModel.Builder().orderId(holdModel.getOrderId()).holdId(holdModel.getHoldId())
				.holdType(holdModel.getHoldType()).stopType(holdModel.getStopType()).notes(holdModel.getNotes())
				.actualStartDate(holdModel.getActualStartDate()).scheduledEndDate(holdModel.getScheduledEndDate())
				.serialNo(holdModel.getSerialNo()).uniqueKey(holdModel.getOrderId() + holdModel.getHoldId())
				.scheduledStartDate(holdModel.getScheduledStartDate()).holdStatus(holdModel.getHoldStatus())
				.actualEndDate(holdModel.getActualEndDate()).qtyShort(holdModel.getQtyShort())
				.userId(holdModel.getUserId()).timestamp(holdModel.getTimestamp()).lastAction(holdModel.getLastAction());
		// The hold service builds the display reference from the full model, its operation key and
		// its order id, which is why operKey and the HOLD_REF values were copied into the model.
		holdBuilder.holdReference(
				holdService.prepareHoldReference(holdModel, holdModel.getOperKey(), holdModel.getOrderId()));
		return holdBuilder.build();

	}

	/**
	 * Gets the list of units from location department center.
	 *
	 * @param index
	 *            represents the start number of the result set.
	 * @param limit
	 *            represents the number of rows to return.
	 * @return list of units from location department center.
	 */
	@Override
	public List<UnitInfoModel> getUnitsFromLocationDepartmentCent(int index, int limit) {

		// The signed-in user's name scopes the query; index and limit page the part rows, not the
		// units.
		String userId = ContextUtil.getUsername();
		List<Map<String, String>> partsList = unitInfoDao.selectUnitsFromLocationDepartmentCenter(userId, index, limit);

		List<UnitInfoModel> unitList = new ArrayList<>();

		for (Map<String, String> part : partsList) {
			// Each part row can expand to several units, so with limit 10 and three units per row
			// the result holds 30 units.
			unitList.addAll(unitInfoDao.selectUnits(part.get("PART_NO"), part.get("SERIAL_NO"), part.get("LOT_NO")));
		}

		// Only the late flag and illustration are set here; work status and hold flags stay as
		// selectUnits returned them.
		setLateFlagInUnitList(unitList);
		unitList.forEach(unitInfo -> setUnitMedia(unitInfo));
		return unitList;
	}

	/**
	 * Sets the late flag on every unit of the given list.
	 *
	 * @param unitList
	 *            units to update.
	 */
	private void setLateFlagInUnitList(List<UnitInfoModel> unitList) {
		for (UnitInfoModel objUnitInfo : unitList) {
			setUnitIsLate(objUnitInfo, objUnitInfo.getPartNo(), objUnitInfo.getSerialNo(), objUnitInfo.getLotNo());
		}
	}

	/**
	 * Searches the given list of unit based on the given term.
	 *
	 * @param term
	 *            represents the Unit value.
	 * @param index
	 *            represents the start number of the result set.
	 * @param limit
	 *            represents the number of rows to return.
	 * @return list of unit based on the given term.
	 */
	@Override
	public List<UnitInfoModel> searchUnitList(String term, int index, int limit, String searchFor) {
		// The length is checked before escaping, so "a_" is rejected. Underscore and percent get a
		// backslash so the DAO's LIKE patterns match them literally, and the term is upper-cased:
		// "ab_1" becomes "AB\_1".
		if (!StringUtils.isEmpty(term) && term.length() >= 3) {
			term = term.replaceAll("_", "\\\\_").replaceAll("%", "\\\\%").toUpperCase();

			List<UnitInfoModel> finalList = new ArrayList<>();

			// A null searchFor throws NullPointerException in this String switch; any unknown
			// value searches all units.
			switch (searchFor) {
			case "lotNo":
				finalList.addAll(unitInfoDao.searchLotNo(term, index, limit));
				break;
			case "partNo":
				finalList.addAll(unitInfoDao.searchPartNo(term, index, limit));
				break;
			case "serialNo":
				finalList.addAll(unitInfoDao.searchSerialNo(term, index, limit));
				break;
			default:
				finalList.addAll(unitInfoDao.searchAllUnits(term, index, limit));
				break;
			}

			setLateFlagInUnitList(finalList);
			finalList.forEach(unitInfo -> setUnitMedia(unitInfo));
			return finalList;
		} else {
			// Empty or too-short terms raise this error; if raiseError returns, the caller gets an
			// empty list.
			message.raiseError("MFI_9939AC495D6F430ABF11D395D548BFA3");
		}
		return new ArrayList<>();
	}

	/**
	 * Searches the Unit of UDI information.
	 *
	 * @param scanterm
	 *            represents the UI value.
	 * @return the Unit of UDI information
	 */
	@Override
	public List<UnitInfoModel> scanUnitList(String scanterm) {
		// The scan term is tried as part, serial and lot number, and the results are concatenated
		// in that order without removing duplicates.
		List<UnitInfoModel> finalList = new ArrayList<>();

		finalList.addAll(unitInfoDao.scanPartNo(scanterm));
		finalList.addAll(unitInfoDao.scanSerialNo(scanterm));
		finalList.addAll(unitInfoDao.scanLotNo(scanterm));

		setLateFlagInUnitList(finalList);
		finalList.forEach(unitInfo -> setUnitMedia(unitInfo));
		return finalList;
	}

	@Override
	public List<UnitAsWorkedBomModel> getAsWorkedBom(String serialNo, String lotNo, String partNo) {
		// The DAO takes part, serial, lot in that order, unlike this method's parameters.
		List<UnitAsWorkedBomModel> unitSubAssemblyList = unitInfoDao.getSubAssembly(partNo, serialNo, lotNo);

		for (UnitAsWorkedBomModel objModel : unitSubAssemblyList) {
			// Only the first depth value is used; an empty depth result throws
			// IndexOutOfBoundsException.
			objModel.setSubAssemblyDepth((BigDecimal) unitInfoDao
					.getUnitDepth(objModel.getPartNo(), objModel.getSerialNo(), objModel.getLotNo()).get(0));

			List<Map<String, String>> unitAndHoldStatus = unitInfoDao.getUnitAndHoldStatus(objModel.getPartNo(),
					objModel.getSerialNo(), objModel.getLotNo());
			objModel.setUnitStatus(unitAndHoldStatus.get(0).get("UNITSTATUS"));
			// Only the first status row is read, and a hold counts as existing only when
			// HOLDSTATUS is exactly "SHOW".
			objModel.setHoldExist(unitAndHoldStatus.get(0).get("HOLDSTATUS").equals("SHOW") ? true : false);

		}
		return unitSubAssemblyList;
	}

	@Override
	public void resolveHold(HoldModel holdModel) {
		// Closes the hold with the fixed action code "MANUAL_HOLD_CLOSE" and flag "Y", passing the
		// model's user-defined fields in the order the close method expects and null for the
		// trailing arguments.
		overInspectionHold.closeHold(holdModel.getOrderId(), holdModel.getOperationNo(), holdModel.getHoldId(),
				holdModel.getNotes(), "MANUAL_HOLD_CLOSE", holdModel.getUcfHoldVch1(), holdModel.getUcfHoldVch2(),
				holdModel.getUcfHoldVch3(), holdModel.getUcfHoldVch4(), holdModel.getUcfHoldVch5(),
				holdModel.getUcfHoldVch6(), holdModel.getUcfHoldVch7(), holdModel.getUcfHoldVch8(),
				holdModel.getUcfHoldVch9(), holdModel.getUcfHoldVch10(), holdModel.getUcfHoldVch11(),
				holdModel.getUcfHoldVch12(), holdModel.getUcfHoldVch13(), holdModel.getUcfHoldVch14(),
				holdModel.getUcfHoldVch15(), holdModel.getUcfHoldNum1(), holdModel.getUcfHoldNum2(),
				holdModel.getUcfHoldNum3(), holdModel.getUcfHoldNum4(), holdModel.getUcfHoldNum5(),
				holdModel.getUcfHoldFlag1(), holdModel.getUcfHoldFlag2(), holdModel.getUcfHoldFlag3(),
				holdModel.getUcfHoldFlag4(), holdModel.getUcfHoldFlag5(), holdModel.getUcfHoldDate1(),
				holdModel.getUcfHoldDate2(), holdModel.getUcfHoldDate3(), holdModel.getUcfHoldDate4(),
				holdModel.getUcfHoldDate5(), "Y", holdModel.getUcfHoldVch2551(), holdModel.getUcfHoldVch2552(),
				holdModel.getUcfHoldVch2553(), holdModel.getUcfHoldVch40001(), holdModel.getUcfHoldVch40002(), null,
				null, null, null, null, null, null, null, null, null, null, null, null);
	}

}
