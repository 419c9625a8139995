/*
 * A serializable record for one lot that holds an identifier, links to two other lots and an
 * order, four quantities, audit values, lot and batch numbers, a split flag, many numbered custom
 * fields and two sets. Values enter through the two constructors or the setters and leave through
 * the getters, and no method computes, validates or converts anything. parentLot and origLot point
 * to other LotDesc objects, so lots can form chains or trees, while childrenLots holds an untyped
 * set for the other direction. Nothing in the class keeps parentLot and childrenLots in step, so
 * callers must update both sides themselves.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * equals and hashCode are inherited from Object, so two instances with equal ids count as
 * different elements in a HashSet such as childrenLots.
 */
public class LotDesc implements Serializable
{

	/**
	 * A fixed version number keeps serialized forms readable as long as the fields stay
	 * compatible; changing it makes streams written earlier fail with InvalidClassException on
	 * deserialization.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Both constructors store the identifier exactly as passed, including null, and setId can
	 * replace it at any time.
	 */
	private LotDescId id;

	/**
	 * Setting this link does not add this lot to the other lot's childrenLots.
	 */
	private LotDesc parentLot;
	/**
	 * Nothing prevents this link from pointing at the parent or at this same object.
	 */
	private LotDesc origLot;
	private OrderDesc orderDesc;

	/**
	 * The three quantities and lotQty are independent and may each be null; for example, a lotQty
	 * of 10 with a scrap quantity of 12 is stored without any check.
	 */
	private BigDecimal lotScrapQty;
	private BigDecimal lotCompleteQty;
	private BigDecimal lotStopQty;

	private String updtUserid;
	private Date timeStamp;

	private String lastAction;
	private String lotNo;
	private String batchNo;

	/**
	 * Because the type is boxed there are three states: true, false and null, and the shorter
	 * constructor leaves it null.
	 */
	private Boolean splitFlag;

	private BigDecimal lotQty;

	/**
	 * Neither constructor sets any custom field, so each one stays null until its setter is
	 * called.
	 */
	private String ucfLotVch1;
	private String ucfLotVch2;
	private String ucfLotVch3;
	private String ucfLotVch4;
	private String ucfLotVch5;
	private String ucfLotVch6;
	private String ucfLotVch7;
	private String ucfLotVch8;
	private String ucfLotVch9;
	private String ucfLotVch10;
	private String ucfLotVch11;
	private String ucfLotVch12;
	private String ucfLotVch13;
	private String ucfLotVch14;
	private String ucfLotVch15;
	private BigDecimal ucfLotNum1;
	private BigDecimal ucfLotNum2;
	private BigDecimal ucfLotNum3;
	private BigDecimal ucfLotNum4;
	private BigDecimal ucfLotNum5;
	private Date ucfLotDate1;
	private Date ucfLotDate2;
	private Date ucfLotDate3;
	private Date ucfLotDate4;
	private Date ucfLotDate5;
	/**
	 * These are boxed Characters, so each is null until it is set.
	 */
	private Character ucfLotFlag1;
	private Character ucfLotFlag2;
	private Character ucfLotFlag3;
	private Character ucfLotFlag4;
	private Character ucfLotFlag5;
	private String ucfLotVch2551;
	private String ucfLotVch2552;
	private String ucfLotVch2553;
	private String ucfLotVch40001;
	private String ucfLotVch40002;
	/**
	 * The set starts empty with an initial capacity of 0 and is a raw type, so its element type is
	 * not checked at compile time.
	 */
	private Set childrenLots = new HashSet(0);

	/**
	 * This set starts empty like childrenLots, and the full constructor or the setter may replace
	 * it with any set, including null.
	 */
	private Set serialDescs = new HashSet(0);

	/**
	 * Every field stays null except the two sets, which keep their empty initial values.
	 */
	public LotDesc()
	{
	}

	/**
	 * Ten fields are set here, while lastAction, splitFlag, lotQty, batchNo and every custom field
	 * stay null and both sets stay empty.
	 */
	public LotDesc(LotDescId id, LotDesc lotDescBySfwidLotDescPLotFk, LotDesc lotDescBySfwidLotDescOLotFk, OrderDesc orderDesc, BigDecimal lotScrapQty, BigDecimal lotCompleteQty,
			BigDecimal lotStopQty, String updtUserid, Date timeStamp, String lotNo)
	{
		this.id = id;
		// The second and third arguments have the same type, so swapping them at a call site
		// silently swaps the parent and original links.
		this.parentLot = lotDescBySfwidLotDescPLotFk;
		this.origLot = lotDescBySfwidLotDescOLotFk;
		this.orderDesc = orderDesc;
		this.lotScrapQty = lotScrapQty;
		this.lotCompleteQty = lotCompleteQty;
		this.lotStopQty = lotStopQty;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lotNo = lotNo;
	}

