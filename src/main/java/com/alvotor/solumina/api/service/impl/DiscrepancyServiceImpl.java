/*
 * Turns discrepancy requests into calls on the quality and work-order application services, and
 * turns stored discrepancy items back into DiscItemModel objects. Work-order discrepancies first
 * resolve the order operation through workOrderCommonDao; the operation and its order then supply
 * part, order and reject-location values, and the caller's model supplies titles, notes and
 * user-defined fields. Stand-alone discrepancies are created through disposition, and the
 * resulting item is then re-read, adjusted and saved through discrepancyDao. Reads map DAO
 * entities field by field into builder-made models. Every public method runs inside the
 * class-level transaction.
 */
package com.alvotor.solumina.api.service.impl;

import com.alvotor.solumina.api.dao.IDiscrepancyDao;
import com.alvotor.solumina.api.dao.IWorkOrderCommonDao;
import com.alvotor.solumina.api.model.DiscItemModel;
import com.alvotor.solumina.api.service.IDiscrepancyService;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfor.application.IWorkOrderDiscrepancy;
import com.alvotor.solumina.sfqa.application.IDiscrepancy;
import com.alvotor.solumina.sfqa.application.IDisposition;
import com.alvotor.solumina.sfqa.domain.DiscDesc;
import com.alvotor.solumina.sfqa.domain.DiscItem;
import com.alvotor.solumina.sfwid.application.ICircularDependencyLeaf6;
import com.alvotor.solumina.sfwid.domain.OperDesc;
import com.alvotor.solumina.sfwid.domain.OrderDesc;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Class-level transaction on the bean named transactionManager, so the insert, update and serial
 * insert of one stand-alone creation commit or roll back together.
 */
@Service
@Transactional(transactionManager = "transactionManager")
public class DiscrepancyServiceImpl implements IDiscrepancyService {

	@Autowired
	private IWorkOrderDiscrepancy workOrderDiscrepancy;

	@Autowired
	private IDiscrepancy discrepancy;

	@Autowired
	private IDiscrepancyDao discrepancyDao;

	@Autowired
	private IMessage message;

	/**
	 * Used only by the stand-alone flow, where insertItemPre creates the discrepancy and returns
	 * its new id.
	 */
	@Autowired
	private IDisposition disposition;

	/**
	 * Used only to add the lot/serial row for a stand-alone discrepancy item.
	 */
	@Autowired
	private ICircularDependencyLeaf6 circularDependencyLeaf6;

	/**
	 * Resolves an order id plus operation key to an OperDesc, and checks that an order exists.
	 */
	@Autowired
	private IWorkOrderCommonDao workOrderCommonDao;

