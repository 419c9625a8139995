package com.alvotor.solumina.planning.bom.integration.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.integration.common.IOAGIUtils;
import com.alvotor.solumina.oagis.BOMHeaderUserAreaDocument;
import com.alvotor.solumina.oagis.BOMHeaderUserAreaType;
import com.alvotor.solumina.oagis.EffectivitySpecificationType;
import com.alvotor.solumina.oagis.EffectivityType;
import com.alvotor.solumina.oagis.RangeType;
import com.alvotor.solumina.oagis.UserConfigurableFieldType;
import com.alvotor.solumina.planning.bom.integration.BomMapper;
import com.alvotor.solumina.sfpl.domain.ItemDescMasterAll;
import com.alvotor.solumina.sfpl.domain.MfgBomRev;
import com.alvotor.solumina.sfpl.domain.MfgBomRevEff;
import java.math.BigInteger;
import java.util.Iterator;

import org.apache.commons.lang.StringUtils;
import org.openapplications.oagis.x9.BOMHeaderType;
import org.openapplications.oagis.x9.BOMItemDataType;
import org.openapplications.oagis.x9.BOMType;
import org.openapplications.oagis.x9.ItemIDType;
import org.openapplications.oagis.x9.NameValuePairType;
import org.openapplications.oagis.x9.SequencedCodeType;
import org.openapplications.oagis.x9.SpecificationType;
import org.openapplications.oagis.x9.TimePeriodType;

/**
 * Maps a manufacturing BOM revision and its part onto OAGIS BOM structures. Optional source values
 * that are empty or null produce no element at all.
 */
public class BomMapperImpl implements BomMapper {
	private IOAGIUtils oagiUtils;

	/**
	 * Wraps a new BOMHeaderUserArea into the header's UserArea and fills it. Planning values and
	 * effectivities are added before the user-configurable fields, and that fixes their order in
	 * the output.
	 */
	private void mapOutboundMBomHeaderUserArea(MfgBomRev mfgBomRev, BOMHeaderType bomHeaderType) {

		BOMHeaderUserAreaType bomHeaderUserArea = (BOMHeaderUserAreaType) oagiUtils
				.addObjectToAnyType(bomHeaderType.addNewUserArea(), BOMHeaderUserAreaDocument.Factory.newInstance()
						.addNewBOMHeaderUserArea());

		this.mapOutboundMBomHeaderPlanningAndEffectivity(mfgBomRev, bomHeaderUserArea);

		this.mapOutboundMBomHeaderUserAreaUcfFields(mfgBomRev, bomHeaderUserArea);
	}

	/**
	 * Each planning value is written only when its definition object is present and its value is
	 * non-empty. A null definition is skipped the same way as an empty value.
	 */
	private void mapOutboundMBomHeaderPlanningAndEffectivity(MfgBomRev mfgBomRev,
			BOMHeaderUserAreaType bomHeaderUserArea) {
		// For empty strings, Do Nothing

		if (mfgBomRev.getProgramDef() != null && !StringUtils.isEmpty(mfgBomRev.getProgramDef().getProgram())) {
			bomHeaderUserArea.addNewProgram().setStringValue(mfgBomRev.getProgramDef().getProgram());
		}

		if (mfgBomRev.getProjectDef() != null && !StringUtils.isEmpty(mfgBomRev.getProjectDef().getProject())) {
			bomHeaderUserArea.addNewProject().setStringValue(mfgBomRev.getProjectDef().getProject());
		}

		if (mfgBomRev.getPlgGroupDef() != null && !StringUtils.isEmpty(mfgBomRev.getPlgGroupDef().getPlgGroup())) {
			bomHeaderUserArea.addNewPlanningGroup().setStringValue(mfgBomRev.getPlgGroupDef().getPlgGroup());
		}
		if (mfgBomRev.getEngGroupDef() != null && !StringUtils.isEmpty(mfgBomRev.getEngGroupDef().getEngGroup())) {
			bomHeaderUserArea.addNewEngineeringGroup().setStringValue(mfgBomRev.getEngGroupDef().getEngGroup());
		}

		// One Effectivity element is added per revision effectivity, in the set's iteration order.
		// An empty set adds none.
		Iterator bomEffIter = mfgBomRev.getBomEffectivities().iterator();
		MfgBomRevEff bomEffObj;

		while (bomEffIter.hasNext()) {
			bomEffObj = (MfgBomRevEff) bomEffIter.next();
			String effectivityType = bomEffObj.getId().getUnitType();

			EffectivityType effectivity = bomHeaderUserArea.addNewEffectivity();
			EffectivitySpecificationType effectivitySpec = effectivity.addNewEffectivitySpecification();
			effectivitySpec.setEffectivityType(effectivityType);

			// A unit type of exactly "DATE" is sent as a time period. Every other unit type is
			// sent as an identifier range.
			if (SoluminaUtils.stringEquals(effectivityType, "DATE")) {
				TimePeriodType effectiveTimePeriod = effectivitySpec.addNewEffectiveTimePeriod();
				effectiveTimePeriod.xsetStartDateTime(oagiUtils.dateToDateTimeType(bomEffObj.getEffFromDate()));
				// A null through date leaves the period with no end date.
				if (bomEffObj.getEffThruDate() != null) {
					effectiveTimePeriod.xsetEndDateTime(oagiUtils.dateToDateTimeType(bomEffObj.getEffThruDate()));
				}
			} else {
				RangeType effectivityRange = effectivitySpec.addNewEffectiveRange();
				// The start comes from the effectivity's id, while the end comes from the
				// effectivity object itself.
				effectivityRange.addNewStartIdentifier().setStringValue(bomEffObj.getId().getEffFrom());

				// A null or empty through value leaves the range with no end identifier.
				if (StringUtils.isNotEmpty(bomEffObj.getEffThru())) {
					effectivityRange.addNewEndIdentifier().setStringValue(bomEffObj.getEffThru());
				}
			}
		}
	}