	/**
	 * Sixteen fields are set, and batchNo is the last parameter even though lotNo comes much
	 * earlier. The two sets are stored by reference, so passing null replaces the empty default,
	 * and a later getChildrenLots().add or getSerialDescs().add then throws NullPointerException.
	 */
	public LotDesc(LotDescId id, LotDesc lotDescBySfwidLotDescPLotFk, LotDesc lotDescBySfwidLotDescOLotFk, OrderDesc orderDesc, BigDecimal lotScrapQty, BigDecimal lotCompleteQty,
			BigDecimal lotStopQty, String updtUserid, Date timeStamp, String lastAction, String lotNo, Boolean splitFlag, BigDecimal lotQty, Set childrenLots, Set serialDescs, String batchNo)
	{
		this.id = id;
		this.parentLot = lotDescBySfwidLotDescPLotFk;
		this.origLot = lotDescBySfwidLotDescOLotFk;
		this.orderDesc = orderDesc;
		this.lotScrapQty = lotScrapQty;
		this.lotCompleteQty = lotCompleteQty;
		this.lotStopQty = lotStopQty;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.lotNo = lotNo;
		this.splitFlag = splitFlag;
		this.lotQty = lotQty;
		this.childrenLots = childrenLots;
		this.serialDescs = serialDescs;
		this.batchNo = batchNo;
	}

	public LotDescId getId()
	{
		return this.id;
	}

	/**
	 * Since hashCode is identity based, changing the id does not disturb this object's place in
	 * any hash set.
	 */
	public void setId(LotDescId id)
	{
		this.id = id;
	}

	public LotDesc getParentLot()
	{
		return this.parentLot;
	}

	/**
	 * Only this side of the link changes; the new and old parents' childrenLots are not touched.
	 */
	public void setParentLot(LotDesc lotDescBySfwidLotDescPLotFk)
	{
		this.parentLot = lotDescBySfwidLotDescPLotFk;
	}

	public LotDesc getOrigLot()
	{
		return this.origLot;
	}

	public void setOrigLot(LotDesc lotDescBySfwidLotDescOLotFk)
	{
		this.origLot = lotDescBySfwidLotDescOLotFk;
	}

	public OrderDesc getOrderDesc()
	{
		return this.orderDesc;
	}

	public void setOrderDesc(OrderDesc orderDesc)
	{
		this.orderDesc = orderDesc;
	}

	public BigDecimal getLotScrapQty()
	{
		return this.lotScrapQty;
	}

	public void setLotScrapQty(BigDecimal lotScrapQty)
	{
		this.lotScrapQty = lotScrapQty;
	}

	public BigDecimal getLotCompleteQty()
	{
		return this.lotCompleteQty;
	}

	public void setLotCompleteQty(BigDecimal lotCompleteQty)
	{
		this.lotCompleteQty = lotCompleteQty;
	}

	public BigDecimal getLotStopQty()
	{
		return this.lotStopQty;
	}

	public void setLotStopQty(BigDecimal lotStopQty)
	{
		this.lotStopQty = lotStopQty;
	}

	public String getUpdtUserid()
	{
		return this.updtUserid;
	}

	public void setUpdtUserid(String updtUserid)
	{
		this.updtUserid = updtUserid;
	}

	public Date getTimeStamp()
	{
		return this.timeStamp;
	}

	/**
	 * The Date is stored by reference, so later changes to the caller's Date object also change
	 * this field.
	 */
	public void setTimeStamp(Date timeStamp)
	{
		this.timeStamp = timeStamp;
	}

	public String getLastAction()
	{
		return this.lastAction;
	}

	public void setLastAction(String lastAction)
	{
		this.lastAction = lastAction;
	}

	public String getLotNo()
	{
		return this.lotNo;
	}

	public void setLotNo(String lotNo)
	{
		this.lotNo = lotNo;
	}

	public String getBatchNo()
	{
		return this.batchNo;
	}

	public void setBatchNo(String batchNo)
	{
		this.batchNo = batchNo;
	}

	public Boolean getSplitFlag()
	{
		return this.splitFlag;
	}

	/**
	 * A null value is accepted and is kept as a third state, separate from false.
	 */
	public void setSplitFlag(Boolean splitFlag)
	{
		this.splitFlag = splitFlag;
	}

	public BigDecimal getLotQty()
	{
		return this.lotQty;
	}