	@Override
	public void createDiscrepancy(String orderId, Number operKey, DiscItemModel discrepancyModel) {

		// Every step below reads operDesc or its order, so the lookup and its null check must come
		// first.
		OperDesc operDesc = workOrderCommonDao.getOperDesc(orderId, operKey);
		if (operDesc == null) {
			message.raiseError("MFI_53265");
		}
		OrderDesc orderDesc = operDesc.getOrderDesc();

		// The downstream call takes these booleans as "Y"/"N" strings; true becomes "Y" and false
		// becomes "N".
		String serialFlag = orderDesc.getSerialFlag() ? "Y" : "N";
		String lotFlag = orderDesc.getLotFlag() ? "Y" : "N";

		// Reject location, department and work center come from the operation's own definitions,
		// each passed as null when the operation has none.
		String rejectWorkLocation = operDesc.getWorkLocDef() == null ? null : operDesc.getWorkLocDef().getWorkLoc();

		String rejectWorkDepartment = operDesc.getWorkDeptDef() == null ? null : operDesc.getWorkDeptDef().getWorkDept();

		String rejectWorkcenter = operDesc.getWorkCenterDef() == null ? null
				: operDesc.getWorkCenterDef().getWorkCenter();

		// Part number, part change, order number and item id come from the order, and the
		// operation number comes from the operation. Quantity, notes, line title, workflow, serial
		// number, discrepancy type and all user-defined fields come from the model. Arguments are
		// positional, so a shifted null here silently moves every later value into the wrong slot.
		workOrderDiscrepancy.createDiscrepancy(orderDesc.getPartNo(), orderDesc.getPartChg(), orderDesc.getOrderNo(),
				operDesc.getOperNo(), rejectWorkLocation, rejectWorkDepartment, rejectWorkcenter,
				discrepancyModel.getAffectedQuantity(), discrepancyModel.getNotes(), null, null, null, null, null, null,
				discrepancyModel.getDiscLineTitle(), discrepancyModel.getDiscWorkFlow(),
				discrepancyModel.getSerialNumber(), discrepancyModel.getUcfDiscItemVch1(),
				discrepancyModel.getUcfDiscItemVch2(), discrepancyModel.getUcfDiscItemVch3(),
				discrepancyModel.getUcfDiscItemVch4(), discrepancyModel.getUcfDiscItemVch5(),
				discrepancyModel.getUcfDiscItemVch6(), discrepancyModel.getUcfDiscItemVch7(),
				discrepancyModel.getUcfDiscItemVch8(), discrepancyModel.getUcfDiscItemVch9(),
				discrepancyModel.getUcfDiscItemVch10(), discrepancyModel.getUcfDiscItemVch11(),
				discrepancyModel.getUcfDiscItemVch12(), discrepancyModel.getUcfDiscItemVch13(),
				discrepancyModel.getUcfDiscItemVch14(), discrepancyModel.getUcfDiscItemVch15(),
				discrepancyModel.getUcfDiscItemFlag1(), discrepancyModel.getUcfDiscItemFlag2(),
				discrepancyModel.getUcfDiscItemFlag3(), discrepancyModel.getUcfDiscItemFlag4(),
				discrepancyModel.getUcfDiscItemFlag5(), discrepancyModel.getUcfDiscItemNum1(),
				discrepancyModel.getUcfDiscItemNum2(), discrepancyModel.getUcfDiscItemNum3(),
				discrepancyModel.getUcfDiscItemNum4(), discrepancyModel.getUcfDiscItemNum5(),
				discrepancyModel.getUcfDiscItemDate1(), discrepancyModel.getUcfDiscItemDate2(),
				discrepancyModel.getUcfDiscItemDate3(), discrepancyModel.getUcfDiscItemDate4(),
				discrepancyModel.getUcfDiscItemDate5(), discrepancyModel.getUcfDiscVch1(),
				discrepancyModel.getUcfDiscVch2(), discrepancyModel.getUcfDiscVch3(), discrepancyModel.getUcfDiscVch4(),
				discrepancyModel.getUcfDiscVch5(), discrepancyModel.getUcfDiscVch6(), discrepancyModel.getUcfDiscVch7(),
				discrepancyModel.getUcfDiscVch8(), discrepancyModel.getUcfDiscVch9(),
				discrepancyModel.getUcfDiscVch10(), discrepancyModel.getUcfDiscVch11(),
				discrepancyModel.getUcfDiscVch12(), discrepancyModel.getUcfDiscVch13(),
				discrepancyModel.getUcfDiscVch14(), discrepancyModel.getUcfDiscVch15(),
				discrepancyModel.getUcfDiscNum1(), discrepancyModel.getUcfDiscNum2(), discrepancyModel.getUcfDiscNum3(),
				discrepancyModel.getUcfDiscNum4(), discrepancyModel.getUcfDiscNum5(),
				discrepancyModel.getUcfDiscFlag1(), discrepancyModel.getUcfDiscFlag2(),
				discrepancyModel.getUcfDiscFlag3(), discrepancyModel.getUcfDiscFlag4(),
				discrepancyModel.getUcfDiscFlag5(), discrepancyModel.getUcfDiscDate1(),
				discrepancyModel.getUcfDiscDate2(), discrepancyModel.getUcfDiscDate3(),
				discrepancyModel.getUcfDiscDate4(), discrepancyModel.getUcfDiscDate5(),
				null, null, null, serialFlag,
				null, orderDesc.getItemId(), null, null, null, null, null, lotFlag,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				discrepancyModel.getUcfDiscVch2551(), discrepancyModel.getUcfDiscVch2552(),
				discrepancyModel.getUcfDiscVch2553(), discrepancyModel.getUcfDiscVch40001(),
				discrepancyModel.getUcfDiscVch40002(), discrepancyModel.getUcfDiscItemVch2551(),
				discrepancyModel.getUcfDiscItemVch2552(), discrepancyModel.getUcfDiscItemVch2553(),
				discrepancyModel.getUcfDiscItemVch40001(), discrepancyModel.getUcfDiscItemVch40002(),
				null,
				discrepancyModel.getDiscType(),
				null, null, null, null, null, null, null, null,
				"Y"
        );
	}

