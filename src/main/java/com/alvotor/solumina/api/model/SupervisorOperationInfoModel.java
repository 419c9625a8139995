/*
 * Carries one operation's order, part, quantity, date and ucf field values as a response object. A
 * caller fills a nested Builder through chained setters, then build() hands the Builder to the
 * private constructor, which copies every Builder field into the model. After that, the values are
 * read back only through getters. Nothing here computes defaults or checks values, so unset values
 * stay null. Jackson leaves null properties out of the JSON and writes the rest in alphabetical
 * order of property name. The @Size limits apply only when a Bean Validation validator is run on a
 * built instance.
 */
package com.alvotor.solumina.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.Size;

/**
 * Information about supervisor operations.
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonPropertyOrder(alphabetic = true)
public class SupervisorOperationInfoModel extends BaseResponseModel
{
	/**
	 * Fixed stream identifier used by Java serialization if this type is Serializable through its
	 * superclass. Keeping it unchanged lets instances serialized earlier still be read after
	 * compatible changes; removing or retyping fields can still break them.
	 */
	private static final long serialVersionUID = 182478040044607524L;

	@Size(max = 40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String orderNo;

	/**
	 * Same 40-character cap as orderNo, but orderId is a separate value: nothing here ties the two
	 * together or requires both to be present.
	 */
	@Size(max = 40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String orderId;
	
	/**
	 * At most 10 characters; an 11-character operNo fails, but only when a validator runs.
	 */
	@Size(max = 10, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String operNo;
	
	/**
	 * Declared as Number, not a concrete type, so whatever subclass the caller passes (Integer,
	 * Long, BigDecimal) is stored and returned unchanged. Readers must not assume one specific
	 * subclass.
	 */
	private Number operKey;
	
	/**
	 * Up to 255 characters. The same limit applies to partTitle, while partNo allows 50 and
	 * partChg 10.
	 */
	@Size(max = 255, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String operTitle;
	
	@Size(max = 50, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String partNo;
	
	/**
	 * partChg allows 10 characters, so a value of 11 characters fails validation even though
	 * partNo could hold it.
	 */
	@Size(max = 10, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String partChg;
	
	@Size(max = 255, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String partTitle;
	
	/**
	 * Only the length, 20 characters, is limited; which status values are allowed is not checked
	 * here, so any text within that length passes.
	 */
	@Size(max = 20, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String operStatus;
	
	private String orderType;
	
	private String customerOrderNo;
	
	private String model;
	
	private String project;
	
	/**
	 * The quantity and count fields are plain Numbers with no range constraint, so negative, zero
	 * or fractional values are accepted as given.
	 */
	private Number scrapQty;
	
	private Number discrepancyCount;
	
	private Number holdCount;
	
	private Number completeQty;
	
	/**
	 * Nothing relates completeQty or scrapQty to totalQty; for example, completeQty 12 with
	 * totalQty 10 is stored and serialized as given.
	 */
	private Number totalQty;
	
	/**
	 * Dates are mutable java.util.Date objects, passed by reference through the Builder and
	 * constructor. A caller who changes a Date after passing it also changes what this model
	 * reports.
	 */
	private Date dueDate;
	
	/**
	 * crewStatus has the tightest cap in the class, 8 characters; a 9-character value fails
	 * validation.
	 */
	@Size(max = 8, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String crewStatus;
	
	/**
	 * No order is enforced among schedStartDate, actualStartDate and schedEndDate; an end date
	 * before the start date is kept as given.
	 */
	private Date schedStartDate;
	
	private Date actualStartDate;
	
	private Date schedEndDate;
	
	/**
	 * The ucfPlanOper fields are carried through unchanged: Vch and Flag fields are Strings, Num
	 * fields are BigDecimal and Date fields are Date. None has a validation constraint, so any
	 * length or content passes.
	 */
	private String ucfPlanOperVch1;
	
	private String ucfPlanOperVch2;
	
	private String ucfPlanOperVch3;
	
	private String ucfPlanOperVch4;
	
	private String ucfPlanOperVch5;
	
	/**
	 * BigDecimal keeps the exact decimal value, scale included, so a value of 1.50 is not reduced
	 * to 1.5 by this class.
	 */
	private BigDecimal ucfPlanOperNum1;
	
	private BigDecimal ucfPlanOperNum2;
	
	/**
	 * Flag fields are free Strings, not booleans; this class neither restricts them to particular
	 * values nor converts them.
	 */
	private String ucfPlanOperFlag1;
	
	private String ucfPlanOperFlag2;
	
	/**
	 * The ucfOrderOper fields follow the same type pattern as the ucfPlanOper fields and are
	 * likewise unchecked. The two groups are stored and copied independently, so setting one never
	 * fills its counterpart in the other group.
	 */
	private String ucfOrderOperVch1;
	
	private String ucfOrderOperVch2;
	
	/**
	 * Exact decimal values with no range or scale rule; when left null they are omitted from the
	 * JSON.
	 */
	private BigDecimal ucfOrderOperNum1;
	
	private BigDecimal ucfOrderOperNum2;
	
	private String ucfOrderOperFlag1;
	
	private Date ucfOrderOperDate1;
	
	/**
	 * Declaration order has no effect on the JSON, because properties are sorted by name as plain
	 * strings, which is not numeric order. The result is ucfPlanOperVch1, then ucfPlanOperVch10
	 * through ucfPlanOperVch15, then ucfPlanOperVch2, ucfPlanOperVch2551 to ucfPlanOperVch2553,
	 * ucfPlanOperVch3, ucfPlanOperVch4, ucfPlanOperVch40001, and so on.
	 */
	private String ucfPlanOperVch6;
	
	private String ucfPlanOperVch7;
	
	private String ucfPlanOperVch8;
	
	private String ucfPlanOperVch9;
	
	private String ucfPlanOperVch10;
	
	private String ucfPlanOperVch11;
	
	private String ucfPlanOperVch12;
	
	private String ucfPlanOperVch13;
	
	private String ucfPlanOperVch14;
	
	private String ucfPlanOperVch15;
	
	private BigDecimal ucfPlanOperNum3;
	
	private BigDecimal ucfPlanOperNum4;
	
	private BigDecimal ucfPlanOperNum5;
	
	private Date ucfPlanOperDate1;
	
	private Date ucfPlanOperDate2;
	
	private Date ucfPlanOperDate3;
	
	private Date ucfPlanOperDate4;
	
	private Date ucfPlanOperDate5;
	
	private String ucfPlanOperFlag3;
	
	private String ucfPlanOperFlag4;
	
	private String ucfPlanOperFlag5;
	
	/**
	 * The numbered suffixes on these Vch fields exist only in the property names; no length limit
	 * or other rule in this class is attached to them.
	 */
	private String ucfPlanOperVch2551;
	
	private String ucfPlanOperVch2552;
	
	private String ucfPlanOperVch2553;
	
	private String ucfPlanOperVch40001;
	
	private String ucfPlanOperVch40002;
	
	private String ucfOrderOperVch3;
	
	private String ucfOrderOperVch4;
	
	private String ucfOrderOperVch5;
	
	private String ucfOrderOperVch6;
	
	private String ucfOrderOperVch7;
	
	private String ucfOrderOperVch8;
	
	private String ucfOrderOperVch9;
	
	private String ucfOrderOperVch10;
	
	private String ucfOrderOperVch11;
	
	private String ucfOrderOperVch12;
	
	private String ucfOrderOperVch13;
	
	private String ucfOrderOperVch14;
	
	private String ucfOrderOperVch15;
	
	/**
	 * Exact BigDecimal values with no range or scale rule; null ones are left out of the JSON.
	 */
	private BigDecimal ucfOrderOperNum3;
	
	private BigDecimal ucfOrderOperNum4;
	
	private BigDecimal ucfOrderOperNum5;
	
	/**
	 * ucfOrderOperDate1 is declared earlier with the first group. All five order dates are stored
	 * by reference, like the other Date fields.
	 */
	private Date ucfOrderOperDate2;
	
	private Date ucfOrderOperDate3;
	
	private Date ucfOrderOperDate4;
	
	private Date ucfOrderOperDate5;
	
	private String ucfOrderOperFlag2;
	
	private String ucfOrderOperFlag3;
	
	private String ucfOrderOperFlag4;
	
	private String ucfOrderOperFlag5;
	
	private String ucfOrderOperVch2551;
	
	private String ucfOrderOperVch2552;
	
	private String ucfOrderOperVch2553;
	
	/**
	 * Last field of the model. A field added after it must also be added to the Builder, given a
	 * setter, copied in the constructor and given a getter; otherwise it stays null and never
	 * appears in the JSON.
	 */
	private String ucfOrderOperVch40001;
	
	private String ucfOrderOperVch40002;
	
	/**
	 * Mutable, fluent collector of values for one model. Each setter stores its argument and
	 * returns the same Builder, so calls can be chained. Calling a setter twice keeps the last
	 * value, and fields never set stay null. The Builder does no locking, so setters called on one
	 * instance from several threads are not coordinated.
	 */
	public static class Builder
	{
		/**
		 * Mirrors the model's fields one for one, with the same names and types. The constructor
		 * reads these fields by name, so a field renamed here must be renamed in the model and the
		 * constructor too.
		 */
		private String orderNo;
		private String orderId;
		private String operNo;
		private Number operKey;
		private String operTitle;
		private String partNo;
		private String partChg;
		private String partTitle;
		private String operStatus;
		private String orderType;
		private String customerOrderNo;
		private String model;
		private String project;
		private Number scrapQty;
		private Number discrepancyCount;
		private Number holdCount;
		private Number completeQty;
		private Number totalQty;
		private Date dueDate;
		private String crewStatus;
		private Date schedStartDate;
		private Date actualStartDate;
		private Date schedEndDate;
		private String ucfPlanOperVch1;
		private String ucfPlanOperVch2;
		private String ucfPlanOperVch3;
		private String ucfPlanOperVch4;
		private String ucfPlanOperVch5;
		private BigDecimal ucfPlanOperNum1;
		private BigDecimal ucfPlanOperNum2;
		private String ucfPlanOperFlag1;
		private String ucfPlanOperFlag2;
		private String ucfOrderOperVch1;
		private String ucfOrderOperVch2;
		private BigDecimal ucfOrderOperNum1;
		private BigDecimal ucfOrderOperNum2;
		private String ucfOrderOperFlag1;
		private Date ucfOrderOperDate1;
		private String ucfPlanOperVch6;
		private String ucfPlanOperVch7;
		private String ucfPlanOperVch8;
		private String ucfPlanOperVch9;
		private String ucfPlanOperVch10;
		private String ucfPlanOperVch11;
		private String ucfPlanOperVch12;
		private String ucfPlanOperVch13;
		private String ucfPlanOperVch14;
		private String ucfPlanOperVch15;
		private BigDecimal ucfPlanOperNum3;
		private BigDecimal ucfPlanOperNum4;
		private BigDecimal ucfPlanOperNum5;
		private Date ucfPlanOperDate1;
		private Date ucfPlanOperDate2;
		private Date ucfPlanOperDate3;
		private Date ucfPlanOperDate4;
		private Date ucfPlanOperDate5;
		private String ucfPlanOperFlag3;
		private String ucfPlanOperFlag4;
		private String ucfPlanOperFlag5;
		private String ucfPlanOperVch2551;
		private String ucfPlanOperVch2552;
		private String ucfPlanOperVch2553;
		private String ucfPlanOperVch40001;
		private String ucfPlanOperVch40002;
		private String ucfOrderOperVch3;
		private String ucfOrderOperVch4;
		private String ucfOrderOperVch5;
		private String ucfOrderOperVch6;
		private String ucfOrderOperVch7;
		private String ucfOrderOperVch8;
		private String ucfOrderOperVch9;
		private String ucfOrderOperVch10;
		private String ucfOrderOperVch11;
		private String ucfOrderOperVch12;
		private String ucfOrderOperVch13;
		private String ucfOrderOperVch14;
		private String ucfOrderOperVch15;
		private BigDecimal ucfOrderOperNum3;
		private BigDecimal ucfOrderOperNum4;
		private BigDecimal ucfOrderOperNum5;
		private Date ucfOrderOperDate2;
		private Date ucfOrderOperDate3;
		private Date ucfOrderOperDate4;
		private Date ucfOrderOperDate5;
		private String ucfOrderOperFlag2;
		private String ucfOrderOperFlag3;
		private String ucfOrderOperFlag4;
		private String ucfOrderOperFlag5;
		private String ucfOrderOperVch2551;
		private String ucfOrderOperVch2552;
		private String ucfOrderOperVch2553;
		private String ucfOrderOperVch40001;
		private String ucfOrderOperVch40002;

		public Builder setOrderNo(String orderNo)
		{
			this.orderNo = orderNo;
			return this;
		}
		
		public Builder setOrderId(String orderId)
		{
			this.orderId = orderId;
			return this;
		}

		public Builder setOperNo(String operNo)
		{
			this.operNo = operNo;
			return this;
		}

		/**
		 * Accepts any Number subclass and hands the same object on to the model.
		 */
		public Builder setOperKey(Number operKey)
		{
			this.operKey = operKey;
			return this;
		}

		public Builder setOperTitle(String operTitle)
		{
			this.operTitle = operTitle;
			return this;
		}

		public Builder setPartNo(String partNo)
		{
			this.partNo = partNo;
			return this;
		}

		public Builder setPartChg(String partChg)
		{
			this.partChg = partChg;
			return this;
		}

		public Builder setPartTitle(String partTitle)
		{
			this.partTitle = partTitle;
			return this;
		}

		public Builder setOperStatus(String operStatus)
		{
			this.operStatus = operStatus;
			return this;
		}

		public Builder setOrderType(String orderType)
		{
			this.orderType = orderType;
			return this;
		}

		public Builder setCustomerOrderNo(String customerOrderNo)
		{
			this.customerOrderNo = customerOrderNo;
			return this;
		}

		public Builder setModel(String model)
		{
			this.model = model;
			return this;
		}

		public Builder setProject(String project)
		{
			this.project = project;
			return this;
		}

		/**
		 * Quantity and count setters accept any Number, including negative values, and check
		 * nothing against each other.
		 */
		public Builder setScrapQty(Number scrapQty)
		{
			this.scrapQty = scrapQty;
			return this;
		}

		public Builder setDiscrepancyCount(Number discrepancyCount)
		{
			this.discrepancyCount = discrepancyCount;
			return this;
		}

		public Builder setHoldCount(Number holdCount)
		{
			this.holdCount = holdCount;
			return this;
		}

		public Builder setCompleteQty(Number completeQty)
		{
			this.completeQty = completeQty;
			return this;
		}

		public Builder setTotalQty(Number totalQty)
		{
			this.totalQty = totalQty;
			return this;
		}

		/**
		 * Stores the Date reference, not a copy. Mutating that Date before build() changes the
		 * value the model receives, and mutating it afterwards changes the model too, since both
		 * hold the same object.
		 */
		public Builder setDueDate(Date dueDate)
		{
			this.dueDate = dueDate;
			return this;
		}

		public Builder setCrewStatus(String crewStatus)
		{
			this.crewStatus = crewStatus;
			return this;
		}

		public Builder setSchedStartDate(Date schedStartDate)
		{
			this.schedStartDate = schedStartDate;
			return this;
		}

		public Builder setActualStartDate(Date actualStartDate)
		{
			this.actualStartDate = actualStartDate;
			return this;
		}

		public Builder setSchedEndDate(Date schedEndDate)
		{
			this.schedEndDate = schedEndDate;
			return this;
		}

		/**
		 * The ucf setters only store their argument, with no validation, and follow the order of
		 * the field declarations.
		 */
		public Builder setUcfPlanOperVch1(String ucfPlanOperVch1)
		{
			this.ucfPlanOperVch1 = ucfPlanOperVch1;
			return this;
		}

		public Builder setUcfPlanOperVch2(String ucfPlanOperVch2)
		{
			this.ucfPlanOperVch2 = ucfPlanOperVch2;
			return this;
		}

		public Builder setUcfPlanOperVch3(String ucfPlanOperVch3)
		{
			this.ucfPlanOperVch3 = ucfPlanOperVch3;
			return this;
		}

		public Builder setUcfPlanOperVch4(String ucfPlanOperVch4)
		{
			this.ucfPlanOperVch4 = ucfPlanOperVch4;
			return this;
		}

		public Builder setUcfPlanOperVch5(String ucfPlanOperVch5)
		{
			this.ucfPlanOperVch5 = ucfPlanOperVch5;
			return this;
		}

		/**
		 * Stores the BigDecimal as given; because BigDecimal is immutable, the stored value cannot
		 * change afterwards.
		 */
		public Builder setUcfPlanOperNum1(BigDecimal ucfPlanOperNum1)
		{
			this.ucfPlanOperNum1 = ucfPlanOperNum1;
			return this;
		}

		public Builder setUcfPlanOperNum2(BigDecimal ucfPlanOperNum2)
		{
			this.ucfPlanOperNum2 = ucfPlanOperNum2;
			return this;
		}

		public Builder setUcfPlanOperFlag1(String ucfPlanOperFlag1)
		{
			this.ucfPlanOperFlag1 = ucfPlanOperFlag1;
			return this;
		}

		public Builder setUcfPlanOperFlag2(String ucfPlanOperFlag2)
		{
			this.ucfPlanOperFlag2 = ucfPlanOperFlag2;
			return this;
		}

		public Builder setUcfOrderOperVch1(String ucfOrderOperVch1)
		{
			this.ucfOrderOperVch1 = ucfOrderOperVch1;
			return this;
		}

		public Builder setUcfOrderOperVch2(String ucfOrderOperVch2)
		{
			this.ucfOrderOperVch2 = ucfOrderOperVch2;
			return this;
		}

		public Builder setUcfOrderOperNum1(BigDecimal ucfOrderOperNum1)
		{
			this.ucfOrderOperNum1 = ucfOrderOperNum1;
			return this;
		}

		public Builder setUcfOrderOperNum2(BigDecimal ucfOrderOperNum2)
		{
			this.ucfOrderOperNum2 = ucfOrderOperNum2;
			return this;
		}

		public Builder setUcfOrderOperFlag1(String ucfOrderOperFlag1)
		{
			this.ucfOrderOperFlag1 = ucfOrderOperFlag1;
			return this;
		}

		public Builder setUcfOrderOperDate1(Date ucfOrderOperDate1)
		{
			this.ucfOrderOperDate1 = ucfOrderOperDate1;
			return this;
		}

		/**
		 * Setters for the second run of ucfPlanOper Strings; values are stored without length
		 * checks.
		 */
		public Builder setUcfPlanOperVch6(String ucfPlanOperVch6)
		{
			this.ucfPlanOperVch6 = ucfPlanOperVch6;
			return this;
		}

		public Builder setUcfPlanOperVch7(String ucfPlanOperVch7)
		{
			this.ucfPlanOperVch7 = ucfPlanOperVch7;
			return this;
		}

		public Builder setUcfPlanOperVch8(String ucfPlanOperVch8)
		{
			this.ucfPlanOperVch8 = ucfPlanOperVch8;
			return this;
		}

		public Builder setUcfPlanOperVch9(String ucfPlanOperVch9)
		{
			this.ucfPlanOperVch9 = ucfPlanOperVch9;
			return this;
		}

		public Builder setUcfPlanOperVch10(String ucfPlanOperVch10)
		{
			this.ucfPlanOperVch10 = ucfPlanOperVch10;
			return this;
		}

		public Builder setUcfPlanOperVch11(String ucfPlanOperVch11)
		{
			this.ucfPlanOperVch11 = ucfPlanOperVch11;
			return this;
		}

		public Builder setUcfPlanOperVch12(String ucfPlanOperVch12)
		{
			this.ucfPlanOperVch12 = ucfPlanOperVch12;
			return this;
		}

		public Builder setUcfPlanOperVch13(String ucfPlanOperVch13)
		{
			this.ucfPlanOperVch13 = ucfPlanOperVch13;
			return this;
		}

		public Builder setUcfPlanOperVch14(String ucfPlanOperVch14)
		{
			this.ucfPlanOperVch14 = ucfPlanOperVch14;
			return this;
		}

		public Builder setUcfPlanOperVch15(String ucfPlanOperVch15)
		{
			this.ucfPlanOperVch15 = ucfPlanOperVch15;
			return this;
		}

		public Builder setUcfPlanOperNum3(BigDecimal ucfPlanOperNum3)
		{
			this.ucfPlanOperNum3 = ucfPlanOperNum3;
			return this;
		}

		public Builder setUcfPlanOperNum4(BigDecimal ucfPlanOperNum4)
		{
			this.ucfPlanOperNum4 = ucfPlanOperNum4;
			return this;
		}

		public Builder setUcfPlanOperNum5(BigDecimal ucfPlanOperNum5)
		{
			this.ucfPlanOperNum5 = ucfPlanOperNum5;
			return this;
		}

		public Builder setUcfPlanOperDate1(Date ucfPlanOperDate1)
		{
			this.ucfPlanOperDate1 = ucfPlanOperDate1;
			return this;
		}

		public Builder setUcfPlanOperDate2(Date ucfPlanOperDate2)
		{
			this.ucfPlanOperDate2 = ucfPlanOperDate2;
			return this;
		}

		public Builder setUcfPlanOperDate3(Date ucfPlanOperDate3)
		{
			this.ucfPlanOperDate3 = ucfPlanOperDate3;
			return this;
		}

		public Builder setUcfPlanOperDate4(Date ucfPlanOperDate4)
		{
			this.ucfPlanOperDate4 = ucfPlanOperDate4;
			return this;
		}

		public Builder setUcfPlanOperDate5(Date ucfPlanOperDate5)
		{
			this.ucfPlanOperDate5 = ucfPlanOperDate5;
			return this;
		}

		public Builder setUcfPlanOperFlag3(String ucfPlanOperFlag3)
		{
			this.ucfPlanOperFlag3 = ucfPlanOperFlag3;
			return this;
		}

		public Builder setUcfPlanOperFlag4(String ucfPlanOperFlag4)
		{
			this.ucfPlanOperFlag4 = ucfPlanOperFlag4;
			return this;
		}

		public Builder setUcfPlanOperFlag5(String ucfPlanOperFlag5)
		{
			this.ucfPlanOperFlag5 = ucfPlanOperFlag5;
			return this;
		}

		/**
		 * Like the other Vch setters, this only assigns the value; the number in the name adds no
		 * rule.
		 */
		public Builder setUcfPlanOperVch2551(String ucfPlanOperVch2551)
		{
			this.ucfPlanOperVch2551 = ucfPlanOperVch2551;
			return this;
		}

		public Builder setUcfPlanOperVch2552(String ucfPlanOperVch2552)
		{
			this.ucfPlanOperVch2552 = ucfPlanOperVch2552;
			return this;
		}

		public Builder setUcfPlanOperVch2553(String ucfPlanOperVch2553)
		{
			this.ucfPlanOperVch2553 = ucfPlanOperVch2553;
			return this;
		}

		public Builder setUcfPlanOperVch40001(String ucfPlanOperVch40001)
		{
			this.ucfPlanOperVch40001 = ucfPlanOperVch40001;
			return this;
		}

		public Builder setUcfPlanOperVch40002(String ucfPlanOperVch40002)
		{
			this.ucfPlanOperVch40002 = ucfPlanOperVch40002;
			return this;
		}

		/**
		 * Setters for the second run of ucfOrderOper Strings, each independent of the matching
		 * ucfPlanOper setter.
		 */
		public Builder setUcfOrderOperVch3(String ucfOrderOperVch3)
		{
			this.ucfOrderOperVch3 = ucfOrderOperVch3;
			return this;
		}

		public Builder setUcfOrderOperVch4(String ucfOrderOperVch4)
		{
			this.ucfOrderOperVch4 = ucfOrderOperVch4;
			return this;
		}

		public Builder setUcfOrderOperVch5(String ucfOrderOperVch5)
		{
			this.ucfOrderOperVch5 = ucfOrderOperVch5;
			return this;
		}

		public Builder setUcfOrderOperVch6(String ucfOrderOperVch6)
		{
			this.ucfOrderOperVch6 = ucfOrderOperVch6;
			return this;
		}

		public Builder setUcfOrderOperVch7(String ucfOrderOperVch7)
		{
			this.ucfOrderOperVch7 = ucfOrderOperVch7;
			return this;
		}

		public Builder setUcfOrderOperVch8(String ucfOrderOperVch8)
		{
			this.ucfOrderOperVch8 = ucfOrderOperVch8;
			return this;
		}

		public Builder setUcfOrderOperVch9(String ucfOrderOperVch9)
		{
			this.ucfOrderOperVch9 = ucfOrderOperVch9;
			return this;
		}

		public Builder setUcfOrderOperVch10(String ucfOrderOperVch10)
		{
			this.ucfOrderOperVch10 = ucfOrderOperVch10;
			return this;
		}

		public Builder setUcfOrderOperVch11(String ucfOrderOperVch11)
		{
			this.ucfOrderOperVch11 = ucfOrderOperVch11;
			return this;
		}

		public Builder setUcfOrderOperVch12(String ucfOrderOperVch12)
		{
			this.ucfOrderOperVch12 = ucfOrderOperVch12;
			return this;
		}

		public Builder setUcfOrderOperVch13(String ucfOrderOperVch13)
		{
			this.ucfOrderOperVch13 = ucfOrderOperVch13;
			return this;
		}

		public Builder setUcfOrderOperVch14(String ucfOrderOperVch14)
		{
			this.ucfOrderOperVch14 = ucfOrderOperVch14;
			return this;
		}

		public Builder setUcfOrderOperVch15(String ucfOrderOperVch15)
		{
			this.ucfOrderOperVch15 = ucfOrderOperVch15;
			return this;
		}

		public Builder setUcfOrderOperNum3(BigDecimal ucfOrderOperNum3)
		{
			this.ucfOrderOperNum3 = ucfOrderOperNum3;
			return this;
		}

		public Builder setUcfOrderOperNum4(BigDecimal ucfOrderOperNum4)
		{
			this.ucfOrderOperNum4 = ucfOrderOperNum4;
			return this;
		}

		public Builder setUcfOrderOperNum5(BigDecimal ucfOrderOperNum5)
		{
			this.ucfOrderOperNum5 = ucfOrderOperNum5;
			return this;
		}

		/**
		 * These Date setters also store the reference exactly as passed.
		 */
		public Builder setUcfOrderOperDate2(Date ucfOrderOperDate2)
		{
			this.ucfOrderOperDate2 = ucfOrderOperDate2;
			return this;
		}

		public Builder setUcfOrderOperDate3(Date ucfOrderOperDate3)
		{
			this.ucfOrderOperDate3 = ucfOrderOperDate3;
			return this;
		}

		public Builder setUcfOrderOperDate4(Date ucfOrderOperDate4)
		{
			this.ucfOrderOperDate4 = ucfOrderOperDate4;
			return this;
		}

		public Builder setUcfOrderOperDate5(Date ucfOrderOperDate5)
		{
			this.ucfOrderOperDate5 = ucfOrderOperDate5;
			return this;
		}

		public Builder setUcfOrderOperFlag2(String ucfOrderOperFlag2)
		{
			this.ucfOrderOperFlag2 = ucfOrderOperFlag2;
			return this;
		}

		public Builder setUcfOrderOperFlag3(String ucfOrderOperFlag3)
		{
			this.ucfOrderOperFlag3 = ucfOrderOperFlag3;
			return this;
		}

		public Builder setUcfOrderOperFlag4(String ucfOrderOperFlag4)
		{
			this.ucfOrderOperFlag4 = ucfOrderOperFlag4;
			return this;
		}

		public Builder setUcfOrderOperFlag5(String ucfOrderOperFlag5)
		{
			this.ucfOrderOperFlag5 = ucfOrderOperFlag5;
			return this;
		}

		public Builder setUcfOrderOperVch2551(String ucfOrderOperVch2551)
		{
			this.ucfOrderOperVch2551 = ucfOrderOperVch2551;
			return this;
		}

		public Builder setUcfOrderOperVch2552(String ucfOrderOperVch2552)
		{
			this.ucfOrderOperVch2552 = ucfOrderOperVch2552;
			return this;
		}

		public Builder setUcfOrderOperVch2553(String ucfOrderOperVch2553)
		{
			this.ucfOrderOperVch2553 = ucfOrderOperVch2553;
			return this;
		}

		public Builder setUcfOrderOperVch40001(String ucfOrderOperVch40001)
		{
			this.ucfOrderOperVch40001 = ucfOrderOperVch40001;
			return this;
		}

		/**
		 * Last setter; its value is copied by the constructor's final assignment.
		 */
		public Builder setUcfOrderOperVch40002(String ucfOrderOperVch40002)
		{
			this.ucfOrderOperVch40002 = ucfOrderOperVch40002;
			return this;
		}

		/**
		 * Creates a new model from the Builder's current values on each call, so one Builder can
		 * produce several models. Setters called afterwards affect only later builds, except that
		 * Date objects already passed are shared with earlier models.
		 */
		public SupervisorOperationInfoModel build()
		{
			return new SupervisorOperationInfoModel(this);
		}
		
	}
	
	/**
	 * Private, so instances can be created only from within this class, which means through
	 * Builder.build(). It copies each Builder field into the matching model field by plain
	 * assignment, without defaults or validation.
	 */
	private SupervisorOperationInfoModel(Builder builder)
	{
		// Runs the superclass's no-argument constructor before any field is assigned.
		super();
		// Copies field by field in declaration order. The order does not matter for correctness,
		// since each assignment is independent, but every Builder field needs a line here or its
		// value is silently dropped.
		this.orderNo = builder.orderNo;
		this.orderId = builder.orderId;
		this.operNo = builder.operNo;
		this.operKey = builder.operKey;
		this.operTitle = builder.operTitle;
		this.partNo = builder.partNo;
		this.partChg = builder.partChg;
		this.partTitle = builder.partTitle;
		this.operStatus = builder.operStatus;
		this.orderType = builder.orderType;
		this.customerOrderNo = builder.customerOrderNo;
		this.model = builder.model;
		this.project = builder.project;
		this.scrapQty = builder.scrapQty;
		this.discrepancyCount = builder.discrepancyCount;
		this.holdCount = builder.holdCount;
		this.completeQty = builder.completeQty;
		this.totalQty = builder.totalQty;
		this.dueDate = builder.dueDate;
		this.crewStatus = builder.crewStatus;
		this.schedStartDate = builder.schedStartDate;
		this.actualStartDate = builder.actualStartDate;
		this.schedEndDate = builder.schedEndDate;
		// Every ucf value is copied the same way, with no conversion between the plan and order
		// groups.
		this.ucfPlanOperVch1 = builder.ucfPlanOperVch1;
		this.ucfPlanOperVch2 = builder.ucfPlanOperVch2;
		this.ucfPlanOperVch3 = builder.ucfPlanOperVch3;
		this.ucfPlanOperVch4 = builder.ucfPlanOperVch4;
		this.ucfPlanOperVch5 = builder.ucfPlanOperVch5;
		this.ucfPlanOperNum1 = builder.ucfPlanOperNum1;
		this.ucfPlanOperNum2 = builder.ucfPlanOperNum2;
		this.ucfPlanOperFlag1 = builder.ucfPlanOperFlag1;
		this.ucfPlanOperFlag2 = builder.ucfPlanOperFlag2;
		this.ucfOrderOperVch1 = builder.ucfOrderOperVch1;
		this.ucfOrderOperVch2 = builder.ucfOrderOperVch2;
		this.ucfOrderOperNum1 = builder.ucfOrderOperNum1;
		this.ucfOrderOperNum2 = builder.ucfOrderOperNum2;
		this.ucfOrderOperFlag1 = builder.ucfOrderOperFlag1;
		this.ucfOrderOperDate1 = builder.ucfOrderOperDate1;
		this.ucfPlanOperVch6 = builder.ucfPlanOperVch6;
		this.ucfPlanOperVch7 = builder.ucfPlanOperVch7;
		this.ucfPlanOperVch8 = builder.ucfPlanOperVch8;
		this.ucfPlanOperVch9 = builder.ucfPlanOperVch9;
		this.ucfPlanOperVch10 = builder.ucfPlanOperVch10;
		this.ucfPlanOperVch11 = builder.ucfPlanOperVch11;
		this.ucfPlanOperVch12 = builder.ucfPlanOperVch12;
		this.ucfPlanOperVch13 = builder.ucfPlanOperVch13;
		this.ucfPlanOperVch14 = builder.ucfPlanOperVch14;
		this.ucfPlanOperVch15 = builder.ucfPlanOperVch15;
		this.ucfPlanOperNum3 = builder.ucfPlanOperNum3;
		this.ucfPlanOperNum4 = builder.ucfPlanOperNum4;
		this.ucfPlanOperNum5 = builder.ucfPlanOperNum5;
		this.ucfPlanOperDate1 = builder.ucfPlanOperDate1;
		this.ucfPlanOperDate2 = builder.ucfPlanOperDate2;
		this.ucfPlanOperDate3 = builder.ucfPlanOperDate3;
		this.ucfPlanOperDate4 = builder.ucfPlanOperDate4;
		this.ucfPlanOperDate5 = builder.ucfPlanOperDate5;
		this.ucfPlanOperFlag3 = builder.ucfPlanOperFlag3;
		this.ucfPlanOperFlag4 = builder.ucfPlanOperFlag4;
		this.ucfPlanOperFlag5 = builder.ucfPlanOperFlag5;
		this.ucfPlanOperVch2551 = builder.ucfPlanOperVch2551;
		this.ucfPlanOperVch2552 = builder.ucfPlanOperVch2552;
		this.ucfPlanOperVch2553 = builder.ucfPlanOperVch2553;
		this.ucfPlanOperVch40001 = builder.ucfPlanOperVch40001;
		this.ucfPlanOperVch40002 = builder.ucfPlanOperVch40002;
		this.ucfOrderOperVch3 = builder.ucfOrderOperVch3;
		this.ucfOrderOperVch4 = builder.ucfOrderOperVch4;
		this.ucfOrderOperVch5 = builder.ucfOrderOperVch5;
		this.ucfOrderOperVch6 = builder.ucfOrderOperVch6;
		this.ucfOrderOperVch7 = builder.ucfOrderOperVch7;
		this.ucfOrderOperVch8 = builder.ucfOrderOperVch8;
		this.ucfOrderOperVch9 = builder.ucfOrderOperVch9;
		this.ucfOrderOperVch10 = builder.ucfOrderOperVch10;
		this.ucfOrderOperVch11 = builder.ucfOrderOperVch11;
		this.ucfOrderOperVch12 = builder.ucfOrderOperVch12;
		this.ucfOrderOperVch13 = builder.ucfOrderOperVch13;
		this.ucfOrderOperVch14 = builder.ucfOrderOperVch14;
		this.ucfOrderOperVch15 = builder.ucfOrderOperVch15;
		this.ucfOrderOperNum3 = builder.ucfOrderOperNum3;
		this.ucfOrderOperNum4 = builder.ucfOrderOperNum4;
		this.ucfOrderOperNum5 = builder.ucfOrderOperNum5;
		this.ucfOrderOperDate2 = builder.ucfOrderOperDate2;
		this.ucfOrderOperDate3 = builder.ucfOrderOperDate3;
		this.ucfOrderOperDate4 = builder.ucfOrderOperDate4;
		this.ucfOrderOperDate5 = builder.ucfOrderOperDate5;
		this.ucfOrderOperFlag2 = builder.ucfOrderOperFlag2;
		this.ucfOrderOperFlag3 = builder.ucfOrderOperFlag3;
		this.ucfOrderOperFlag4 = builder.ucfOrderOperFlag4;
		this.ucfOrderOperFlag5 = builder.ucfOrderOperFlag5;
		this.ucfOrderOperVch2551 = builder.ucfOrderOperVch2551;
		this.ucfOrderOperVch2552 = builder.ucfOrderOperVch2552;
		this.ucfOrderOperVch2553 = builder.ucfOrderOperVch2553;
		this.ucfOrderOperVch40001 = builder.ucfOrderOperVch40001;
		this.ucfOrderOperVch40002 = builder.ucfOrderOperVch40002;
	}

	/**
	 * The model has only getters, so after build() its values cannot be changed through its own
	 * methods. Jackson takes property names from these getters; for example, getOrderNo produces
	 * orderNo.
	 */
	public String getOrderNo()
	{
		return this.orderNo;
	}

	public String getOrderId()
	{
		return this.orderId;
	}

	public String getOperNo()
	{
		return this.operNo;
	}

	/**
	 * Returns the Number as stored, which may be any subclass the caller supplied.
	 */
	public Number getOperKey()
	{
		return this.operKey;
	}

	public String getOperTitle()
	{
		return this.operTitle;
	}

	/**
	 * Returns the stored value or null; a value over the 50-character limit can be returned here
	 * if no validator ran.
	 */
	public String getPartNo()
	{
		return this.partNo;
	}

	public String getPartChg()
	{
		return this.partChg;
	}

	public String getPartTitle()
	{
		return this.partTitle;
	}

	public String getOperStatus()
	{
		return this.operStatus;
	}

	public String getOrderType()
	{
		return this.orderType;
	}

	public String getCustomerOrderNo()
	{
		return this.customerOrderNo;
	}

	public String getModel()
	{
		return this.model;
	}

	public String getProject()
	{
		return this.project;
	}

	/**
	 * These Numbers are null when never set, so callers doing arithmetic with them must check for
	 * null first.
	 */
	public Number getScrapQty()
	{
		return this.scrapQty;
	}

	public Number getDiscrepancyCount()
	{
		return this.discrepancyCount;
	}

	public Number getHoldCount()
	{
		return this.holdCount;
	}

	public Number getCompleteQty()
	{
		return this.completeQty;
	}

	public Number getTotalQty()
	{
		return this.totalQty;
	}

	/**
	 * Returns the stored Date itself, so a caller that mutates it changes this model's value as
	 * well.
	 */
	public Date getDueDate()
	{
		return this.dueDate;
	}

	public String getCrewStatus()
	{
		return this.crewStatus;
	}

	public Date getSchedStartDate()
	{
		return this.schedStartDate;
	}

	public Date getActualStartDate()
	{
		return this.actualStartDate;
	}

	public Date getSchedEndDate()
	{
		return this.schedEndDate;
	}

	/**
	 * Returns the value as stored, or null if the Builder never set it; a null value is omitted
	 * from the JSON.
	 */
	public String getUcfPlanOperVch1()
	{
		return this.ucfPlanOperVch1;
	}

	public String getUcfPlanOperVch2()
	{
		return this.ucfPlanOperVch2;
	}

	public String getUcfPlanOperVch3()
	{
		return this.ucfPlanOperVch3;
	}

	public String getUcfPlanOperVch4()
	{
		return this.ucfPlanOperVch4;
	}

	public String getUcfPlanOperVch5()
	{
		return this.ucfPlanOperVch5;
	}

	/**
	 * Returns the exact BigDecimal passed to the Builder, with its scale, or null.
	 */
	public BigDecimal getUcfPlanOperNum1()
	{
		return this.ucfPlanOperNum1;
	}

	public BigDecimal getUcfPlanOperNum2()
	{
		return this.ucfPlanOperNum2;
	}

	public String getUcfPlanOperFlag1()
	{
		return this.ucfPlanOperFlag1;
	}

	public String getUcfPlanOperFlag2()
	{
		return this.ucfPlanOperFlag2;
	}

	public String getUcfOrderOperVch1()
	{
		return this.ucfOrderOperVch1;
	}

	public String getUcfOrderOperVch2()
	{
		return this.ucfOrderOperVch2;
	}

	public BigDecimal getUcfOrderOperNum1()
	{
		return this.ucfOrderOperNum1;
	}

	public BigDecimal getUcfOrderOperNum2()
	{
		return this.ucfOrderOperNum2;
	}

	public String getUcfOrderOperFlag1()
	{
		return this.ucfOrderOperFlag1;
	}

	public Date getUcfOrderOperDate1()
	{
		return this.ucfOrderOperDate1;
	}

	public String getUcfPlanOperVch6()
	{
		return this.ucfPlanOperVch6;
	}

	public String getUcfPlanOperVch7()
	{
		return this.ucfPlanOperVch7;
	}

	public String getUcfPlanOperVch8()
	{
		return this.ucfPlanOperVch8;
	}

	public String getUcfPlanOperVch9()
	{
		return this.ucfPlanOperVch9;
	}

	public String getUcfPlanOperVch10()
	{
		return this.ucfPlanOperVch10;
	}

	public String getUcfPlanOperVch11()
	{
		return this.ucfPlanOperVch11;
	}

	public String getUcfPlanOperVch12()
	{
		return this.ucfPlanOperVch12;
	}

	public String getUcfPlanOperVch13()
	{
		return this.ucfPlanOperVch13;
	}

	public String getUcfPlanOperVch14()
	{
		return this.ucfPlanOperVch14;
	}

	public String getUcfPlanOperVch15()
	{
		return this.ucfPlanOperVch15;
	}

	public BigDecimal getUcfPlanOperNum3()
	{
		return this.ucfPlanOperNum3;
	}

	public BigDecimal getUcfPlanOperNum4()
	{
		return this.ucfPlanOperNum4;
	}

	public BigDecimal getUcfPlanOperNum5()
	{
		return this.ucfPlanOperNum5;
	}

	/**
	 * Returns the shared Date reference, or null when unset.
	 */
	public Date getUcfPlanOperDate1()
	{
		return this.ucfPlanOperDate1;
	}

	public Date getUcfPlanOperDate2()
	{
		return this.ucfPlanOperDate2;
	}

	public Date getUcfPlanOperDate3()
	{
		return this.ucfPlanOperDate3;
	}

	public Date getUcfPlanOperDate4()
	{
		return this.ucfPlanOperDate4;
	}

	public Date getUcfPlanOperDate5()
	{
		return this.ucfPlanOperDate5;
	}

	public String getUcfPlanOperFlag3()
	{
		return this.ucfPlanOperFlag3;
	}

	public String getUcfPlanOperFlag4()
	{
		return this.ucfPlanOperFlag4;
	}

	public String getUcfPlanOperFlag5()
	{
		return this.ucfPlanOperFlag5;
	}

	public String getUcfPlanOperVch2551()
	{
		return this.ucfPlanOperVch2551;
	}

	public String getUcfPlanOperVch2552()
	{
		return this.ucfPlanOperVch2552;
	}

	public String getUcfPlanOperVch2553()
	{
		return this.ucfPlanOperVch2553;
	}

	public String getUcfPlanOperVch40001()
	{
		return this.ucfPlanOperVch40001;
	}

	public String getUcfPlanOperVch40002()
	{
		return this.ucfPlanOperVch40002;
	}

	/**
	 * Getters for the second run of ucfOrderOper Strings return the values exactly as the Builder
	 * held them.
	 */
	public String getUcfOrderOperVch3()
	{
		return this.ucfOrderOperVch3;
	}

	public String getUcfOrderOperVch4()
	{
		return this.ucfOrderOperVch4;
	}

	public String getUcfOrderOperVch5()
	{
		return this.ucfOrderOperVch5;
	}

	public String getUcfOrderOperVch6()
	{
		return this.ucfOrderOperVch6;
	}

	public String getUcfOrderOperVch7()
	{
		return this.ucfOrderOperVch7;
	}

	public String getUcfOrderOperVch8()
	{
		return this.ucfOrderOperVch8;
	}

	public String getUcfOrderOperVch9()
	{
		return this.ucfOrderOperVch9;
	}
	
	public String getUcfOrderOperVch10()
	{
		return this.ucfOrderOperVch10;
	}

	public String getUcfOrderOperVch11()
	{
		return this.ucfOrderOperVch11;
	}

	public String getUcfOrderOperVch12()
	{
		return this.ucfOrderOperVch12;
	}

	public String getUcfOrderOperVch13()
	{
		return this.ucfOrderOperVch13;
	}

	public String getUcfOrderOperVch14()
	{
		return this.ucfOrderOperVch14;
	}

	public String getUcfOrderOperVch15()
	{
		return this.ucfOrderOperVch15;
	}

	public BigDecimal getUcfOrderOperNum3()
	{
		return this.ucfOrderOperNum3;
	}

	public BigDecimal getUcfOrderOperNum4()
	{
		return this.ucfOrderOperNum4;
	}

	public BigDecimal getUcfOrderOperNum5()
	{
		return this.ucfOrderOperNum5;
	}

	/**
	 * Same shared-reference behaviour as the other Date getters.
	 */
	public Date getUcfOrderOperDate2()
	{
		return this.ucfOrderOperDate2;
	}

	public Date getUcfOrderOperDate3()
	{
		return this.ucfOrderOperDate3;
	}

	public Date getUcfOrderOperDate4()
	{
		return this.ucfOrderOperDate4;
	}

	public Date getUcfOrderOperDate5()
	{
		return this.ucfOrderOperDate5;
	}

	public String getUcfOrderOperFlag2()
	{
		return this.ucfOrderOperFlag2;
	}

	public String getUcfOrderOperFlag3()
	{
		return this.ucfOrderOperFlag3;
	}

	public String getUcfOrderOperFlag4()
	{
		return this.ucfOrderOperFlag4;
	}

	public String getUcfOrderOperFlag5()
	{
		return this.ucfOrderOperFlag5;
	}
	
	public String getUcfOrderOperVch2551()
	{
		return this.ucfOrderOperVch2551;
	}

	public String getUcfOrderOperVch2552()
	{
		return this.ucfOrderOperVch2552;
	}

	public String getUcfOrderOperVch2553()
	{
		return this.ucfOrderOperVch2553;
	}

	public String getUcfOrderOperVch40001()
	{
		return this.ucfOrderOperVch40001;
	}

	/**
	 * Last getter. A field added to the model needs its own getter like these to be readable and
	 * to be written to the JSON.
	 */
	public String getUcfOrderOperVch40002()
	{
		return this.ucfOrderOperVch40002;
	}

}