	/**
	 * BigDecimal is immutable, so sharing the stored reference cannot change this quantity behind
	 * the object's back.
	 */
	public void setLotQty(BigDecimal lotQty)
	{
		this.lotQty = lotQty;
	}

	public String getUcfLotVch1()
	{
		return this.ucfLotVch1;
	}

	public void setUcfLotVch1(String ucfLotVch1)
	{
		this.ucfLotVch1 = ucfLotVch1;
	}

	public String getUcfLotVch2()
	{
		return this.ucfLotVch2;
	}

	public void setUcfLotVch2(String ucfLotVch2)
	{
		this.ucfLotVch2 = ucfLotVch2;
	}

	public String getUcfLotVch3()
	{
		return this.ucfLotVch3;
	}

	public void setUcfLotVch3(String ucfLotVch3)
	{
		this.ucfLotVch3 = ucfLotVch3;
	}

	public String getUcfLotVch4()
	{
		return this.ucfLotVch4;
	}

	public void setUcfLotVch4(String ucfLotVch4)
	{
		this.ucfLotVch4 = ucfLotVch4;
	}

	public String getUcfLotVch5()
	{
		return this.ucfLotVch5;
	}

	public void setUcfLotVch5(String ucfLotVch5)
	{
		this.ucfLotVch5 = ucfLotVch5;
	}

	public String getUcfLotVch6()
	{
		return this.ucfLotVch6;
	}

	public void setUcfLotVch6(String ucfLotVch6)
	{
		this.ucfLotVch6 = ucfLotVch6;
	}

	public String getUcfLotVch7()
	{
		return this.ucfLotVch7;
	}

	public void setUcfLotVch7(String ucfLotVch7)
	{
		this.ucfLotVch7 = ucfLotVch7;
	}

	public String getUcfLotVch8()
	{
		return this.ucfLotVch8;
	}

	public void setUcfLotVch8(String ucfLotVch8)
	{
		this.ucfLotVch8 = ucfLotVch8;
	}

	public String getUcfLotVch9()
	{
		return this.ucfLotVch9;
	}

	public void setUcfLotVch9(String ucfLotVch9)
	{
		this.ucfLotVch9 = ucfLotVch9;
	}

	public String getUcfLotVch10()
	{
		return this.ucfLotVch10;
	}

	public void setUcfLotVch10(String ucfLotVch10)
	{
		this.ucfLotVch10 = ucfLotVch10;
	}

	public String getUcfLotVch11()
	{
		return this.ucfLotVch11;
	}

	public void setUcfLotVch11(String ucfLotVch11)
	{
		this.ucfLotVch11 = ucfLotVch11;
	}

	public String getUcfLotVch12()
	{
		return this.ucfLotVch12;
	}

	public void setUcfLotVch12(String ucfLotVch12)
	{
		this.ucfLotVch12 = ucfLotVch12;
	}

	public String getUcfLotVch13()
	{
		return this.ucfLotVch13;
	}

	public void setUcfLotVch13(String ucfLotVch13)
	{
		this.ucfLotVch13 = ucfLotVch13;
	}

	public String getUcfLotVch14()
	{
		return this.ucfLotVch14;
	}

	public void setUcfLotVch14(String ucfLotVch14)
	{
		this.ucfLotVch14 = ucfLotVch14;
	}

	public String getUcfLotVch15()
	{
		return this.ucfLotVch15;
	}

	public void setUcfLotVch15(String ucfLotVch15)
	{
		this.ucfLotVch15 = ucfLotVch15;
	}

	public BigDecimal getUcfLotNum1()
	{
		return this.ucfLotNum1;
	}

	public void setUcfLotNum1(BigDecimal ucfLotNum1)
	{
		this.ucfLotNum1 = ucfLotNum1;
	}

	public BigDecimal getUcfLotNum2()
	{
		return this.ucfLotNum2;
	}

	public void setUcfLotNum2(BigDecimal ucfLotNum2)
	{
		this.ucfLotNum2 = ucfLotNum2;
	}

	public BigDecimal getUcfLotNum3()
	{
		return this.ucfLotNum3;
	}

	public void setUcfLotNum3(BigDecimal ucfLotNum3)
	{
		this.ucfLotNum3 = ucfLotNum3;
	}

	public BigDecimal getUcfLotNum4()
	{
		return this.ucfLotNum4;
	}

	public void setUcfLotNum4(BigDecimal ucfLotNum4)
	{
		this.ucfLotNum4 = ucfLotNum4;
	}

	public BigDecimal getUcfLotNum5()
	{
		return this.ucfLotNum5;
	}