	@Override
	public void updateItemDiscrepantPart(String orderId, Number operKey, DiscItemModel discrepancyModel) {

		// The operation is needed only for the order number and operation number passed below.
		OperDesc operDesc = workOrderCommonDao.getOperDesc(orderId, operKey);
		if (operDesc == null) {
			message.raiseError("MFI_53265");
		}

		// Both parts of the item key are checked before the DAO lookup, so a missing id or line
		// number is reported as a mandatory-field error rather than as a missing item.
		if (StringUtils.isEmpty(discrepancyModel.getDiscrepancyId())) {
			message.raiseError("MANDATORY_FIELD", "Discrepancy Id");
		}
		if (discrepancyModel.getDiscrepancyLineNo() == null) {
			message.raiseError("MANDATORY_FIELD", "Discrepancy Line No");
		}
		DiscItem discItem = discrepancyDao.getDiscItem(discrepancyModel.getDiscrepancyId(),
				discrepancyModel.getDiscrepancyLineNo());

		// The item counts as found only when it and both halves of its composite id are present; a
		// row with a blank disc id or a null line number gets the same error as no row at all.
		if (discItem == null || discItem.getId() == null || StringUtils.isEmpty(discItem.getId().getDiscId())
				|| discItem.getId().getDiscLineNo() == null) {
			message.raiseError("MFI_53025");
		}
		// Only the model's user-defined item fields, line title and notes are taken from the
		// request. Part, reference designator, find number, flags, affected and inspected
		// quantities, program, reject location, department, work center, category and workflow are
		// copied back from the stored item, so the update leaves those values as they are. The
		// optional definitions are null-guarded, but getDocTypeDef() is read directly.
		discrepancy.updateItemDiscrepantPart(discrepancyModel.getDiscrepancyId(), discrepancyModel.getDiscrepancyLineNo(),
				discItem.getPartNo(), discItem.getPartChg(), discItem.getRefDes(), discItem.getFindNo(),
				operDesc.getOrderDesc().getOrderNo(), operDesc.getOperNo(),
				discItem.getSerialFlag() ? "Y" : "N",
				discItem.getLotFlag() ? "Y" : "N",
				discItem.getAffectedQty(), discItem.getInspectedQty(),
				discrepancyModel.getUcfDiscItemVch1(),
				discrepancyModel.getUcfDiscItemVch2(),
				discrepancyModel.getUcfDiscItemVch3(),
				discrepancyModel.getUcfDiscItemVch4(),
				discrepancyModel.getUcfDiscItemVch5(),
				discrepancyModel.getUcfDiscItemVch6(),
				discrepancyModel.getUcfDiscItemVch7(),
				discrepancyModel.getUcfDiscItemVch8(),
				discrepancyModel.getUcfDiscItemVch9(),
				discrepancyModel.getUcfDiscItemVch10(),
				discrepancyModel.getUcfDiscItemVch11(),
				discrepancyModel.getUcfDiscItemVch12(),
				discrepancyModel.getUcfDiscItemVch13(),
				discrepancyModel.getUcfDiscItemVch14(),
				discrepancyModel.getUcfDiscItemVch15(),
				discrepancyModel.getUcfDiscItemNum1(),
				discrepancyModel.getUcfDiscItemNum2(),
				discrepancyModel.getUcfDiscItemNum3(),
				discrepancyModel.getUcfDiscItemNum4(),
				discrepancyModel.getUcfDiscItemNum5(),
				discrepancyModel.getUcfDiscItemFlag1(),
				discrepancyModel.getUcfDiscItemFlag2(),
				discrepancyModel.getUcfDiscItemFlag3(),
				discrepancyModel.getUcfDiscItemFlag4(),
				discrepancyModel.getUcfDiscItemFlag5(),
				discrepancyModel.getUcfDiscItemDate1(),
				discrepancyModel.getUcfDiscItemDate2(),
				discrepancyModel.getUcfDiscItemDate3(),
				discrepancyModel.getUcfDiscItemDate4(),
				discrepancyModel.getUcfDiscItemDate5(),
				discrepancyModel.getUcfDiscItemVch2551(),
				discrepancyModel.getUcfDiscItemVch2552(),
				discrepancyModel.getUcfDiscItemVch2553(),
				discrepancyModel.getUcfDiscItemVch40001(),
				discrepancyModel.getUcfDiscItemVch40002(),
				discrepancyModel.getDiscLineTitle(),
				null,
				discItem.getProgramDef() != null ? discItem.getProgramDef().getProgram() : null,
				discItem.getRejectWorkLocDef() != null ? discItem.getRejectWorkLocDef().getWorkLocation() : null,
				discItem.getRejectWorkDeptDef() != null ? discItem.getRejectWorkDeptDef().getWorkDept() : null,
				discItem.getRejectWorkCenterDef() != null ? discItem.getRejectWorkCenterDef().getWorkCenter() : null,
				discItem.getRejectComponentFlag() ? "Y" : "N",
				discItem.getDiscCategoryDef() != null ? discItem.getDiscCategoryDef().getDiscCategory() : null,
				discItem.getDocTypeDef().getId().getWorkFlow(),
				null, null, null, null, null, null, null, null, null, null,
	            discrepancyModel.getNotes(),
	            null, null, null, null, null, null, null, null, null, null
	            );
	}

