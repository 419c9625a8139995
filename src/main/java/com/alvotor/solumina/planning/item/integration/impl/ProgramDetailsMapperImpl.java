/*
 * Maps inbound OAGIS item-location records onto the program and work-location details of an item
 * and keeps that detail list in step with the message. For each action whose source is an
 * ItemLocationType, the program and location codes are read from the message, an empty code falls
 * back to ANY, and the detail found for that pair is deleted, created or updated. Updates copy the
 * subtype, a unit standard cost, control flags and user-configurable fields from the message.
 * After a full-part mapping, each detail not produced by that pass is removed from the item,
 * except the ANY/ANY default. Errors go through the injected IMessage and user-area parsing
 * through the injected IOAGIUtils, so both setters must be called before any map method runs.
 */
package com.alvotor.solumina.planning.item.integration.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.common.OutputParameter;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.IOAGIUtils;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.exception.MappingException;
import com.alvotor.solumina.oagis.ItemLocationUserAreaType;
import com.alvotor.solumina.oagis.OptionalDataCollectionIndicatorType;
import com.alvotor.solumina.planning.item.Item;
import com.alvotor.solumina.planning.item.ItemDetail;
import com.alvotor.solumina.planning.item.ItemId;
import com.alvotor.solumina.planning.item.integration.ProgramDetailsMapper;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.domain.WorkLocDef;
import com.alvotor.solumina.sfpl.domain.ItemDescMasterAll;
import com.alvotor.solumina.sfpl.domain.ItemProgramDetail;
import com.alvotor.solumina.sfpl.domain.ItemProgramDetailId;
import com.alvotor.solumina.systemadmin.location.WorkLocationId;
import com.alvotor.solumina.systemadmin.program.ProgramId;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.openapplications.oagis.x9.ClassificationType;
import org.openapplications.oagis.x9.ItemLocationType;
import org.openapplications.oagis.x9.ItemValueType;
import org.openapplications.oagis.x9.SyncItemMasterDocument;

public class ProgramDetailsMapperImpl implements ProgramDetailsMapper {

	Log logger = LogFactory.getLog(this.getClass());
	/**
	 * Receives every BIS error raised here; it stays null until setMessage is called, so it must
	 * be injected before any validation path runs.
	 */
	private IMessage message = null;
	/**
	 * Used only to render user-configurable dates for comparison with fixed text in
	 * setItemLoactionDateUCFFields; replacing it through setFormatter changes which dates match
	 * that text.
	 */
	SimpleDateFormat formatter = new SimpleDateFormat(
			"MM/dd/yyyy HH:mm:ss");
	/**
	 * Unpacks the untyped user area into ItemLocationUserAreaType and reads its user-configurable
	 * fields; must be set through setOagiUtils before mapping.
	 */
	private IOAGIUtils oagiUtils;

	/**
	 * Full-part inbound mapping: each ItemLocationType action is mapped with calledFrom PART, so
	 * the existence checks in getPartDetails that apply only to DETAIL calls are skipped, and then
	 * the item's detail list is pruned to what this message carried.
	 */
	@Override
	public void map(MappingAction[] actions, Item destinationPart) throws MappingException, Exception {

		// Holds the details created or updated in this pass; a delete returns null from map and so
		// is never added here, which lets the pruning loop below leave it out as well.
		List<ItemDetail> modifiedDetails = new ArrayList<ItemDetail>();
		ItemDetail detail = null;
		for (int i = 0; i < actions.length; i++) {

			MappingAction itemAction = actions[i];
			ActionCode actionCode = itemAction.getActionCode();
			Object sourceObject = itemAction.getSourceObject();
			// Actions with any other source object type are ignored.
			if (sourceObject instanceof ItemLocationType) {
				ItemLocationType itemLocation = (ItemLocationType) sourceObject;

				detail = map(itemLocation, destinationPart, actionCode, "PART");

				if (detail != null) {
					modifiedDetails.add(detail);
				}
			}
		}

		// Remove any Part detail which was not sent in this update.
		ItemDetail[] details = destinationPart.getItemDetails();

		// Pruning example: the item has P1/L1, P2/L2 and ANY/ANY, and the message only mentions
		// P1/L1; P2/L2 is removed while P1/L1 (in the list) and ANY/ANY (exempt) stay. Membership
		// is decided by List.contains, that is by the detail's equals.
		for (int k = 0; k < details.length; k++) {
			// Every detail on the item is cast to ItemProgramDetail and the item to
			// ItemDescMasterAll, so this mapper only works with those implementations.
			ItemProgramDetail partDetail = (ItemProgramDetail) details[k];
			if (!modifiedDetails.contains(partDetail)) {
				// Don't remove the ANY default detail
				if (!(SoluminaUtils.stringEquals(partDetail.getId().getProgram(), ProgramId.ANY.getValue()) && (SoluminaUtils
						.stringEquals(partDetail.getWorkLocDef().getWorkLoc(),
								WorkLocationId.ANY.getValue())))) {
					((ItemDescMasterAll) destinationPart).removePartDetail(partDetail);
				}
			}
		}

	}

