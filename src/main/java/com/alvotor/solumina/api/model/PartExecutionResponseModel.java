/*
 * Defines the response payload for part execution data, adding nine ComponentMetadata-typed
 * properties to the inherited PartExecutionModel fields, plus a nested Builder for filling an
 * instance step by step. A caller creates a Builder, chains setter-style calls that write straight
 * into one instance held by the builder, and then calls build() to get that same instance back.
 * The builder keeps no other state and does no validation, so call order does not matter and any
 * subset of properties can be set. When serialized with Jackson, properties left null are left out
 * of the output.
 */
package com.alvotor.solumina.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

/**
 * At class level, NON_NULL tells Jackson to skip every property whose value is null when
 * serializing this type, so a builder chain that never sets comments, or passes null for it,
 * produces JSON with no comments key at all rather than "comments": null.
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@ApiModel(description = "Part execution response model to manage part execution related information")
public class PartExecutionResponseModel extends PartExecutionModel {

	/**
	 * Java serialization checks this value when reading a stream back in; changing it makes
	 * instances written under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = -8892345262535612161L;
						
	
	
	/**
	 * This class declares nine fields, all of type ComponentMetadata rather than a plain value.
	 * Each one carries metadata for one component input (remove-from part, actual quantity, serial
	 * and lot numbers, acknowledge flag, expiry date, spool number, staging location, comments),
	 * while the simple scalar fields come from the parent.
	 */
	private ComponentMetadata removeFromPart;	

	private ComponentMetadata actualQuantity;
	
	private ComponentMetadata compSerialNumber;
	
	private ComponentMetadata compLotNumber;
	
	/**
	 * Only this field has a Swagger property description, so generated API docs show a label for
	 * ackFlag and none for the other eight fields declared here.
	 */
	@ApiModelProperty(value = "Acknowledge Flag")
	private ComponentMetadata ackFlag;
	
	private ComponentMetadata expiryDate;
	
	private ComponentMetadata spoolNo;
	
	private ComponentMetadata staggingLocation;
	
	private ComponentMetadata comments;

	/**
	 * The getters and setters below store and return the reference as given, with no checks or
	 * defaults, so null is a valid state and round-trips unchanged.
	 */
	public ComponentMetadata getActualQuantity() {
		return actualQuantity;
	}

	public void setActualQuantity(ComponentMetadata actualQuantity) {
		this.actualQuantity = actualQuantity;
	}

	public ComponentMetadata getCompSerialNumber() {
		return compSerialNumber;
	}

	public void setCompSerialNumber(ComponentMetadata compSerialNumber) {
		this.compSerialNumber = compSerialNumber;
	}

	public ComponentMetadata getCompLotNumber() {
		return compLotNumber;
	}

	public void setCompLotNumber(ComponentMetadata compLotNumber) {
		this.compLotNumber = compLotNumber;
	}

	public ComponentMetadata getExpiryDate() {
		return expiryDate;
	}

	public void setExpiryDate(ComponentMetadata expiryDate) {
		this.expiryDate = expiryDate;
	}

	public ComponentMetadata getStaggingLocation() {
		return staggingLocation;
	}

	public void setStaggingLocation(ComponentMetadata staggingLocation) {
		this.staggingLocation = staggingLocation;
	}

	/**
	 * Declared first among the fields but with accessors placed here; field order in the source
	 * has no effect on the logic of this class.
	 */
	public ComponentMetadata getRemoveFromPart() {
		return removeFromPart;
	}

	public void setRemoveFromPart(ComponentMetadata removeFromPart) {
		this.removeFromPart = removeFromPart;
	}

	public ComponentMetadata getAckFlag() {
		return ackFlag;
	}

	public void setAckFlag(ComponentMetadata ackFlag) {
		this.ackFlag = ackFlag;
	}

	public ComponentMetadata getSpoolNo() {
		return spoolNo;
	}

	public void setSpoolNo(ComponentMetadata spoolNo) {
		this.spoolNo = spoolNo;
	}

	public ComponentMetadata getComments() {
		return comments;
	}

	public void setComments(ComponentMetadata comments) {
		this.comments = comments;
	}
	
	/**
	 * Static nested, so it is created with new PartExecutionResponseModel.Builder() and needs no
	 * outer instance; each method returns the same builder to allow chaining.
	 */
	public static class Builder {
		
		/**
		 * The single instance every builder method mutates; it is created once in the constructor
		 * and is never replaced, so build() hands out this exact object.
		 */
		private PartExecutionResponseModel resoponseModel; 
		
		/**
		 * The instance exists from construction, so build() right after new Builder() returns an
		 * empty model, which serializes with only its non-null inherited values.
		 */
		public Builder() {
			resoponseModel = new PartExecutionResponseModel();
		}
		/**
		 * Calls the inherited setter directly; calling orderNo twice keeps only the last value,
		 * for example orderNo("A").orderNo("B") leaves B.
		 */
		public Builder orderNo(String orderNo) {
			resoponseModel.setOrderNo(orderNo);
			return this;
		}
		
		public Builder refId(String refId) {
			resoponseModel.setRefId(refId);
			return this;
		}
		
		public Builder operNo(String operNo) {
			resoponseModel.setOperNo(operNo);
			return this;
		}
		
		public Builder stepNo(String stepNo) {
			resoponseModel.setStepNo(stepNo);
			return this;
		}
		
		public Builder serialNo(String serialNo) {
			resoponseModel.setSerialNo(serialNo);
			return this;
		}
		
		public Builder lotNo(String lotNo) {
			resoponseModel.setLotNo(lotNo);
			return this;
		}
		
		public Builder orderId(String orderId) {
			resoponseModel.setOrderId(orderId);
			return this;
		}
		
		/**
		 * Key and count style inputs take Number, so an Integer, Long or BigDecimal can be passed
		 * and is stored as the inherited setter accepts it.
		 */
		public Builder operKey(Number operKey) {
			resoponseModel.setOperKey(operKey);
			return this;
		}
		
		public Builder stepKey(Number stepKey) {
			resoponseModel.setStepKey(stepKey);
			return this;
		}
		
		public Builder lotId(String lotId) {
			resoponseModel.setLotId(lotId);
			return this;
		}
		
		public Builder serialId(String serialId) {
			resoponseModel.setSerialId(serialId);
			return this;
		}
		
		public Builder partDatColId(String partDatColId) {
			resoponseModel.setPartDatColId(partDatColId);
			return this;
		}
		
		public Builder partLineNo(Number partLineNo) {
			resoponseModel.setPartLineNo(partLineNo);
			return this;
		}

		public Builder asWorkedBomId(String asWorkedBomId) {
			resoponseModel.setAsWorkedBomId(asWorkedBomId);
			return this;
		}
		public Builder assignItemId(String assignItemId) {
			resoponseModel.setAssignItemId(assignItemId);
			return this;
		}
		public Builder compPartNo(String compPartNo) {
			resoponseModel.setCompPartNo(compPartNo);
			return this;
		}

		public Builder compPartChange(String compPartChange) {
			resoponseModel.setCompPartChange(compPartChange);
			return this;
		}
		
		public Builder altCompPartNo(String altCompPartNo) {
			resoponseModel.setAltCompPartNo(altCompPartNo);
			return this;
		}
		public Builder altCompPartRev(String altCompPartRev) {
			resoponseModel.setAltCompPartRev(altCompPartRev);
			return this;
		}
		
		/**
		 * Unlike serialNo and lotNo, which set plain strings on the parent, this writes the
		 * ComponentMetadata field declared in this class.
		 */
		public Builder compSerialNumber(ComponentMetadata compSerialNumber) {
			resoponseModel.setCompSerialNumber(compSerialNumber);
			return this;
		}
		
		public Builder compLotNumber(ComponentMetadata compLotNumber) {
			resoponseModel.setCompLotNumber(compLotNumber);
			return this;
		}

		public Builder partAction(String partAction) {
			resoponseModel.setPartAction(partAction);
			return this;
		}
		 
		public Builder removeAction(String removeAction) {
			resoponseModel.setRemoveAction(removeAction);
			return this;
		}
		public Builder removeFromPartLotNo(String removeFromPartLotNo) {
			resoponseModel.setRemoveFromPartLotNo(removeFromPartLotNo);
			return this;
		}
		
		public Builder removeFromPartSerialNo(String removeFromPartSerialNo) {
			resoponseModel.setRemoveFromPartSerialNo(removeFromPartSerialNo);
			return this;
		}
		/**
		 * Sets the ComponentMetadata field here, while the two methods above set the string-valued
		 * remove-from lot and serial numbers on the parent.
		 */
		public Builder removeFromPart(ComponentMetadata removeFromPart) {
			resoponseModel.setRemoveFromPart(removeFromPart);
			return this;
		}
		
		public Builder replacementPartNo(String replacementPartNo)  {
			resoponseModel.setReplacementPartNo(replacementPartNo);
			return this;
		}
		
		public Builder replacementPartChg(String replacementPartChg) {
			resoponseModel.setReplacementPartChg(replacementPartChg);
			return this;
		}
		
		public Builder uom(String uom) {
			resoponseModel.setUom(uom);
			return this;
		}
		
		public Builder expiryDate(ComponentMetadata expiryDate) {
			resoponseModel.setExpiryDate(expiryDate);
			return this;
		}
		
		public Builder comments(ComponentMetadata comments) {
			resoponseModel.setComments(comments);
			return this;
		}
		
		public Builder serialFlag(String serialFlag) {
			resoponseModel.setSerialFlag(serialFlag);
			return this;
		}

		public Builder expiryFlag(String expiryFlag) {
			resoponseModel.setExpiryFlag(expiryFlag);
			return this;
		}
		
		public Builder crossOrderFlag(String crossOrderFlag) {
			resoponseModel.setCrossOrderFlag(crossOrderFlag);
			return this;
		}
		
		public Builder optionalFlag(String optionalFlag) {
			resoponseModel.setOptionalFlag(optionalFlag);
			return this;
		}
		/**
		 * Takes ComponentMetadata but writes through an inherited setter, since skipped is not
		 * among the fields declared in this class.
		 */
		public Builder skipped(ComponentMetadata skipped) {
			resoponseModel.setSkipped(skipped);
			return this;
		}
		
		public Builder controlAvailableQuantity(Number controlAvailableQuantity) {
			resoponseModel.setControlAvailableQuantity(controlAvailableQuantity);
			return this;
		}
		
		public Builder plannedItemId(String plannedItemId) {
			resoponseModel.setPlannedItemId(plannedItemId);
			return this;
		}
		
		public Builder plannedItemQuantity(Number plannedItemQuantity) {
			resoponseModel.setPlannedItemQuantity(plannedItemQuantity);
			return this;
		}
				
		/**
		 * Paired with plannedItemQuantity above, which is a Number on the parent, while the actual
		 * quantity is wrapped in ComponentMetadata here.
		 */
		public Builder actualQuantity(ComponentMetadata actualQuantity) {
			resoponseModel.setActualQuantity(actualQuantity);
			return this;
		}
		
		public Builder spoolFlag(String spoolFlag) {
			resoponseModel.setSpoolFlag(spoolFlag);
			return this;
		}
		
		public Builder spoolNo(ComponentMetadata spoolNo) {
			resoponseModel.setSpoolNo(spoolNo);
			return this;
		}
		
		public Builder refDes(String refDes) {
			resoponseModel.setRefDes(refDes);
			return this;
		}
		
		public Builder staggingLocation(ComponentMetadata staggingLocation) {
			resoponseModel.setStaggingLocation(staggingLocation);
			return this;
		}
		
		public Builder ackFlag(ComponentMetadata ackFlag) {
			resoponseModel.setAckFlag(ackFlag);
			return this;
		}
		public Builder calledFrom(String calledFrom) {
			resoponseModel.setCalledFrom(calledFrom);
			return this;
		}
		
		public Builder returnToInventoryFlag(String returnToInventoryFlag) {
			resoponseModel.setReturnToInventoryFlag(returnToInventoryFlag);
			return this;
		}
		public Builder controlType(String controlType) {
			resoponseModel.setControlType(controlType);
			return this;
		}
		public Builder compPartTitle(String compPartTitle) {
			resoponseModel.setCompPartTitle(compPartTitle);
			return this;
		}
		/**
		 * rowCount and remainingQuantity accept only BigDecimal, unlike the other numeric builder
		 * inputs, which take Number.
		 */
		public Builder rowCount(BigDecimal rowCount) {
			resoponseModel.setRowCount(rowCount);
			return this;
		}
		
		public Builder remainingQuantity(BigDecimal remainingQuantity) {
			resoponseModel.setRemainingQuantity(remainingQuantity);
			return this;
		}
		
		public Builder uniqueKey(String uniqueKey) {
			resoponseModel.setUniqueKey(uniqueKey);
			return this;
		}
		
		public Builder decimalPlaces(Number decimalPlaces) {
			resoponseModel.setDecimalPlaces(decimalPlaces);
			return this;
		}
		
		/**
		 * The user-defined column setters come in typed groups: string Vch1 to Vch15, Number Num1
		 * to Num5, Date Date1 to Date5, string Flag1 to Flag5, then string Vch2551 to Vch2553 and
		 * Vch40001 to Vch40002; each one only forwards its argument to the matching inherited
		 * setter.
		 */
		public Builder ucfAsWorkedBomVch1(String ucfAsWorkedBomVch1) {			
			resoponseModel.setUcfAsWorkedBomVch1(ucfAsWorkedBomVch1);
			return this;
		}
		
		public Builder ucfAsWorkedBomVch2(String ucfAsWorkedBomVch2) {			
			resoponseModel.setUcfAsWorkedBomVch2(ucfAsWorkedBomVch2);
			return this;
		}
		
		public Builder ucfAsWorkedBomVch3(String ucfAsWorkedBomVch3) {			
			resoponseModel.setUcfAsWorkedBomVch3(ucfAsWorkedBomVch3);
			return this;
		}
		
		public Builder ucfAsWorkedBomVch4(String ucfAsWorkedBomVch4) {			
			resoponseModel.setUcfAsWorkedBomVch4(ucfAsWorkedBomVch4);
			return this;
		}
		
		public Builder ucfAsWorkedBomVch5(String ucfAsWorkedBomVch5) {			
			resoponseModel.setUcfAsWorkedBomVch5(ucfAsWorkedBomVch5);
			return this;
		}
		
		public Builder ucfAsWorkedBomVch6(String ucfAsWorkedBomVch6) {			
			resoponseModel.setUcfAsWorkedBomVch6(ucfAsWorkedBomVch6);
			return this;
		}
		public Builder ucfAsWorkedBomVch7(String ucfAsWorkedBomVch7) {			
			resoponseModel.setUcfAsWorkedBomVch7(ucfAsWorkedBomVch7);
			return this;
		}	
		
		public Builder ucfAsWorkedBomVch8(String ucfAsWorkedBomVch8) {			
			resoponseModel.setUcfAsWorkedBomVch8(ucfAsWorkedBomVch8);
			return this;
		}
		
		public Builder ucfAsWorkedBomVch9(String ucfAsWorkedBomVch9) {			
			resoponseModel.setUcfAsWorkedBomVch9(ucfAsWorkedBomVch9);
			return this;
		}
		
		public Builder ucfAsWorkedBomVch10(String ucfAsWorkedBomVch10) {			
			resoponseModel.setUcfAsWorkedBomVch10(ucfAsWorkedBomVch10);
			return this;
		}
		
		public Builder ucfAsWorkedBomVch11(String ucfAsWorkedBomVch11) {			
			resoponseModel.setUcfAsWorkedBomVch11(ucfAsWorkedBomVch11);
			return this;
		}
		
		public Builder ucfAsWorkedBomVch12(String ucfAsWorkedBomVch12) {			
			resoponseModel.setUcfAsWorkedBomVch12(ucfAsWorkedBomVch12);
			return this;
		}
		
		public Builder ucfAsWorkedBomVch13(String ucfAsWorkedBomVch13) {			
			resoponseModel.setUcfAsWorkedBomVch13(ucfAsWorkedBomVch13);
			return this;
		}
		
		public Builder ucfAsWorkedBomVch14(String ucfAsWorkedBomVch14) {			
			resoponseModel.setUcfAsWorkedBomVch14(ucfAsWorkedBomVch14);
			return this;
		}
		
		public Builder ucfAsWorkedBomVch15(String ucfAsWorkedBomVch15) {			
			resoponseModel.setUcfAsWorkedBomVch15(ucfAsWorkedBomVch15);
			return this;
		}
		
		/**
		 * Numeric user-defined columns accept any Number subtype, so the stored type depends on
		 * what the caller passes.
		 */
		public Builder ucfAsWorkedBomNum1(Number ucfAsWorkedBomNum1) {			
			resoponseModel.setUcfAsWorkedBomNum1(ucfAsWorkedBomNum1);
			return this;
		}
		
		public Builder ucfAsWorkedBomNum2(Number ucfAsWorkedBomNum2) {			
			resoponseModel.setUcfAsWorkedBomNum2(ucfAsWorkedBomNum2);
			return this;
		}
		
		public Builder ucfAsWorkedBomNum3(Number ucfAsWorkedBomNum3) {			
			resoponseModel.setUcfAsWorkedBomNum3(ucfAsWorkedBomNum3);
			return this;
		}
		
		public Builder ucfAsWorkedBomNum4(Number ucfAsWorkedBomNum4) {			
			resoponseModel.setUcfAsWorkedBomNum4(ucfAsWorkedBomNum4);
			return this;
		}
		
		public Builder ucfAsWorkedBomNum5(Number ucfAsWorkedBomNum5) {			
			resoponseModel.setUcfAsWorkedBomNum5(ucfAsWorkedBomNum5);
			return this;
		}
		
		/**
		 * The Date argument is passed to the inherited setter as is; this builder makes no copy of
		 * it here.
		 */
		public Builder ucfAsWorkedBomDate1(Date ucfAsWorkedBomDate1) {			
			resoponseModel.setUcfAsWorkedBomDate1(ucfAsWorkedBomDate1);
			return this;
		}
		
		public Builder ucfAsWorkedBomDate2(Date ucfAsWorkedBomDate2) {			
			resoponseModel.setUcfAsWorkedBomDate2(ucfAsWorkedBomDate2);
			return this;
		}
		
		public Builder ucfAsWorkedBomDate3(Date ucfAsWorkedBomDate3) {			
			resoponseModel.setUcfAsWorkedBomDate3(ucfAsWorkedBomDate3);
			return this;
		}
		
		public Builder ucfAsWorkedBomDate4(Date ucfAsWorkedBomDate4) {			
			resoponseModel.setUcfAsWorkedBomDate4(ucfAsWorkedBomDate4);
			return this;
		}
		
		public Builder ucfAsWorkedBomDate5(Date ucfAsWorkedBomDate5) {			
			resoponseModel.setUcfAsWorkedBomDate5(ucfAsWorkedBomDate5);
			return this;
		}
		
		/**
		 * Flags are plain strings here, so the builder enforces no set of allowed values.
		 */
		public Builder ucfAsWorkedBomFlag1(String ucfAsWorkedBomFlag1) {			
			resoponseModel.setUcfAsWorkedBomFlag1(ucfAsWorkedBomFlag1);
			return this;
		}

		public Builder ucfAsWorkedBomFlag2(String ucfAsWorkedBomFlag2) {			
			resoponseModel.setUcfAsWorkedBomFlag2(ucfAsWorkedBomFlag2);
			return this;
		}
		
		public Builder ucfAsWorkedBomFlag3(String ucfAsWorkedBomFlag3) {			
			resoponseModel.setUcfAsWorkedBomFlag3(ucfAsWorkedBomFlag3);
			return this;
		}

		public Builder ucfAsWorkedBomFlag4(String ucfAsWorkedBomFlag4) {			
			resoponseModel.setUcfAsWorkedBomFlag4(ucfAsWorkedBomFlag4);
			return this;
		}
		
		public Builder ucfAsWorkedBomFlag5(String ucfAsWorkedBomFlag5) {			
			resoponseModel.setUcfAsWorkedBomFlag5(ucfAsWorkedBomFlag5);
			return this;
		}
		
		/**
		 * Continues the string user-defined columns beyond Vch15 with separately named setters;
		 * they are not part of the numbered 1 to 15 sequence.
		 */
		public Builder ucfAsWorkedBomVch2551(String ucfAsWorkedBomVch2551) {
			resoponseModel.setUcfAsWorkedBomVch2551(ucfAsWorkedBomVch2551);
			return this;
		}
		
		public Builder ucfAsWorkedBomVch2552(String ucfAsWorkedBomVch2552) {
			resoponseModel.setUcfAsWorkedBomVch2552(ucfAsWorkedBomVch2552);
			return this;
		}
		
		public Builder ucfAsWorkedBomVch2553(String ucfAsWorkedBomVch2553) {
			resoponseModel.setUcfAsWorkedBomVch2553(ucfAsWorkedBomVch2553);
			return this;
		}
		
		/**
		 * The last two string user-defined setters; like the others, each one overwrites any
		 * earlier value for the same column.
		 */
		public Builder ucfAsWorkedBomVch40001(String ucfAsWorkedBomVch40001) {
			resoponseModel.setUcfAsWorkedBomVch40001(ucfAsWorkedBomVch40001);
			return this;
		}
		public Builder ucfAsWorkedBomVch40002(String ucfAsWorkedBomVch40002) {
			resoponseModel.setUcfAsWorkedBomVch40002(ucfAsWorkedBomVch40002);
			return this;
		}
		
		
		/**
		 * Returns the held instance itself rather than a copy, so calling build() twice gives the
		 * same object, and any builder call made after build() still changes the model already
		 * returned. Use a new Builder for each response model.
		 */
		public PartExecutionResponseModel build() {
			return resoponseModel;
		}		
	}	
}