	@Override
	public Map<String, List<DiscItemModel>> selectOrderDiscrepancy(String orderId, String serialNumber,
			String lotNumber) {

		// Checks only that the order exists; serial and lot numbers are not validated here and go
		// straight to the DAO filter.
		if (!workOrderCommonDao.selectOrderExists(orderId)) {
			message.raiseError("MFI_53265");
		}
		List<DiscItem> discItemList = discrepancyDao.selectOrderUnitRelatedDiscrepancies(orderId, serialNumber,
				lotNumber);

		// The list is wrapped under the single key "result"; when nothing matches, the map still
		// holds that key with an empty list.
		Map<String, List<DiscItemModel>> result = new HashMap<>();

		result.put("result", prepareDiscrepancyModelList(discItemList, serialNumber, lotNumber));
		return result;
	}

	@Override
	public DiscItemModel createStandAloneDiscrepancyItem(String partNumber, String partChange, String serialNumber,
			String lotNumber, DiscItemModel discrepancyModel) {

		// Workflow and discrepancy type are the two inputs insertItemPre needs to create the
		// discrepancy, so they are checked first.
		if (StringUtils.isEmpty(discrepancyModel.getDiscWorkFlow())) {
			message.raiseError("MANDATORY_FIELD", "Work Flow");
		}
		if (StringUtils.isEmpty(discrepancyModel.getDiscType())) {
			message.raiseError("MANDATORY_FIELD", "Discrepancy Type");
		}
		// All four identifiers are upper-cased before the existence check and before they are
		// stored. Each must be non-null, since toUpperCase is called on it directly. Example: lot
		// "n/a" becomes "N/A", which isLotNumberAvailable then treats as no lot.
		discrepancyModel.setPartNo(partNumber.toUpperCase());
		discrepancyModel.setPartChg(partChange.toUpperCase());
		discrepancyModel.setSerialNumber(serialNumber.toUpperCase());
		discrepancyModel.setLotNumber(lotNumber.toUpperCase());

		// The existence check runs on the upper-cased part, change, serial and lot values set just
		// above.
		if (!discrepancyDao.isItemExists(discrepancyModel)) {
			message.raiseError("MFI_50027");
		}

		// Creates the discrepancy header and its first item from the type, workflow, title, part
		// and the discrepancy-level user-defined fields, and returns the generated discrepancy id.
		// Item-level user-defined fields, notes and quantity are not passed here; some are applied
		// in the follow-up update.
		String discrepancyId = disposition.insertItemPre(discrepancyModel.getDiscType(),
				discrepancyModel.getDiscWorkFlow(), null,
				discrepancyModel.getDiscLineTitle(), discrepancyModel.getPartNo(), discrepancyModel.getPartChg(),
				null,
				null,
				discrepancyModel.getUcfDiscVch1(), discrepancyModel.getUcfDiscVch2(), discrepancyModel.getUcfDiscVch3(),
				discrepancyModel.getUcfDiscVch4(), discrepancyModel.getUcfDiscVch5(), discrepancyModel.getUcfDiscVch6(),
				discrepancyModel.getUcfDiscVch7(), discrepancyModel.getUcfDiscVch8(), discrepancyModel.getUcfDiscVch9(),
				discrepancyModel.getUcfDiscVch10(), discrepancyModel.getUcfDiscVch11(),
				discrepancyModel.getUcfDiscVch12(), discrepancyModel.getUcfDiscVch13(),
				discrepancyModel.getUcfDiscVch14(), discrepancyModel.getUcfDiscVch15(),
				discrepancyModel.getUcfDiscNum1(), discrepancyModel.getUcfDiscNum2(),
				discrepancyModel.getUcfDiscNum3(), discrepancyModel.getUcfDiscNum4(),
				discrepancyModel.getUcfDiscNum5(), discrepancyModel.getUcfDiscFlag1(),
				discrepancyModel.getUcfDiscFlag2(), discrepancyModel.getUcfDiscFlag3(),
				discrepancyModel.getUcfDiscFlag4(), discrepancyModel.getUcfDiscFlag5(),
				discrepancyModel.getUcfDiscDate1(), discrepancyModel.getUcfDiscDate2(),
				discrepancyModel.getUcfDiscDate3(), discrepancyModel.getUcfDiscDate4(),
				discrepancyModel.getUcfDiscDate5(), discrepancyModel.getUcfDiscVch2551(),
				discrepancyModel.getUcfDiscVch2552(), discrepancyModel.getUcfDiscVch2553(),
				discrepancyModel.getUcfDiscVch40001(), discrepancyModel.getUcfDiscVch40002(),
				null,
				null,
				"Y");

		discrepancyModel.setDiscrepancyId(discrepancyId);

		// The item created by insertItemPre is re-read by the new id so that the values
		// insertItemPre does not take can be set on it.
		DiscItem discItem = discrepancyDao.selectDiscItemFromDiscrepancyId(discrepancyId);
		// Flags are derived from the upper-cased request values. Example: serial "sn1" becomes
		// "SN1", so the serial flag is true, while an empty or "N/A" serial makes it false.
		discItem.setSerialFlag(isSerialNumberAvailable(discrepancyModel));
		discItem.setLotFlag(isLotNumberAvailable(discrepancyModel));

		discItem.setDiscLineTitle(discrepancyModel.getDiscLineTitle());
		discItem.setNotes(discrepancyModel.getNotes());
		// Quantity is truncated to a whole number before storing. Example: 2.7 becomes BigDecimal
		// 2. When the quantity is null, the item keeps whatever quantity insertItemPre gave it.
		if (discrepancyModel.getAffectedQuantity() != null) {
			discItem.setAffectedQty(new BigDecimal(discrepancyModel.getAffectedQuantity().intValue()));
		}
		// The update must come before the serial insert, whose branch reads the flags just set on
		// this item.
		discrepancyDao.updateDiscItem(discItem);
		// The lot/serial row is added only when at least one number is usable. Both numbers are
		// passed as given, so with lot "N/A" and serial "SN1" the row still receives "N/A" as its
		// lot number. The unconverted quantity is passed here.
		if (discItem.getLotFlag() || discItem.getSerialFlag()) {
			circularDependencyLeaf6.insertDiscrepancyItemSerialPre(discrepancyId, discItem.getId().getDiscLineNo(),
					discrepancyModel.getLotNumber(), discrepancyModel.getSerialNumber(), discrepancyModel.getAffectedQuantity(),
					null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, null
					);

		}

		// Returns the caller's model, now holding the new discrepancy id and the upper-cased
		// identifiers. It does not carry the line number or any other value read back from
		// storage.
		return discrepancyModel;
	}