	/**
	 * Fills the two output parameters from the message: the location from the first facility ID,
	 * the program from the user area's Program element. Either output is left untouched when its
	 * source is absent, and map then defaults it to ANY.
	 */
	public void getPartDetailType(ItemLocationType itemLocation, OutputParameter locationCode,
			OutputParameter programCode) {
		
		if (itemLocation.isSetFacility() && itemLocation.getFacility().isSetIDs()) {
			
			// Only the first facility ID is read; any further IDs are ignored.
			locationCode.setValue(itemLocation.getFacility().getIDs().getIDArray(0).getStringValue());
			
		}
		if (itemLocation.isSetUserArea()) {
			// The user area is untyped, so oagiUtils picks out the ItemLocationUserAreaType
			// element; a null result means none was found and the program stays unset.
			ItemLocationUserAreaType itemLocationUserArea = (ItemLocationUserAreaType) oagiUtils
					.getObjectFromAnyTypeByType(itemLocation.getUserArea(),
							ItemLocationUserAreaType.type);
			if (itemLocationUserArea != null && itemLocationUserArea.isSetProgram()) {
				programCode.setValue(itemLocationUserArea.getProgram().getStringValue());
			}
		}
	}

	/**
	 * Maps one item location to a detail keyed by program and work location, returning the created
	 * or updated detail, or null when the action is a delete because the local partDetail passed
	 * down is never assigned on that path.
	 */
	@Override
	public ItemDetail map(ItemLocationType sourceObject, Item destinationPart, ActionCode actionCode,
			String calledFrom) throws MappingException, Exception {
		ItemProgramDetailId Id;
		Id = new ItemProgramDetailId();
		ItemProgramDetail partDetail = null;

		ItemLocationType itemDetail = sourceObject;

		OutputParameter locationCode = new OutputParameter();
		OutputParameter programCode = new OutputParameter();
		getPartDetailType(itemDetail, locationCode, programCode);

		// ANY is only reached by defaulting an empty code below; a message that names ANY
		// explicitly for the program, or for the location in the next check, is reported as an
		// error with the item number and revision.
		if (SoluminaUtils.stringEquals(programCode.toString(), ProgramId.ANY.getValue())) {
			message.raiseBISError("MFI_69D095ECE2ED44CDA967FCD433DB8BCB", programCode.toString(),
					destinationPart.getItemID().getItemNumber(), destinationPart.getItemID()
							.getItemRevision());

		}

		if (SoluminaUtils.stringEquals(locationCode.toString(), WorkLocationId.ANY.getValue())) {
			message.raiseBISError("MFI_EC3925C7B531446C8814C1BE9B7998C9", locationCode.toString(),
					destinationPart.getItemID().getItemNumber(), destinationPart.getItemID()
							.getItemRevision());

		}

		// Example: a message with facility ID L1 and no Program element maps to program ANY and
		// location L1.
		String program = org.apache.commons.lang.StringUtils.defaultIfEmpty(programCode
				.toString(), ProgramId.ANY.getValue());
		String location = org.apache.commons.lang.StringUtils.defaultIfEmpty(locationCode
				.toString(), WorkLocationId.ANY.getValue());

		Id.setProgram(program);
		// Only the program and the database item id go into the key object; the location is held
		// on the WorkLocDef set when a new detail is built.
		Id.setItemId(destinationPart.getDatabaseItemId());

		partDetail = this.getPartDetails(destinationPart, actionCode, calledFrom, Id, partDetail,
				itemDetail, program, location);

		return (partDetail);
	}