	/**
	 * The container element is created only when at least one of the 35 fields below is set, so an
	 * empty UserConfigurableFields element is never written. Every field mapped below must also
	 * appear in this guard, or a value set on that field alone is dropped.
	 */
	private void mapOutboundMBomHeaderUserAreaUcfFields(MfgBomRev mfgBomRev, BOMHeaderUserAreaType bomHeaderUserArea) {
		// For empty strings, Do Nothing
		if (StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch1())
				|| StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch2())
				|| StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch3())
				|| StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch4())
				|| StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch5())
				|| StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch6())
				|| StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch7())
				|| StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch8())
				|| StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch9())
				|| StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch10())
				|| StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch11())
				|| StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch12())
				|| StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch13())
				|| StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch14())
				|| StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch15())
				|| StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch2551())
				|| StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch2552())
				|| StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch2553())
				|| StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch40001())
				|| StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch40002()) || mfgBomRev.getUcfMbomRevDate1() != null
				|| mfgBomRev.getUcfMbomRevDate2() != null || mfgBomRev.getUcfMbomRevDate3() != null
				|| mfgBomRev.getUcfMbomRevDate4() != null || mfgBomRev.getUcfMbomRevDate5() != null
				|| mfgBomRev.getUcfMbomRevNum1() != null || mfgBomRev.getUcfMbomRevNum2() != null
				|| mfgBomRev.getUcfMbomRevNum3() != null || mfgBomRev.getUcfMbomRevNum4() != null
				|| mfgBomRev.getUcfMbomRevNum5() != null || mfgBomRev.getUcfMbomRevFlag1() != null
				|| mfgBomRev.getUcfMbomRevFlag2() != null || mfgBomRev.getUcfMbomRevFlag3() != null
				|| mfgBomRev.getUcfMbomRevFlag4() != null || mfgBomRev.getUcfMbomRevFlag5() != null) {

			// Within the container, values are added in this order: varchar 1 to 15, then flags,
			// texts, numbers and dates. The same string is passed as both name arguments.
			UserConfigurableFieldType userConfigurableField = bomHeaderUserArea.addNewUserConfigurableFields();

			if (StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch1())) {
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, mfgBomRev.getUcfMbomRevVch1(),
						"MBOMRevVarChar1", "MBOMRevVarChar1");
			}
			if (StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch2())) {
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, mfgBomRev.getUcfMbomRevVch2(),
						"MBOMRevVarChar2", "MBOMRevVarChar2");
			}
			if (StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch3())) {
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, mfgBomRev.getUcfMbomRevVch3(),
						"MBOMRevVarChar3", "MBOMRevVarChar3");
			}
			if (StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch4())) {
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, mfgBomRev.getUcfMbomRevVch4(),
						"MBOMRevVarChar4", "MBOMRevVarChar4");
			}
			if (StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch5())) {
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, mfgBomRev.getUcfMbomRevVch5(),
						"MBOMRevVarChar5", "MBOMRevVarChar5");
			}
			if (StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch6())) {
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, mfgBomRev.getUcfMbomRevVch6(),
						"MBOMRevVarChar6", "MBOMRevVarChar6");
			}
			if (StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch7())) {
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, mfgBomRev.getUcfMbomRevVch7(),
						"MBOMRevVarChar7", "MBOMRevVarChar7");
			}
			if (StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch8())) {
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, mfgBomRev.getUcfMbomRevVch8(),
						"MBOMRevVarChar8", "MBOMRevVarChar8");
			}
			if (StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch9())) {
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, mfgBomRev.getUcfMbomRevVch9(),
						"MBOMRevVarChar9", "MBOMRevVarChar9");
			}
			if (StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch10())) {
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, mfgBomRev.getUcfMbomRevVch10(),
						"MBOMRevVarChar10", "MBOMRevVarChar10");
			}
			if (StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch11())) {
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, mfgBomRev.getUcfMbomRevVch11(),
						"MBOMRevVarChar11", "MBOMRevVarChar11");
			}
			if (StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch12())) {
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, mfgBomRev.getUcfMbomRevVch12(),
						"MBOMRevVarChar12", "MBOMRevVarChar12");
			}
			if (StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch13())) {
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, mfgBomRev.getUcfMbomRevVch13(),
						"MBOMRevVarChar13", "MBOMRevVarChar13");
			}
			if (StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch14())) {
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, mfgBomRev.getUcfMbomRevVch14(),
						"MBOMRevVarChar14", "MBOMRevVarChar14");
			}
			if (StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch15())) {
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, mfgBomRev.getUcfMbomRevVch15(),
						"MBOMRevVarChar15", "MBOMRevVarChar15");
			}
			// Flags are converted to strings and sent as identifier types, the same as the varchar
			// fields.
			if (mfgBomRev.getUcfMbomRevFlag1() != null) {
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField,
						ConversionUtils.toString(mfgBomRev.getUcfMbomRevFlag1()), "MBOMRevFlag1", "MBOMRevFlag1");
			}
			if (mfgBomRev.getUcfMbomRevFlag2() != null) {
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField,
						ConversionUtils.toString(mfgBomRev.getUcfMbomRevFlag2()), "MBOMRevFlag2", "MBOMRevFlag2");
			}
			if (mfgBomRev.getUcfMbomRevFlag3() != null) {
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField,
						ConversionUtils.toString(mfgBomRev.getUcfMbomRevFlag3()), "MBOMRevFlag3", "MBOMRevFlag3");
			}
			if (mfgBomRev.getUcfMbomRevFlag4() != null) {
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField,
						ConversionUtils.toString(mfgBomRev.getUcfMbomRevFlag4()), "MBOMRevFlag4", "MBOMRevFlag4");
			}
			if (mfgBomRev.getUcfMbomRevFlag5() != null) {
				oagiUtils.addUserConfigurableIdentifierType(userConfigurableField,
						ConversionUtils.toString(mfgBomRev.getUcfMbomRevFlag5()), "MBOMRevFlag5", "MBOMRevFlag5");
			}
			// The 255- and 4000-length columns are sent as text types, numbered 1 to 5 in this
			// order: Vch2551, 2552 and 2553 become MBOMRevText1 to 3, and Vch40001 and 40002
			// become MBOMRevText4 and 5.
			if (StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch2551())) {
				oagiUtils.addUserConfigurableTextType(userConfigurableField, mfgBomRev.getUcfMbomRevVch2551(),
						"MBOMRevText1", "MBOMRevText1");
			}
			if (StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch2552())) {
				oagiUtils.addUserConfigurableTextType(userConfigurableField, mfgBomRev.getUcfMbomRevVch2552(),
						"MBOMRevText2", "MBOMRevText2");
			}
			if (StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch2553())) {
				oagiUtils.addUserConfigurableTextType(userConfigurableField, mfgBomRev.getUcfMbomRevVch2553(),
						"MBOMRevText3", "MBOMRevText3");
			}
			if (StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch40001())) {
				oagiUtils.addUserConfigurableTextType(userConfigurableField, mfgBomRev.getUcfMbomRevVch40001(),
						"MBOMRevText4", "MBOMRevText4");
			}
			if (StringUtils.isNotEmpty(mfgBomRev.getUcfMbomRevVch40002())) {
				oagiUtils.addUserConfigurableTextType(userConfigurableField, mfgBomRev.getUcfMbomRevVch40002(),
						"MBOMRevText5", "MBOMRevText5");
			}
			if (mfgBomRev.getUcfMbomRevNum1() != null) {
				oagiUtils.addUserConfigurableNumberType(userConfigurableField, mfgBomRev.getUcfMbomRevNum1(),
						"MBOMRevNumber1", "MBOMRevNumber1");
			}
			if (mfgBomRev.getUcfMbomRevNum2() != null) {
				oagiUtils.addUserConfigurableNumberType(userConfigurableField, mfgBomRev.getUcfMbomRevNum2(),
						"MBOMRevNumber2", "MBOMRevNumber2");
			}
			if (mfgBomRev.getUcfMbomRevNum3() != null) {
				oagiUtils.addUserConfigurableNumberType(userConfigurableField, mfgBomRev.getUcfMbomRevNum3(),
						"MBOMRevNumber3", "MBOMRevNumber3");
			}
			if (mfgBomRev.getUcfMbomRevNum4() != null) {
				oagiUtils.addUserConfigurableNumberType(userConfigurableField, mfgBomRev.getUcfMbomRevNum4(),
						"MBOMRevNumber4", "MBOMRevNumber4");
			}
			if (mfgBomRev.getUcfMbomRevNum5() != null) {
				oagiUtils.addUserConfigurableNumberType(userConfigurableField, mfgBomRev.getUcfMbomRevNum5(),
						"MBOMRevNumber5", "MBOMRevNumber5");
			}
			if (mfgBomRev.getUcfMbomRevDate1() != null) {
				oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, mfgBomRev.getUcfMbomRevDate1(),
						"MBOMRevDate1", "MBOMRevDate1");
			}
			if (mfgBomRev.getUcfMbomRevDate2() != null) {
				oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, mfgBomRev.getUcfMbomRevDate2(),
						"MBOMRevDate2", "MBOMRevDate2");
			}
			if (mfgBomRev.getUcfMbomRevDate3() != null) {
				oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, mfgBomRev.getUcfMbomRevDate3(),
						"MBOMRevDate3", "MBOMRevDate3");
			}
			if (mfgBomRev.getUcfMbomRevDate4() != null) {
				oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, mfgBomRev.getUcfMbomRevDate4(),
						"MBOMRevDate4", "MBOMRevDate4");
			}
			if (mfgBomRev.getUcfMbomRevDate5() != null) {
				oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, mfgBomRev.getUcfMbomRevDate5(),
						"MBOMRevDate5", "MBOMRevDate5");
			}

		}
	}

	/**
	 * Adds one BOMItemData for the revision's part. The part and its item detail are both
	 * dereferenced without a null check, so both must be present.
	 */
	public void mapOutboundMBomItemType(BOMType bomType, MfgBomRev mfgBomRev) {

		ItemDescMasterAll part = mfgBomRev.getItemDescMasterAll();

		BOMItemDataType bomItemData = bomType.addNewBOMItemData();
		// The ItemID element is always added, even when the item number is empty and it stays
		// without children.
		ItemIDType ItemIdType = bomItemData.addNewItemID();

		// The revision ID is written only together with a non-empty item number.
		if (StringUtils.isNotEmpty(part.getItemNumber())) {
			ItemIdType.addNewID().setStringValue(part.getItemNumber());
			ItemIdType.addNewRevisionID().setStringValue(part.getItemRevision());
		}

		// Only null is skipped here, so an empty title still produces a Description element.
		if (part.getTitle() != null) {
			bomItemData.addNewDescription().setStringValue(part.getTitle());
		}

		if (part.getItemSubtype() != null) {
			String itemSubtype = part.getItemSubtype();

			SequencedCodeType sequencedCode = bomItemData.addNewClassification().addNewCodes().addNewCode();
			sequencedCode.setStringValue(itemSubtype);
			// A single classification code is written, so its sequence is always 1.
			sequencedCode.setSequence(new BigInteger("1"));
		}

		// The Specification element is created only when it will hold at least one property. UOM
		// is always added before VisualLink.
		if (part.getItemDetail().getStockUom() != null || mfgBomRev.getVisualFileLink() != null) {
			SpecificationType specification = bomItemData.addNewSpecification();

			if (part.getItemDetail().getStockUom() != null) {
				NameValuePairType nameValueUOM = specification.addNewProperty().addNewNameValue();
				nameValueUOM.setName("UOM");
				nameValueUOM.setStringValue(part.getItemDetail().getStockUom());
			}
			if (mfgBomRev.getVisualFileLink() != null) {
				NameValuePairType nameValueVL = specification.addNewProperty().addNewNameValue();
				nameValueVL.setName("VisualLink");
				nameValueVL.setStringValue(mfgBomRev.getVisualFileLink());
			}

		}

		// Called after the item ID, description, classification and specification have been added
		// to bomItemData.
		mapOutboundMBomItemTypeSecurityGroups(part, bomItemData);
	}

}