	public void setUcfLotNum5(BigDecimal ucfLotNum5)
	{
		this.ucfLotNum5 = ucfLotNum5;
	}

	public Date getUcfLotDate1()
	{
		return this.ucfLotDate1;
	}

	/**
	 * Like timeStamp, each custom Date is kept by reference rather than copied.
	 */
	public void setUcfLotDate1(Date ucfLotDate1)
	{
		this.ucfLotDate1 = ucfLotDate1;
	}

	public Date getUcfLotDate2()
	{
		return this.ucfLotDate2;
	}

	public void setUcfLotDate2(Date ucfLotDate2)
	{
		this.ucfLotDate2 = ucfLotDate2;
	}

	public Date getUcfLotDate3()
	{
		return this.ucfLotDate3;
	}

	public void setUcfLotDate3(Date ucfLotDate3)
	{
		this.ucfLotDate3 = ucfLotDate3;
	}

	public Date getUcfLotDate4()
	{
		return this.ucfLotDate4;
	}

	public void setUcfLotDate4(Date ucfLotDate4)
	{
		this.ucfLotDate4 = ucfLotDate4;
	}

	public Date getUcfLotDate5()
	{
		return this.ucfLotDate5;
	}

	public void setUcfLotDate5(Date ucfLotDate5)
	{
		this.ucfLotDate5 = ucfLotDate5;
	}

	public Character getUcfLotFlag1()
	{
		return this.ucfLotFlag1;
	}

	public void setUcfLotFlag1(Character ucfLotFlag1)
	{
		this.ucfLotFlag1 = ucfLotFlag1;
	}

	public Character getUcfLotFlag2()
	{
		return this.ucfLotFlag2;
	}

	public void setUcfLotFlag2(Character ucfLotFlag2)
	{
		this.ucfLotFlag2 = ucfLotFlag2;
	}

	public Character getUcfLotFlag3()
	{
		return this.ucfLotFlag3;
	}

	public void setUcfLotFlag3(Character ucfLotFlag3)
	{
		this.ucfLotFlag3 = ucfLotFlag3;
	}

	public Character getUcfLotFlag4()
	{
		return this.ucfLotFlag4;
	}

	public void setUcfLotFlag4(Character ucfLotFlag4)
	{
		this.ucfLotFlag4 = ucfLotFlag4;
	}

	public Character getUcfLotFlag5()
	{
		return this.ucfLotFlag5;
	}

	public void setUcfLotFlag5(Character ucfLotFlag5)
	{
		this.ucfLotFlag5 = ucfLotFlag5;
	}

	public String getUcfLotVch2551()
	{
		return this.ucfLotVch2551;
	}

	public void setUcfLotVch2551(String ucfLotVch2551)
	{
		this.ucfLotVch2551 = ucfLotVch2551;
	}

	public String getUcfLotVch2552()
	{
		return this.ucfLotVch2552;
	}

	public void setUcfLotVch2552(String ucfLotVch2552)
	{
		this.ucfLotVch2552 = ucfLotVch2552;
	}

	public String getUcfLotVch2553()
	{
		return this.ucfLotVch2553;
	}

	public void setUcfLotVch2553(String ucfLotVch2553)
	{
		this.ucfLotVch2553 = ucfLotVch2553;
	}

	public String getUcfLotVch40001()
	{
		return this.ucfLotVch40001;
	}

	public void setUcfLotVch40001(String ucfLotVch40001)
	{
		this.ucfLotVch40001 = ucfLotVch40001;
	}

	public String getUcfLotVch40002()
	{
		return this.ucfLotVch40002;
	}

	public void setUcfLotVch40002(String ucfLotVch40002)
	{
		this.ucfLotVch40002 = ucfLotVch40002;
	}

	/**
	 * The live set is returned, so callers that add or remove lots through it change this object's
	 * state directly.
	 */
	public Set getChildrenLots()
	{
		return this.childrenLots;
	}

	/**
	 * The reference is replaced rather than copied, and the parentLot of the lots in the set is
	 * not updated.
	 */
	public void setChildrenLots(Set lotDescsForSfwidLotDescPLotFk)
	{
		this.childrenLots = lotDescsForSfwidLotDescPLotFk;
	}

	/**
	 * The live set is returned, and it is null if null was passed to the full constructor or the
	 * setter.
	 */
	public Set getSerialDescs()
	{
		return this.serialDescs;
	}

	/**
	 * The given set becomes this object's set itself, so later changes to it by the caller show up
	 * here too.
	 */
	public void setSerialDescs(Set serialDescs)
	{
		this.serialDescs = serialDescs;
	}
}