	/**
	 * Looks up the detail by program and location, enforces the DETAIL-only existence rules, then
	 * deletes, creates or updates it. On delete the partDetail argument is returned unchanged, so
	 * the caller gets back whatever it passed in.
	 */
	protected ItemProgramDetail getPartDetails(Item destinationPart, ActionCode actionCode,
			String calledFrom, ItemProgramDetailId Id, ItemProgramDetail partDetail,
			ItemLocationType itemDetail, String program, String location)
			throws MappingException, Exception {
		// See if this part detail currently exists on the part.
		ItemProgramDetail existingPartDetail = ((ItemDescMasterAll)destinationPart)
				.getItemProgramDetail(program, location);
		// Only for DETAIL calls: a missing detail is an error unless the action is add or replace,
		// and an add against an existing detail is an error. For example a change action for a
		// P1/L1 that does not exist raises the first error, while the same action from a PART call
		// creates it.
		if (existingPartDetail == null && !actionCode.isAdd() && !actionCode.isReplace()
				&& SoluminaUtils.stringEquals(calledFrom, "DETAIL"))
			message
					.raiseBISError("MFI_C950A251E7C7497EA20220E77BE82C8D", program, location,
							destinationPart.getItemID().getItemNumber(), destinationPart
									.getItemID().getItemRevision());
		else if (actionCode.isAdd() && existingPartDetail != null
				&& SoluminaUtils.stringEquals(calledFrom, "DETAIL"))
			message
					.raiseBISError("MFI_6B7DD3FFE5894C7EB7BDEA48F641E065", program, location,
							destinationPart.getItemID().getItemNumber(), destinationPart
									.getItemID().getItemRevision());

		// If ActionCode = DELETE, delete the part detail
		if (actionCode.isDelete()) {
			// Deleting a detail that does not exist is accepted without any error.
			if (existingPartDetail != null) {
				((ItemDescMasterAll)destinationPart).removePartDetail(existingPartDetail);
			}
		} else {
			// If this part detail did not exist, create it and add it to the
			// part.
			if (existingPartDetail == null) {
				// New details start from the item's own stock unit of measure and item type, then
				// the message values are applied before the detail joins the item.
				partDetail = new ItemProgramDetail();
				partDetail.setId(Id);

				WorkLocDef workLocDef = new WorkLocDef(location);
				partDetail.setWorkLocDef(workLocDef);

				partDetail.setStockUom(destinationPart.getItemDetail().getStockUom());

				// The null subtype here is set again by map below from the first classification
				// code, when the message carries one.
				partDetail.changeItemSubType(destinationPart.getItemType(), null);

				// Apply the call to the part detail
				map(itemDetail, partDetail, actionCode);

				((ItemDescMasterAll) destinationPart).addItemDetail(partDetail);

			} else {

				// A replace with a user area clears every stored flag, cost and user-configurable
				// field first, so values left out of the message end up empty instead of keeping
				// old ones. Example: P1/ANY is reset, ANY/ANY in any letter case is not, and an
				// update without a user area only overwrites what it sends.
				if (actionCode.isReplace() && itemDetail.isSetUserArea()
						&& !StringUtils.isEmpty(location) && !StringUtils.isEmpty(program)
						&& (!StringUtils.equalsIgnoreCase(location, "ANY") || !StringUtils
								.equalsIgnoreCase(program, "ANY"))) {
					// Clear the stored details before the replacement is applied
					this.resetItemProgDetails(existingPartDetail);
				}
				// The detail already exists, so just apply changes
				map(itemDetail, existingPartDetail, actionCode);
				// The existing instance is returned so the full-part caller finds it in its kept
				// list and does not prune it.
				partDetail = existingPartDetail;
			}
		}
		return partDetail;
	}

	/**
	 * Applies the message to one detail in a fixed order: subtype, then standard cost, then
	 * user-area flags and user-configurable fields.
	 */
	private void map(ItemLocationType itemLocation, ItemDetail location, ActionCode actionCode)
			throws MappingException, Exception {
		String itemSubtype = null;
		// Only the first classification and its first code are used; with none, itemSubtype stays
		// null and is passed on as null.
		if (itemLocation.getClassificationList() != null && !itemLocation.getClassificationList().isEmpty()) {
			ClassificationType firstValue = itemLocation
					.getClassificationList().iterator().next();
			if (firstValue.isSetCodes() && !firstValue.getCodes().getCodeList().isEmpty()) {
				itemSubtype = firstValue.getCodes().getCodeArray(0).getStringValue();
			}
		}
		// The detail keeps its current item type; only the subtype comes from the message.
		location.changeItemSubType(location.getItemType(), itemSubtype);
		this.validateAndSetLocationItemValueList(itemLocation, location);
		this.extractValueFromItemLocationUserArea(itemLocation, location);

	}

