/*
 * Carries the input for a part execution request as a Jackson-serialized,
 * Bean-Validation-annotated bean. It extends PartExecutionModel with its own fields for quantity,
 * component serial and lot numbers, expiry date, spool number, staging location, comments and an
 * acknowledge flag. The nested Builder fills one instance through chained calls to both these
 * setters and inherited ones, then hands that instance back from build(). Length limits are
 * declared with @Size, and nothing in this file checks them; a validator has to be run on the
 * built object for them to apply.
 */
package com.alvotor.solumina.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.Size;

/**
 * Part execution response model to manage part execution related information
 * 
 */
@ApiModel(description = "Part execution response model to manage part execution related information")
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PartExecutionRequestModel extends PartExecutionModel
{

	/**
	 * Fixed stream version ID for Java serialization; changing it makes previously serialized
	 * instances of this class fail to deserialize.
	 */
	private static final long serialVersionUID = 5031405851707484927L;

	private String removeFromPart;

	/**
	 * BigDecimal keeps the quantity exact (for example 2.50 stays 2.50); when left null, NON_NULL
	 * drops it from the JSON output.
	 */
	private BigDecimal actualQuantity;

	/**
	 * Bean Validation counts String length, so 40 characters pass and 41 fail; a null value counts
	 * as valid, so the field stays optional.
	 */
	@Size(max = 40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String compSerialNumber;

	/**
	 * Shares the 40-character limit and the same message value as compSerialNumber.
	 */
	@Size(max = 40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String compLotNumber;

	/**
	 * Being a primitive, it defaults to false and can never be null, so NON_NULL never omits it
	 * and "ackFlag": false appears in JSON even when it was never set.
	 */
	@ApiModelProperty(value = "Acknowledge Flag")
	private boolean ackFlag;

	/**
	 * Stored as the mutable java.util.Date passed in; null leaves it out of JSON output.
	 */
	private Date expiryDate;

	/**
	 * Same 40-character rule as the component serial and lot numbers.
	 */
	@Size(max = 40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String spoolNo;

	/**
	 * Field, getter, setter and builder method all use this spelling, so it is also the JSON
	 * property name; renaming any one of them would change or split that property.
	 */
	@Size(max = 40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String staggingLocation;

	/**
	 * The only field here with a 255-character limit; a 256-character comment fails validation.
	 */
	@Size(max = 255, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String comments;

	public BigDecimal getActualQuantity()
	{
		return actualQuantity;
	}

	public void setActualQuantity(BigDecimal actualQuantity)
	{
		this.actualQuantity = actualQuantity;
	}

	public String getCompSerialNumber()
	{
		return compSerialNumber;
	}

	public void setCompSerialNumber(String compSerialNumber)
	{
		this.compSerialNumber = compSerialNumber;
	}

	public String getCompLotNumber()
	{
		return compLotNumber;
	}

	public void setCompLotNumber(String compLotNumber)
	{
		this.compLotNumber = compLotNumber;
	}

	public Date getExpiryDate()
	{
		return expiryDate;
	}

	/**
	 * Keeps the caller's Date reference, so later changes to that Date object show through
	 * getExpiryDate.
	 */
	public void setExpiryDate(Date expiryDate)
	{
		this.expiryDate = expiryDate;
	}

	public String getStaggingLocation()
	{
		return staggingLocation;
	}

	public void setStaggingLocation(String staggingLocation)
	{
		this.staggingLocation = staggingLocation;
	}

	public String getRemoveFromPart()
	{
		return removeFromPart;
	}

	public void setRemoveFromPart(String removeFromPart)
	{
		this.removeFromPart = removeFromPart;
	}

	/**
	 * Jackson derives the property name ackFlag from this get-prefixed accessor, matching
	 * setAckFlag.
	 */
	public boolean getAckFlag()
	{
		return ackFlag;
	}

	public void setAckFlag(boolean ackFlag)
	{
		this.ackFlag = ackFlag;
	}

	public String getSpoolNo()
	{
		return spoolNo;
	}

	public void setSpoolNo(String spoolNo)
	{
		this.spoolNo = spoolNo;
	}

	public String getComments()
	{
		return comments;
	}

	public void setComments(String comments)
	{
		this.comments = comments;
	}

	/**
	 * Each call writes one field on a single shared instance and returns the same Builder, so
	 * calls can be chained in any order; calling the same method twice keeps the last value.
	 */
	public static class Builder
	{

		/**
		 * Created once per Builder, so every build() on this Builder returns this same object, and
		 * calls made after build() still change the object already returned.
		 */
		private PartExecutionRequestModel resoponseModel = new PartExecutionRequestModel();

		/**
		 * setOrderNo is not declared in this class, so this and the other builder methods without
		 * a local setter write fields inherited from PartExecutionModel.
		 */
		public Builder orderNo(String orderNo)
		{
			resoponseModel.setOrderNo(orderNo);
			return this;
		}

		public Builder operNo(String operNo)
		{
			resoponseModel.setOperNo(operNo);
			return this;
		}

		public Builder stepNo(String stepNo)
		{
			resoponseModel.setStepNo(stepNo);
			return this;
		}

		public Builder serialNo(String serialNo)
		{
			resoponseModel.setSerialNo(serialNo);
			return this;
		}

		public Builder lotNo(String lotNo)
		{
			resoponseModel.setLotNo(lotNo);
			return this;
		}

		public Builder orderId(String orderId)
		{
			resoponseModel.setOrderId(orderId);
			return this;
		}

		/**
		 * Takes any Number subtype, for example an Integer or a BigDecimal, and passes it on as
		 * is.
		 */
		public Builder operKey(Number operKey)
		{
			resoponseModel.setOperKey(operKey);
			return this;
		}

		public Builder stepKey(Number stepKey)
		{
			resoponseModel.setStepKey(stepKey);
			return this;
		}

		public Builder lotId(String lotId)
		{
			resoponseModel.setLotId(lotId);
			return this;
		}

		public Builder serialId(String serialId)
		{
			resoponseModel.setSerialId(serialId);
			return this;
		}

		public Builder partDatColId(String partDatColId)
		{
			resoponseModel.setPartDatColId(partDatColId);
			return this;
		}

		public Builder partLineNo(Number partLineNo)
		{
			resoponseModel.setPartLineNo(partLineNo);
			return this;
		}

		public Builder asWorkedBomId(String asWorkedBomId)
		{
			resoponseModel.setAsWorkedBomId(asWorkedBomId);
			return this;
		}

		public Builder assignItemId(String assignItemId)
		{

			resoponseModel.setAssignItemId(assignItemId);
			return this;
		}

		public Builder compPartNo(String compPartNo)
		{
			resoponseModel.setCompPartNo(compPartNo);
			return this;
		}

		public Builder compPartChange(String compPartChange)
		{

			resoponseModel.setCompPartChange(compPartChange);
			return this;
		}

		public Builder altCompPartNo(String altCompPartNo)
		{

			resoponseModel.setAltCompPartNo(altCompPartNo);
			return this;
		}

		public Builder altCompPartRev(String altCompPartRev)
		{

			resoponseModel.setAltCompPartRev(altCompPartRev);
			return this;
		}

		public Builder compSerialNumber(String compSerialNumber)
		{

			resoponseModel.setCompSerialNumber(compSerialNumber);
			return this;
		}

		public Builder compLotNumber(String compLotNumber)
		{

			resoponseModel.setCompLotNumber(compLotNumber);
			return this;
		}

		public Builder partAction(String partAction)
		{

			resoponseModel.setPartAction(partAction);
			return this;
		}

		public Builder removeAction(String removeAction)
		{

			resoponseModel.setRemoveAction(removeAction);
			return this;
		}

		/**
		 * Sets an inherited field that is separate from removeFromPart below, which is declared in
		 * this class.
		 */
		public Builder removeFromPartLotNo(String removeFromPartLotNo)
		{

			resoponseModel.setRemoveFromPartLotNo(removeFromPartLotNo);
			return this;
		}

		public Builder removeFromPartSerialNo(String removeFromPartSerialNo)
		{
			resoponseModel.setRemoveFromPartSerialNo(removeFromPartSerialNo);
			return this;
		}

		/**
		 * The only "remove" builder method that sets a field declared in this class.
		 */
		public Builder removeFromPart(String removeFromPart)
		{
			resoponseModel.setRemoveFromPart(removeFromPart);
			return this;
		}

		public Builder replacementPartNo(String replacementPartNo)
		{
			resoponseModel.setReplacementPartNo(replacementPartNo);
			return this;
		}

		public Builder replacementPartChg(String replacementPartChg)
		{

			resoponseModel.setReplacementPartChg(replacementPartChg);
			return this;
		}

		public Builder uom(String uom)
		{

			resoponseModel.setUom(uom);
			return this;
		}

		/**
		 * Passes the caller's Date reference through to setExpiryDate.
		 */
		public Builder expiryDate(Date expiryDate)
		{

			resoponseModel.setExpiryDate(expiryDate);
			return this;
		}

		public Builder comments(String comments)
		{
			resoponseModel.setComments(comments);
			return this;
		}

		public Builder serialFlag(String serialFlag)
		{

			resoponseModel.setSerialFlag(serialFlag);
			return this;
		}

		public Builder expiryFlag(String expiryFlag)
		{

			resoponseModel.setExpiryFlag(expiryFlag);
			return this;
		}

		public Builder crossOrderFlag(String crossOrderFlag)
		{

			resoponseModel.setCrossOrderFlag(crossOrderFlag);
			return this;
		}

		public Builder optionalFlag(String optionalFlag)
		{

			resoponseModel.setOptionalFlag(optionalFlag);
			return this;
		}

		public Builder skipped(String skipped)
		{

			resoponseModel.setSkipped(skipped);
			return this;
		}

		public Builder controlAvailableQuantity(Number controlAvailableQuantity)
		{

			resoponseModel.setControlAvailableQuantity(controlAvailableQuantity);
			return this;
		}

		public Builder plannedItemId(String plannedItemId)
		{
			resoponseModel.setPlannedItemId(plannedItemId);
			return this;
		}

		public Builder plannedItemQuantity(Number plannedItemQuantity)
		{
			resoponseModel.setPlannedItemQuantity(plannedItemQuantity);
			return this;
		}

		/**
		 * Fills the local BigDecimal field; the inherited quantities above and rowCount and
		 * remainingQuantity below are set through inherited setters.
		 */
		public Builder actualQuantity(BigDecimal actualQuantity)
		{
			resoponseModel.setActualQuantity(actualQuantity);
			return this;
		}

		public Builder spoolFlag(String spoolFlag)
		{
			resoponseModel.setSpoolFlag(spoolFlag);
			return this;
		}

		public Builder spoolNo(String spoolNo)
		{
			resoponseModel.setSpoolNo(spoolNo);
			return this;
		}

		public Builder refDes(String refDes)
		{
			resoponseModel.setRefDes(refDes);
			return this;
		}

		public Builder staggingLocation(String staggingLocation)
		{
			resoponseModel.setStaggingLocation(staggingLocation);
			return this;
		}

		/**
		 * Only way through the builder to set true; a Builder that never calls it yields false.
		 */
		public Builder ackFlag(boolean ackFlag)
		{
			resoponseModel.setAckFlag(ackFlag);
			return this;
		}

		public Builder calledFrom(String calledFrom)
		{
			resoponseModel.setCalledFrom(calledFrom);
			return this;
		}

		public Builder returnToInventoryFlag(String returnToInventoryFlag)
		{
			resoponseModel.setReturnToInventoryFlag(returnToInventoryFlag);
			return this;
		}

		public Builder controlType(String controlType)
		{
			resoponseModel.setControlType(controlType);
			return this;
		}

		public Builder compPartTitle(String compPartTitle)
		{
			resoponseModel.setCompPartTitle(compPartTitle);
			return this;
		}

		/**
		 * Accepts only BigDecimal, unlike the Number-typed inherited setters above.
		 */
		public Builder rowCount(BigDecimal rowCount)
		{

			resoponseModel.setRowCount(rowCount);
			return this;
		}

		public Builder remainingQuantity(BigDecimal remainingQuantity)
		{
			resoponseModel.setRemainingQuantity(remainingQuantity);
			return this;
		}

		/**
		 * This ucfAsWorkedBom group runs Vch1 to Vch15, Num1 to Num5, Date1 to Date5, Flag1 to
		 * Flag5, then Vch2551 to Vch2553 and Vch40001 to Vch40002, each a one-line pass-through to
		 * an inherited setter.
		 */
		public Builder ucfAsWorkedBomVch1(String ucfAsWorkedBomVch1)
		{
			resoponseModel.setUcfAsWorkedBomVch1(ucfAsWorkedBomVch1);
			return this;
		}

		public Builder ucfAsWorkedBomVch2(String ucfAsWorkedBomVch2)
		{
			resoponseModel.setUcfAsWorkedBomVch2(ucfAsWorkedBomVch2);
			return this;
		}

		public Builder ucfAsWorkedBomVch3(String ucfAsWorkedBomVch3)
		{
			resoponseModel.setUcfAsWorkedBomVch3(ucfAsWorkedBomVch3);
			return this;
		}

		public Builder ucfAsWorkedBomVch4(String ucfAsWorkedBomVch4)
		{
			resoponseModel.setUcfAsWorkedBomVch4(ucfAsWorkedBomVch4);
			return this;
		}

		public Builder ucfAsWorkedBomVch5(String ucfAsWorkedBomVch5)
		{
			resoponseModel.setUcfAsWorkedBomVch5(ucfAsWorkedBomVch5);
			return this;
		}

		public Builder ucfAsWorkedBomVch6(String ucfAsWorkedBomVch6)
		{
			resoponseModel.setUcfAsWorkedBomVch6(ucfAsWorkedBomVch6);
			return this;
		}

		public Builder ucfAsWorkedBomVch7(String ucfAsWorkedBomVch7)
		{
			resoponseModel.setUcfAsWorkedBomVch7(ucfAsWorkedBomVch7);
			return this;
		}

		public Builder ucfAsWorkedBomVch8(String ucfAsWorkedBomVch8)
		{
			resoponseModel.setUcfAsWorkedBomVch8(ucfAsWorkedBomVch8);
			return this;
		}

		public Builder ucfAsWorkedBomVch9(String ucfAsWorkedBomVch9)
		{
			resoponseModel.setUcfAsWorkedBomVch9(ucfAsWorkedBomVch9);
			return this;
		}

		public Builder ucfAsWorkedBomVch10(String ucfAsWorkedBomVch10)
		{
			resoponseModel.setUcfAsWorkedBomVch10(ucfAsWorkedBomVch10);
			return this;
		}

		public Builder ucfAsWorkedBomVch11(String ucfAsWorkedBomVch11)
		{
			resoponseModel.setUcfAsWorkedBomVch11(ucfAsWorkedBomVch11);
			return this;
		}

		public Builder ucfAsWorkedBomVch12(String ucfAsWorkedBomVch12)
		{
			resoponseModel.setUcfAsWorkedBomVch12(ucfAsWorkedBomVch12);
			return this;
		}

		public Builder ucfAsWorkedBomVch13(String ucfAsWorkedBomVch13)
		{
			resoponseModel.setUcfAsWorkedBomVch13(ucfAsWorkedBomVch13);
			return this;
		}

		public Builder ucfAsWorkedBomVch14(String ucfAsWorkedBomVch14)
		{
			resoponseModel.setUcfAsWorkedBomVch14(ucfAsWorkedBomVch14);
			return this;
		}

		public Builder ucfAsWorkedBomVch15(String ucfAsWorkedBomVch15)
		{
			resoponseModel.setUcfAsWorkedBomVch15(ucfAsWorkedBomVch15);
			return this;
		}

		/**
		 * The Num methods take Number while the Vch and Flag methods take String, matching the
		 * types of the inherited setters.
		 */
		public Builder ucfAsWorkedBomNum1(Number ucfAsWorkedBomNum1)
		{
			resoponseModel.setUcfAsWorkedBomNum1(ucfAsWorkedBomNum1);
			return this;
		}

		public Builder ucfAsWorkedBomNum2(Number ucfAsWorkedBomNum2)
		{
			resoponseModel.setUcfAsWorkedBomNum2(ucfAsWorkedBomNum2);
			return this;
		}

		public Builder ucfAsWorkedBomNum3(Number ucfAsWorkedBomNum3)
		{
			resoponseModel.setUcfAsWorkedBomNum3(ucfAsWorkedBomNum3);
			return this;
		}

		public Builder ucfAsWorkedBomNum4(Number ucfAsWorkedBomNum4)
		{
			resoponseModel.setUcfAsWorkedBomNum4(ucfAsWorkedBomNum4);
			return this;
		}

		public Builder ucfAsWorkedBomNum5(Number ucfAsWorkedBomNum5)
		{
			resoponseModel.setUcfAsWorkedBomNum5(ucfAsWorkedBomNum5);
			return this;
		}

		/**
		 * Date values are handed over by reference, like expiryDate.
		 */
		public Builder ucfAsWorkedBomDate1(Date ucfAsWorkedBomDate1)
		{
			resoponseModel.setUcfAsWorkedBomDate1(ucfAsWorkedBomDate1);
			return this;
		}

		public Builder ucfAsWorkedBomDate2(Date ucfAsWorkedBomDate2)
		{
			resoponseModel.setUcfAsWorkedBomDate2(ucfAsWorkedBomDate2);
			return this;
		}

		public Builder ucfAsWorkedBomDate3(Date ucfAsWorkedBomDate3)
		{
			resoponseModel.setUcfAsWorkedBomDate3(ucfAsWorkedBomDate3);
			return this;
		}

		public Builder ucfAsWorkedBomDate4(Date ucfAsWorkedBomDate4)
		{
			resoponseModel.setUcfAsWorkedBomDate4(ucfAsWorkedBomDate4);
			return this;
		}

		public Builder ucfAsWorkedBomDate5(Date ucfAsWorkedBomDate5)
		{
			resoponseModel.setUcfAsWorkedBomDate5(ucfAsWorkedBomDate5);
			return this;
		}

		public Builder ucfAsWorkedBomFlag1(String ucfAsWorkedBomFlag1)
		{
			resoponseModel.setUcfAsWorkedBomFlag1(ucfAsWorkedBomFlag1);
			return this;
		}

		public Builder ucfAsWorkedBomFlag2(String ucfAsWorkedBomFlag2)
		{
			resoponseModel.setUcfAsWorkedBomFlag2(ucfAsWorkedBomFlag2);
			return this;
		}

		public Builder ucfAsWorkedBomFlag3(String ucfAsWorkedBomFlag3)
		{
			resoponseModel.setUcfAsWorkedBomFlag3(ucfAsWorkedBomFlag3);
			return this;
		}

		public Builder ucfAsWorkedBomFlag4(String ucfAsWorkedBomFlag4)
		{
			resoponseModel.setUcfAsWorkedBomFlag4(ucfAsWorkedBomFlag4);
			return this;
		}

		public Builder ucfAsWorkedBomFlag5(String ucfAsWorkedBomFlag5)
		{
			resoponseModel.setUcfAsWorkedBomFlag5(ucfAsWorkedBomFlag5);
			return this;
		}

		/**
		 * Any length rules for these fields are set on the inherited fields, not here.
		 */
		public Builder ucfAsWorkedBomVch2551(String ucfAsWorkedBomVch2551)
		{
			resoponseModel.setUcfAsWorkedBomVch2551(ucfAsWorkedBomVch2551);
			return this;
		}

		public Builder ucfAsWorkedBomVch2552(String ucfAsWorkedBomVch2552)
		{
			resoponseModel.setUcfAsWorkedBomVch2552(ucfAsWorkedBomVch2552);
			return this;
		}

		public Builder ucfAsWorkedBomVch2553(String ucfAsWorkedBomVch2553)
		{
			resoponseModel.setUcfAsWorkedBomVch2553(ucfAsWorkedBomVch2553);
			return this;
		}

		public Builder ucfAsWorkedBomVch40001(String ucfAsWorkedBomVch40001)
		{
			resoponseModel.setUcfAsWorkedBomVch40001(ucfAsWorkedBomVch40001);
			return this;
		}

		public Builder ucfAsWorkedBomVch40002(String ucfAsWorkedBomVch40002)
		{
			resoponseModel.setUcfAsWorkedBomVch40002(ucfAsWorkedBomVch40002);
			return this;
		}

		public PartExecutionRequestModel build()
		{
			return resoponseModel;
		}

	}
}