	/**
	 * True only for a non-empty lot number other than the exact string "N/A". The comparison is
	 * case-sensitive, which is why callers upper-case the value first.
	 */
	private boolean isLotNumberAvailable(DiscItemModel discrepancyModel) {
		return StringUtils.isNotEmpty(discrepancyModel.getLotNumber()) && !"N/A".equals(discrepancyModel.getLotNumber());
	}

	/**
	 * Same rule as the lot check: non-empty and not exactly "N/A".
	 */
	private boolean isSerialNumberAvailable(DiscItemModel discrepancyModel) {
		return StringUtils.isNotEmpty(discrepancyModel.getSerialNumber())
				&& !"N/A".equals(discrepancyModel.getSerialNumber());
	}

	/**
	 * Builds one model per item in DAO order. Item-level user-defined fields come from the item
	 * and discrepancy-level fields from its parent DiscDesc, which must be non-null. Every model
	 * gets the caller's serial and lot numbers, not values read from the item.
	 */
	private List<DiscItemModel> prepareDiscrepancyModelList(List<DiscItem> discItemList, String serialNumber,
			String lotNumber) {
		List<DiscItemModel> discrepancyModelList = new ArrayList<>();
		DiscItemModel discModel;

		for (DiscItem d : discItemList) {
			DiscDesc discDesc = d.getDiscDesc();

			discModel = new DiscItemModel.Builder()
				.discrepancyId(d.getId().getDiscId())
				.discrepancyLineNo(d.getId().getDiscLineNo())
				.affectedQuantity(d.getAffectedQty())
				.discType(d.getDocTypeDef().getId().getDocSubType())
				.discWorkFlow(d.getDocTypeDef().getId().getWorkFlow())
				.lotNumber(lotNumber)
				.serialNumber(serialNumber)
				.partNo(d.getPartNo())
				.discLineTitle(d.getDiscLineTitle())
				.notes(d.getNotes())
				.operNo(d.getOperNo())
				.uniqueKey(d.getId().getDiscId() + "." + d.getId().getDiscLineNo())
				/*Disc Item Fields */
				.ucfDiscItemVch1(d.getUcfDiscItemVch1())
				.ucfDiscItemVch2(d.getUcfDiscItemVch2())
				.ucfDiscItemVch3(d.getUcfDiscItemVch3())
				.ucfDiscItemVch4(d.getUcfDiscItemVch4())
				.ucfDiscItemVch5(d.getUcfDiscItemVch5())
				.ucfDiscItemVch6(d.getUcfDiscItemVch6())
				.ucfDiscItemVch7(d.getUcfDiscItemVch7())
				.ucfDiscItemVch8(d.getUcfDiscItemVch8())
				.ucfDiscItemVch9(d.getUcfDiscItemVch9())
				.ucfDiscItemVch10(d.getUcfDiscItemVch10())
				.ucfDiscItemVch11(d.getUcfDiscItemVch11())
				.ucfDiscItemVch12(d.getUcfDiscItemVch12())
				.ucfDiscItemVch13(d.getUcfDiscItemVch13())
				.ucfDiscItemVch14(d.getUcfDiscItemVch14())
				.ucfDiscItemVch15(d.getUcfDiscItemVch15())
				.ucfDiscItemNum1(d.getUcfDiscItemNum1())
				.ucfDiscItemNum2(d.getUcfDiscItemNum2())
				.ucfDiscItemNum3(d.getUcfDiscItemNum3())
				.ucfDiscItemNum4(d.getUcfDiscItemNum4())
				.ucfDiscItemNum5(d.getUcfDiscItemNum5())
				.ucfDiscItemFlag1(d.getUcfDiscItemFlag1() == null ? null : d.getUcfDiscItemFlag1().toString())
				.ucfDiscItemFlag2(d.getUcfDiscItemFlag2() == null ? null : d.getUcfDiscItemFlag2().toString())
				.ucfDiscItemFlag3(d.getUcfDiscItemFlag3() == null ? null : d.getUcfDiscItemFlag3().toString())
				.ucfDiscItemFlag4(d.getUcfDiscItemFlag4() == null ? null : d.getUcfDiscItemFlag4().toString())
				.ucfDiscItemFlag5(d.getUcfDiscItemFlag5() == null ? null : d.getUcfDiscItemFlag5().toString())
				.ucfDiscItemDate1(d.getUcfDiscItemDate1())
				.ucfDiscItemDate2(d.getUcfDiscItemDate2())
				.ucfDiscItemDate3(d.getUcfDiscItemDate3())
				.ucfDiscItemDate4(d.getUcfDiscItemDate4())
				.ucfDiscItemDate5(d.getUcfDiscItemDate5())
				.ucfDiscItemVch2551(d.getUcfDiscItemVch2551())
				.ucfDiscItemVch2552(d.getUcfDiscItemVch2552())
				.ucfDiscItemVch2553(d.getUcfDiscItemVch2553())
				.ucfDiscItemVch40001(d.getUcfDiscItemVch40001())
				.ucfDiscItemVch40002(d.getUcfDiscItemVch40002())
				/* DiscDesc Fields */
				.ucfDiscVch1(discDesc.getUcfDiscVch1())
				.ucfDiscVch2(discDesc.getUcfDiscVch2())
				.ucfDiscVch3(discDesc.getUcfDiscVch3())
				.ucfDiscVch4(discDesc.getUcfDiscVch4())
				.ucfDiscVch5(discDesc.getUcfDiscVch5())
				.ucfDiscVch6(discDesc.getUcfDiscVch6())
				.ucfDiscVch7(discDesc.getUcfDiscVch7())
				.ucfDiscVch8(discDesc.getUcfDiscVch8())
				.ucfDiscVch9(discDesc.getUcfDiscVch9())
				.ucfDiscVch10(discDesc.getUcfDiscVch10())
				.ucfDiscVch11(discDesc.getUcfDiscVch11())
				.ucfDiscVch12(discDesc.getUcfDiscVch12())
				.ucfDiscVch13(discDesc.getUcfDiscVch13())
				.ucfDiscVch14(discDesc.getUcfDiscVch14())
				.ucfDiscVch15(discDesc.getUcfDiscVch15())
				.ucfDiscNum1(discDesc.getUcfDiscNum1())
				.ucfDiscNum2(discDesc.getUcfDiscNum2())
				.ucfDiscNum3(discDesc.getUcfDiscNum3())
				.ucfDiscNum4(discDesc.getUcfDiscNum4())
				.ucfDiscNum5(discDesc.getUcfDiscNum5())
				.ucfDiscFlag1(discDesc.getUcfDiscFlag1() == null ? null : discDesc.getUcfDiscFlag1().toString())
				.ucfDiscFlag2(discDesc.getUcfDiscFlag2() == null ? null : discDesc.getUcfDiscFlag2().toString())
				.ucfDiscFlag3(discDesc.getUcfDiscFlag3() == null ? null : discDesc.getUcfDiscFlag3().toString())
				.ucfDiscFlag4(discDesc.getUcfDiscFlag4() == null ? null : discDesc.getUcfDiscFlag4().toString())
				.ucfDiscFlag5(discDesc.getUcfDiscFlag5() == null ? null : discDesc.getUcfDiscFlag5().toString())
				.ucfDiscDate1(discDesc.getUcfDiscDate1())
				.ucfDiscDate2(discDesc.getUcfDiscDate2())
				.ucfDiscDate3(discDesc.getUcfDiscDate3())
				.ucfDiscDate4(discDesc.getUcfDiscDate4())
				.ucfDiscDate5(discDesc.getUcfDiscDate5())
				.ucfDiscVch2551(discDesc.getUcfDiscVch2551())
				.ucfDiscVch2552(discDesc.getUcfDiscVch2552())
				.ucfDiscVch2553(discDesc.getUcfDiscVch2553())
				.ucfDiscVch40001(discDesc.getUcfDiscVch40001())
				.ucfDiscVch40002(discDesc.getUcfDiscVch40002())
				.build();

			discrepancyModelList.add(discModel);
		}

		return discrepancyModelList;
	}

	@Override
	public List<DiscItemModel> getDiscList(String partNumber, String serialNumber, String lotNumber) {
		return discrepancyDao.getDiscList(partNumber, serialNumber, lotNumber);
	}
}