	/**
	 * Skips the whole user area for the ANY/ANY default detail, so this mapper never changes that
	 * detail's flags or user-configurable fields. When a typed user area is found, flags are set
	 * first, then the user-configurable fields by kind.
	 */
	protected void extractValueFromItemLocationUserArea(ItemLocationType itemLocation,
			ItemDetail location) throws Exception {

		if ((!StringUtils.equalsIgnoreCase(location.getWorkLocation().getLocationId(), "ANY") || !StringUtils
				.equalsIgnoreCase(location.getProgram().getValue(), "ANY"))
				&& itemLocation.isSetUserArea()) {
			ItemLocationUserAreaType itemLocationUserArea = (ItemLocationUserAreaType) oagiUtils
					.getObjectFromAnyTypeByType(itemLocation.getUserArea(),
							ItemLocationUserAreaType.type);
			if (itemLocationUserArea != null) {
				setItemLocationUserAreaFlags(location, itemLocationUserArea);
				if (itemLocationUserArea.getUserConfigurableFields() != null) {
					HashMap ucfList = oagiUtils
							.getUserConfigurableFields(itemLocationUserArea
									.getUserConfigurableFields());
					// An empty field map leaves every user-configurable value as it was.
					if (ucfList.size() > 0) {
						setItemLocationVarCharUCFFields(location, ucfList);
						setItemLoactionFlagUCFFields(location, ucfList);
						setItemLocationTextUCFFields(location, ucfList);
						setItemLocationNumberUCFFields(location, ucfList);
						setItemLoactionDateUCFFields(location, ucfList);
					}
				}
			}
		}
	}

	/**
	 * Derives a unit standard cost from the first ItemValue only: amount divided by per-quantity,
	 * after checking the amount's text length and that both numbers are positive.
	 */
	protected void validateAndSetLocationItemValueList(ItemLocationType itemLocation,
			ItemDetail location) {
		if (itemLocation.getItemValueList() != null && !itemLocation.getItemValueList().isEmpty()) {
			ItemValueType itemValueType = itemLocation.getItemValueList().get(
					0);
			// An ItemValue without a UnitValue leaves the standard cost unchanged.
			if (itemValueType.isSetUnitValue()) {
				itemValueType.getUnitValue().getAmount().getCurrencyID();
				BigDecimal standardCost = itemValueType.getUnitValue().getAmount()
						.getBigDecimalValue();
				BigDecimal totalQuantity = itemValueType.getUnitValue().getPerQuantity()
						.getBigDecimalValue();

				// The limit counts BigDecimal.toString characters, including sign and decimal
				// point: 12345.6789 has 10 and passes, 12345.67890 has 11 and is reported.
				if (standardCost.toString().length() > 10) {
					message.raiseBISError("MFI_E8DE8DCE7C8E4EAE879B1A1BFA86CFE5");
				}

				// Zero and negative amounts are reported, as are zero and negative quantities in
				// the next check.
				if (standardCost.doubleValue() <= NumberUtils.DOUBLE_ZERO) {
					message.raiseBISError("MFI_DA537DFAF26047CDA3F0D2BD2CD8F7AC", standardCost
							.toString());
				}

				if (totalQuantity.doubleValue() <= NumberUtils.DOUBLE_ZERO) {
					message.raiseBISError("MFI_0EC6460F9DC34D409A61A799A7BD12C8", totalQuantity
							.toString());
				}

				// The division runs in float and goes through text before becoming a BigDecimal,
				// so the result carries float precision: 10 over 4 gives 2.5, 10 over 3 gives
				// 3.3333333.
				standardCost = new BigDecimal(Float.toString(standardCost.floatValue()
						/ totalQuantity.floatValue()));
				location.setStdCost(standardCost);
			}
		}
	}

	/**
	 * For each of the five date keys present, the converted date is stored unless the formatter
	 * renders it as exactly 01/03/0001 00:00:00, in which case the field is set to null; absent
	 * keys leave the field unchanged.
	 */
	protected void setItemLoactionDateUCFFields(ItemDetail location, HashMap ucfList)
			throws Exception {

		if (ucfList.containsKey("ItemLocationDate1")) {

			Date itemDate1 = ConversionUtils.toDate(ucfList.get("ItemLocationDate1"));
			if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(itemDate1))) {
				location.changeUcfItemProgDetailDate1(null);
			} else {
				location.changeUcfItemProgDetailDate1(itemDate1);
			}

		}

		if (ucfList.containsKey("ItemLocationDate2")) {

			Date itemDate2 = ConversionUtils.toDate(ucfList.get("ItemLocationDate2"));
			if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(itemDate2))) {
				location.changeUcfItemProgDetailDate2(null);
			} else {
				location.changeUcfItemProgDetailDate2(itemDate2);
			}
		}

		if (ucfList.containsKey("ItemLocationDate3")) {

			Date itemDate3 = ConversionUtils.toDate(ucfList.get("ItemLocationDate3"));
			if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(itemDate3))) {
				location.changeUcfItemProgDetailDate3(null);
			} else {
				location.changeUcfItemProgDetailDate3(itemDate3);
			}
		}

		if (ucfList.containsKey("ItemLocationDate4")) {

			Date itemDate4 = ConversionUtils.toDate(ucfList.get("ItemLocationDate4"));
			if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(itemDate4))) {
				location.changeUcfItemProgDetailDate4(null);
			} else {
				location.changeUcfItemProgDetailDate4(itemDate4);
			}
		}

		if (ucfList.containsKey("ItemLocationDate5")) {

			Date itemDate5 = ConversionUtils.toDate(ucfList.get("ItemLocationDate5"));
			if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(itemDate5))) {
				location.changeUcfItemProgDetailDate5(null);
			} else {
				location.changeUcfItemProgDetailDate5(itemDate5);
			}
		}

	}

	/**
	 * Each number key that is present is converted with ConversionUtils.toBigDecimal and stored;
	 * absent keys leave the field unchanged.
	 */
	protected void setItemLocationNumberUCFFields(ItemDetail location, HashMap ucfList) {
		if (ucfList.containsKey("ItemLocationNumber1")) {
			
			location.changeUcfItemProgDetailNumber1(ConversionUtils.toBigDecimal(ucfList.get("ItemLocationNumber1")));
	
		}

		if (ucfList.containsKey("ItemLocationNumber2")) {
			location.changeUcfItemProgDetailNumber2(ConversionUtils.toBigDecimal(ucfList.get("ItemLocationNumber2")));
	
		}

		if (ucfList.containsKey("ItemLocationNumber3")) {
			location.changeUcfItemProgDetailNumber3(ConversionUtils.toBigDecimal(ucfList.get("ItemLocationNumber3")));
	
		}

		if (ucfList.containsKey("ItemLocationNumber4")) {
			location.changeUcfItemProgDetailNumber4(ConversionUtils.toBigDecimal(ucfList.get("ItemLocationNumber4")));
	
		}

		if (ucfList.containsKey("ItemLocationNumber5")) {
			location.changeUcfItemProgDetailNumber5(ConversionUtils.toBigDecimal(ucfList.get("ItemLocationNumber5")));
	
		}
	}

	/**
	 * Text1 to Text3 go to the Vch255 fields and Text4 and Text5 to the Vch4000 fields; each value
	 * is cast straight to String.
	 */
	protected void setItemLocationTextUCFFields(ItemDetail location, HashMap ucfList) {
		if (ucfList.containsKey("ItemLocationText1")) {
			location.changeUcfItemProgDetailVch2551((String) ucfList.get("ItemLocationText1"));

		}

		if (ucfList.containsKey("ItemLocationText2")) {
			location.changeUcfItemProgDetailVch2552((String) ucfList.get("ItemLocationText2"));

		}

		if (ucfList.containsKey("ItemLocationText3")) {
			location.changeUcfItemProgDetailVch2553((String) ucfList.get("ItemLocationText3"));

		}

		if (ucfList.containsKey("ItemLocationText4")) {
			location.changeUcfItemProgDetailVch40001((String) ucfList.get("ItemLocationText4"));

		}

		if (ucfList.containsKey("ItemLocationText5")) {
			location.changeUcfItemProgDetailVch40002((String) ucfList.get("ItemLocationText5"));

		}
	}

	/**
	 * Each flag key holds either a blank value, which is skipped, or text that must be one
	 * character after trimming and is converted with toCharacterCheck; longer values are reported
	 * with a per-flag error. Example: " Y " stores Y, while "YES" raises an error and stores
	 * nothing.
	 */
	protected void setItemLoactionFlagUCFFields(ItemDetail location, HashMap ucfList)
			throws Exception {
		if (ucfList.containsKey("ItemLocationFlag1")
				&& StringUtils.isNotBlank(ucfList.get("ItemLocationFlag1").toString())) {
			if (ucfList.get("ItemLocationFlag1").toString().trim().length() > 1) {
				message.raiseBISError("MFI_D7C490F2B17440A89F297A05DFB496C5", (String) ucfList.get(
						"ItemLocationFlag1"));
			} else {
				location.changeUcfItemProgDetailFlag1(ConversionUtils.toCharacterCheck(ucfList.get("ItemLocationFlag1").toString().trim()));

			}
		}

		if (ucfList.containsKey("ItemLocationFlag2")
				&& StringUtils.isNotBlank(ucfList.get("ItemLocationFlag2").toString())) {
			if (ucfList.get("ItemLocationFlag2").toString().trim().length() > 1) {
				message.raiseBISError("MFI_812F01C2B1E440CDACE3F5186C4CECDC", (String) ucfList.get(
						"ItemLocationFlag2"));
			} else {
				location.changeUcfItemProgDetailFlag2(ConversionUtils.toCharacterCheck(ucfList
								.get("ItemLocationFlag2").toString().trim()));
			}
		}

		if (ucfList.containsKey("ItemLocationFlag3")
				&& StringUtils.isNotBlank(ucfList.get("ItemLocationFlag3").toString())) {
			if (ucfList.get("ItemLocationFlag3").toString().trim().length() > 1) {
				message.raiseBISError("MFI_259B0BD6E0C744E4A0BBE48E2D55D8B3", (String) ucfList.get(
						"ItemLocationFlag3"));
			} else {
				location.changeUcfItemProgDetailFlag3(ConversionUtils.toCharacterCheck(ucfList
								.get("ItemLocationFlag3").toString().trim()));

			}
		}

		if (ucfList.containsKey("ItemLocationFlag4")
				&& StringUtils.isNotBlank(ucfList.get("ItemLocationFlag4").toString())) {
			if (ucfList.get("ItemLocationFlag4").toString().trim().length() > 1) {
				message.raiseBISError("MFI_F9711836494948F5A7317EAF7D731968", (String) ucfList.get(
						"ItemLocationFlag4"));
			} else {
				location.changeUcfItemProgDetailFlag4(ConversionUtils.toCharacterCheck(ucfList.get("ItemLocationFlag4").toString()
						.trim()));

			}
		}

		if (ucfList.containsKey("ItemLocationFlag5")
				&& StringUtils.isNotBlank(ucfList.get("ItemLocationFlag5").toString())) {
			if (ucfList.get("ItemLocationFlag5").toString().trim().length() > 1) {
				message.raiseBISError("MFI_D35BC4ECE7B344709F0E50C67342BF71", (String) ucfList.get(
						"ItemLocationFlag5"));
			} else {
				location.changeUcfItemProgDetailFlag5(ConversionUtils.toCharacterCheck(ucfList.get("ItemLocationFlag5").toString()
						.trim()));

			}
		}

	}

	/**
	 * Copies the fifteen VarChar keys one to one onto the matching fields; absent keys leave those
	 * fields unchanged.
	 */
	protected void setItemLocationVarCharUCFFields(ItemDetail location, HashMap ucfList) {
		if (ucfList.containsKey("ItemLocationVarChar1")) {
			location.changeUcfItemProgDetailVarChar1((String) ucfList.get("ItemLocationVarChar1"));

		}

		if (ucfList.containsKey("ItemLocationVarChar2")) {
			location.changeUcfItemProgDetailVarChar2((String) ucfList.get("ItemLocationVarChar2"));

		}

		if (ucfList.containsKey("ItemLocationVarChar3")) {
			location.changeUcfItemProgDetailVarChar3((String) ucfList.get("ItemLocationVarChar3"));

		}

		if (ucfList.containsKey("ItemLocationVarChar4")) {
			location.changeUcfItemProgDetailVarChar4((String) ucfList.get("ItemLocationVarChar4"));

		}

		if (ucfList.containsKey("ItemLocationVarChar5")) {
			location.changeUcfItemProgDetailVarChar5((String) ucfList.get("ItemLocationVarChar5"));

		}

		if (ucfList.containsKey("ItemLocationVarChar6")) {
			location.changeUcfItemProgDetailVarChar6((String) ucfList.get("ItemLocationVarChar6"));

		}

		if (ucfList.containsKey("ItemLocationVarChar7")) {
			location.changeUcfItemProgDetailVarChar7((String) ucfList.get("ItemLocationVarChar7"));

		}

		if (ucfList.containsKey("ItemLocationVarChar8")) {
			location.changeUcfItemProgDetailVarChar8((String) ucfList.get("ItemLocationVarChar8"));

		}

		if (ucfList.containsKey("ItemLocationVarChar9")) {
			location.changeUcfItemProgDetailVarChar9((String) ucfList.get("ItemLocationVarChar9"));

		}

		if (ucfList.containsKey("ItemLocationVarChar10")) {
			location.changeUcfItemProgDetailVarChar10((String) ucfList.get("ItemLocationVarChar10"));

		}

		if (ucfList.containsKey("ItemLocationVarChar11")) {
			location.changeUcfItemProgDetailVarChar11((String) ucfList.get("ItemLocationVarChar11"));

		}
		if (ucfList.containsKey("ItemLocationVarChar12")) {
			location.changeUcfItemProgDetailVarChar12((String) ucfList.get("ItemLocationVarChar12"));

		}
		if (ucfList.containsKey("ItemLocationVarChar13")) {
			location.changeUcfItemProgDetailVarChar13((String) ucfList.get("ItemLocationVarChar13"));

		}
		if (ucfList.containsKey("ItemLocationVarChar14")) {
			location.changeUcfItemProgDetailVarChar14((String) ucfList.get("ItemLocationVarChar14"));

		}
		if (ucfList.containsKey("ItemLocationVarChar15")) {
			location.changeUcfItemProgDetailVarChar15((String) ucfList.get("ItemLocationVarChar15"));

		}
	}

	/**
	 * Each of the six control indicators is copied only when the message sets it, so unset
	 * indicators keep the detail's current value.
	 */
	protected void setItemLocationUserAreaFlags(ItemDetail location,
			ItemLocationUserAreaType itemLocationUserArea) {

		if (itemLocationUserArea.isSetWorkOrderSerialControlIndicator()) {
			location.changeWorkOrderSerialFlag(itemLocationUserArea
					.getWorkOrderSerialControlIndicator());

		}

		if (itemLocationUserArea.isSetWorkOrderLotControlIndicator()) {
			location.changeWorkOrderLotFlag(itemLocationUserArea.getWorkOrderLotControlIndicator());

		}

		if (itemLocationUserArea.isSetComponentSerialControlIndicator()) {
			location.changeComponentSerialFlag(itemLocationUserArea
					.getComponentSerialControlIndicator());

		}

		if (itemLocationUserArea.isSetComponentLotControlIndicator()) {
			location.changeComponentLotFlag(itemLocationUserArea.getComponentLotControlIndicator());

		}

		if (itemLocationUserArea.isSetExpirationControlIndicator()) {
			location.changeExpireFlag(itemLocationUserArea.getExpirationControlIndicator());

		}

		if (itemLocationUserArea.isSetSpoolIndicator()) {
			location.changeSpoolFlag(itemLocationUserArea.getSpoolIndicator());

		}
		if (itemLocationUserArea.getOptionalDataCollectionIndicatorList() != null
				&& !itemLocationUserArea.getOptionalDataCollectionIndicatorList().isEmpty()) {
			// Collects the indicators by name; a repeated name keeps the last value sent, and
			// names other than OptionalDataCollectionIndicator1 to 4 are ignored.
			HashMap optionalDataCollectionFlagList = new HashMap();
			OptionalDataCollectionIndicatorType optionalDCs;
			Iterator iterator = itemLocationUserArea.getOptionalDataCollectionIndicatorList()
					.iterator();
			while (iterator.hasNext()) {
				optionalDCs = (OptionalDataCollectionIndicatorType) iterator.next();
				optionalDataCollectionFlagList.put(optionalDCs.getName(), optionalDCs
						.getStringValue());
			}

			if (optionalDataCollectionFlagList.containsKey("OptionalDataCollectionIndicator1")) {
				// ConversionUtils.getBooleanValue receives the indicator name together with its
				// text value.
				location.changeOptionalDataCollectionFlag1(ConversionUtils.getBooleanValue("OptionalDataCollectionIndicator1", (String)optionalDataCollectionFlagList.get("OptionalDataCollectionIndicator1")));
				
				}

			if (optionalDataCollectionFlagList.containsKey("OptionalDataCollectionIndicator2")) {
				location.changeOptionalDataCollectionFlag2(ConversionUtils.getBooleanValue("OptionalDataCollectionIndicator2", (String)optionalDataCollectionFlagList.get("OptionalDataCollectionIndicator2")));
			
				}

			if (optionalDataCollectionFlagList.containsKey("OptionalDataCollectionIndicator3")) {
				location.changeOptionalDataCollectionFlag3(ConversionUtils.getBooleanValue("OptionalDataCollectionIndicator3", (String)optionalDataCollectionFlagList.get("OptionalDataCollectionIndicator3")));
		
				}

			if (optionalDataCollectionFlagList.containsKey("OptionalDataCollectionIndicator4")) {
				location.changeOptionalDataCollectionFlag4(ConversionUtils.getBooleanValue("OptionalDataCollectionIndicator4", (String)optionalDataCollectionFlagList.get("OptionalDataCollectionIndicator4")));
			
				}
		}

	}

	public void map(MappingAction[] outboundActions, SyncItemMasterDocument destinationDocument) {
		// Outbound mapping is not supported; always raises an error
		message.raiseBISError("MFI_9D30C73F5074425BA420DC473746BE52");

	}

	/**
	 * Clears what a replace may resend: control and optional data collection flags go to false,
	 * and batch size, standard cost and every user-configurable field go to null. Nothing in this
	 * mapper sets the batch size again, so after a replace it stays null; subtype and stock unit
	 * are left alone here.
	 */
	private void resetItemProgDetails(ItemProgramDetail existingPartDetail) {
		existingPartDetail.changeComponentLotFlag(false);
		existingPartDetail.changeComponentSerialFlag(false);
		existingPartDetail.changeBatchSize(null);
		existingPartDetail.changeExpireFlag(false);

		existingPartDetail.changeOptionalDataCollectionFlag1(false);
		existingPartDetail.changeOptionalDataCollectionFlag2(false);
		existingPartDetail.changeOptionalDataCollectionFlag3(false);
		existingPartDetail.changeOptionalDataCollectionFlag4(false);
		existingPartDetail.changeSpoolFlag(false);
		existingPartDetail.changeWorkOrderLotFlag(false);
		existingPartDetail.changeWorkOrderSerialFlag(false);

		existingPartDetail.setStdCost(null);

		existingPartDetail.changeUcfItemProgDetailVarChar1(null);
		existingPartDetail.changeUcfItemProgDetailVarChar2(null);
		existingPartDetail.changeUcfItemProgDetailVarChar3(null);
		existingPartDetail.changeUcfItemProgDetailVarChar4(null);
		existingPartDetail.changeUcfItemProgDetailVarChar5(null);
		existingPartDetail.changeUcfItemProgDetailVarChar6(null);
		existingPartDetail.changeUcfItemProgDetailVarChar7(null);
		existingPartDetail.changeUcfItemProgDetailVarChar8(null);
		existingPartDetail.changeUcfItemProgDetailVarChar9(null);
		existingPartDetail.changeUcfItemProgDetailVarChar10(null);
		existingPartDetail.changeUcfItemProgDetailVarChar11(null);
		existingPartDetail.changeUcfItemProgDetailVarChar12(null);
		existingPartDetail.changeUcfItemProgDetailVarChar13(null);
		existingPartDetail.changeUcfItemProgDetailVarChar14(null);
		existingPartDetail.changeUcfItemProgDetailVarChar15(null);

		existingPartDetail.changeUcfItemProgDetailNumber1(null);
		existingPartDetail.changeUcfItemProgDetailNumber2(null);
		existingPartDetail.changeUcfItemProgDetailNumber3(null);
		existingPartDetail.changeUcfItemProgDetailNumber4(null);
		existingPartDetail.changeUcfItemProgDetailNumber5(null);

		existingPartDetail.changeUcfItemProgDetailFlag1(null);
		existingPartDetail.changeUcfItemProgDetailFlag2(null);
		existingPartDetail.changeUcfItemProgDetailFlag3(null);
		existingPartDetail.changeUcfItemProgDetailFlag4(null);
		existingPartDetail.changeUcfItemProgDetailFlag5(null);

		existingPartDetail.changeUcfItemProgDetailDate1(null);
		existingPartDetail.changeUcfItemProgDetailDate2(null);
		existingPartDetail.changeUcfItemProgDetailDate3(null);
		existingPartDetail.changeUcfItemProgDetailDate4(null);
		existingPartDetail.changeUcfItemProgDetailDate5(null);

		existingPartDetail.changeUcfItemProgDetailVch2551(null);
		existingPartDetail.changeUcfItemProgDetailVch2552(null);
		existingPartDetail.changeUcfItemProgDetailVch2553(null);
		existingPartDetail.changeUcfItemProgDetailVch40001(null);
		existingPartDetail.changeUcfItemProgDetailVch40002(null);

	}

	/**
	 * Builds the parent item key from the first ItemID's ID and RevisionID; the message must carry
	 * at least one ItemID with both set.
	 */
	public ItemId getParentPartId(ItemLocationType itemLocationType) {
		//Get the part number
		String partNumber = itemLocationType.getItemIDArray(0).getID().getStringValue();
		//Get the Part Rev
		String partChange = itemLocationType.getItemIDArray(0).getRevisionID().getStringValue();
	
		return new ItemId(partNumber, partChange);
	}

	/**
	 * @param formatter the formatter to set
	 */
	public void setFormatter(SimpleDateFormat formatter) {
		this.formatter = formatter;
	}

	/**
	 * @param message the message to set
	 */
	public void setMessage(IMessage message) {
		this.message = message;
	}

	public void setOagiUtils(IOAGIUtils oagiUtils) {
		this.oagiUtils = oagiUtils;
	}
}
