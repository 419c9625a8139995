/*
 * Links an operation description to a planned tool and an assigned tool, with a flag, a tool id
 * string, audit fields and a large set of ucf-prefixed extra columns, as a serializable bean
 * without logic. The two filling constructors cover different subsets: the shorter sets only the
 * core links and audit fields, and the longer adds toolId and the first group of ucf fields. The
 * later ucf fields are reached only through setters. Every accessor reads or writes one field
 * directly, so no agreement between plannedTool, assignedTool, toolId and assignedToolFlag is
 * enforced here.
 */
package com.alvotor.solumina.sfwid.domain;

import com.alvotor.solumina.sffnd.domain.Tool;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class OrderToolAltXref implements Serializable 
{
	private String orderToolAltId;
	/**
	 * Filled from the constructor and setter parameter named toolBySfwidOrderToolAltXrefFk2, so
	 * that name maps to the planned side, not the assigned one.
	 */
	private Tool plannedTool;
	private OperDesc operDesc;
	/**
	 * Filled from the parameter named toolBySfwidOrderToolAltXrefFk3; swapping the Fk2 and Fk3
	 * arguments at a call site still compiles because both are Tool.
	 */
	private Tool assignedTool;
	/**
	 * A plain string kept apart from the two Tool references; no member copies a Tool's identifier
	 * into it, so it can disagree with assignedTool unless the caller keeps them in step.
	 */
	private String toolId;
	/**
	 * Boxed Boolean, so it has three states: true, false and null, and unboxing it into a boolean
	 * throws NullPointerException when it is null.
	 */
	private Boolean assignedToolFlag;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	/**
	 * Vch1 to Vch5, Num1 to Num3, Flag1 to Flag3, Date1, Date2, Vch2551 and Vch2552 are the ucf
	 * fields that the long constructor sets.
	 */
	private String ucfOrderToolAltVch1;
	private String ucfOrderToolAltVch2;
	private String ucfOrderToolAltVch3;
	private String ucfOrderToolAltVch4;
	private String ucfOrderToolAltVch5;
	private BigDecimal ucfOrderToolAltNum1;
	private BigDecimal ucfOrderToolAltNum2;
	private BigDecimal ucfOrderToolAltNum3;
	/**
	 * Boxed like assignedToolFlag, so null is a possible value alongside any character.
	 */
	private Character ucfOrderToolAltFlag1;
	private Character ucfOrderToolAltFlag2;
	private Character ucfOrderToolAltFlag3;
	private Date ucfOrderToolAltDate1;
	private Date ucfOrderToolAltDate2;
	private String ucfOrderToolAltVch2551;
	private String ucfOrderToolAltVch2552;
	/**
	 * From here down, Vch6 to Vch15, Num4, Num5, Date3 to Date5, Flag4, Flag5, Vch2553, Vch40001
	 * and Vch40002 are set by no constructor and start as null in every new instance until their
	 * setters run.
	 */
	private String ucfOrderToolAltVch6;
	private String ucfOrderToolAltVch7;
	private String ucfOrderToolAltVch8;
	private String ucfOrderToolAltVch9;
	private String ucfOrderToolAltVch10;
	private String ucfOrderToolAltVch11;
	private String ucfOrderToolAltVch12;
	private String ucfOrderToolAltVch13;
	private String ucfOrderToolAltVch14;
	private String ucfOrderToolAltVch15;
	private BigDecimal ucfOrderToolAltNum4;
	private BigDecimal ucfOrderToolAltNum5;
	private Date ucfOrderToolAltDate3;
	private Date ucfOrderToolAltDate4;
	private Date ucfOrderToolAltDate5;
	private Character ucfOrderToolAltFlag4;
	private Character ucfOrderToolAltFlag5;
	private String ucfOrderToolAltVch2553;
	private String ucfOrderToolAltVch40001;
	private String ucfOrderToolAltVch40002;

	/**
	 * Leaves every field null.
	 */
	public OrderToolAltXref()
	{
	}

	/**
	 * Sets the eight core fields only; toolId and all ucf fields remain null, so code that reads
	 * toolId must set it afterwards.
	 */
	public OrderToolAltXref(String orderToolAltId,
			Tool toolBySfwidOrderToolAltXrefFk2, OperDesc operDesc,
			Tool toolBySfwidOrderToolAltXrefFk3, Boolean assignedToolFlag,
			String updtUserid, Date timeStamp, String lastAction)
	{
		this.orderToolAltId = orderToolAltId;
		this.plannedTool = toolBySfwidOrderToolAltXrefFk2;
		this.operDesc = operDesc;
		this.assignedTool = toolBySfwidOrderToolAltXrefFk3;
		this.assignedToolFlag = assignedToolFlag;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	/**
	 * Position decides which tool lands where: calling with toolB second and toolA fourth gives
	 * plannedTool = toolB and assignedTool = toolA. The ucf fields from Vch6 onward stay null here
	 * as well.
	 */
	public OrderToolAltXref(String orderToolAltId,
			Tool toolBySfwidOrderToolAltXrefFk2, OperDesc operDesc,
			Tool toolBySfwidOrderToolAltXrefFk3, String toolId,Boolean assignedToolFlag,
			String updtUserid, Date timeStamp, String lastAction,
			String ucfOrderToolAltVch1, String ucfOrderToolAltVch2,
			String ucfOrderToolAltVch3, String ucfOrderToolAltVch4,
			String ucfOrderToolAltVch5, BigDecimal ucfOrderToolAltNum1,
			BigDecimal ucfOrderToolAltNum2, BigDecimal ucfOrderToolAltNum3,
			Character ucfOrderToolAltFlag1, Character ucfOrderToolAltFlag2,
			Character ucfOrderToolAltFlag3, Date ucfOrderToolAltDate1,
			Date ucfOrderToolAltDate2, String ucfOrderToolAltVch2551,
			String ucfOrderToolAltVch2552)
	{
		this.orderToolAltId = orderToolAltId;
		this.plannedTool = toolBySfwidOrderToolAltXrefFk2;
		this.operDesc = operDesc;
		this.assignedTool = toolBySfwidOrderToolAltXrefFk3;
		this.toolId = toolId;
		this.assignedToolFlag = assignedToolFlag;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.ucfOrderToolAltVch1 = ucfOrderToolAltVch1;
		this.ucfOrderToolAltVch2 = ucfOrderToolAltVch2;
		this.ucfOrderToolAltVch3 = ucfOrderToolAltVch3;
		this.ucfOrderToolAltVch4 = ucfOrderToolAltVch4;
		this.ucfOrderToolAltVch5 = ucfOrderToolAltVch5;
		this.ucfOrderToolAltNum1 = ucfOrderToolAltNum1;
		this.ucfOrderToolAltNum2 = ucfOrderToolAltNum2;
		this.ucfOrderToolAltNum3 = ucfOrderToolAltNum3;
		this.ucfOrderToolAltFlag1 = ucfOrderToolAltFlag1;
		this.ucfOrderToolAltFlag2 = ucfOrderToolAltFlag2;
		this.ucfOrderToolAltFlag3 = ucfOrderToolAltFlag3;
		this.ucfOrderToolAltDate1 = ucfOrderToolAltDate1;
		this.ucfOrderToolAltDate2 = ucfOrderToolAltDate2;
		this.ucfOrderToolAltVch2551 = ucfOrderToolAltVch2551;
		this.ucfOrderToolAltVch2552 = ucfOrderToolAltVch2552;
	}

	public String getOrderToolAltId()
	{
		return this.orderToolAltId;
	}

	public void setOrderToolAltId(String orderToolAltId)
	{
		this.orderToolAltId = orderToolAltId;
	}

	public Tool getPlannedTool()
	{
		return this.plannedTool;
	}

	/**
	 * Stores the given Tool without comparing it to assignedTool or toolId.
	 */
	public void setPlannedTool(Tool toolBySfwidOrderToolAltXrefFk2)
	{
		this.plannedTool = toolBySfwidOrderToolAltXrefFk2;
	}

	public OperDesc getOperDesc()
	{
		return this.operDesc;
	}

	public void setOperDesc(OperDesc operDesc)
	{
		this.operDesc = operDesc;
	}

	public Tool getAssignedTool()
	{
		return this.assignedTool;
	}

	/**
	 * Changing the assigned Tool does not touch toolId or assignedToolFlag; callers update those
	 * themselves when they must match.
	 */
	public void setAssignedTool(Tool toolBySfwidOrderToolAltXrefFk3)
	{
		this.assignedTool = toolBySfwidOrderToolAltXrefFk3;
	}

	public String getToolId()
	{
		return this.toolId;
	}
	
	public void setToolId(String toolId)
	{
		this.toolId = toolId;
	}
	
	/**
	 * Returns the boxed value unchanged, including null when it was never set.
	 */
	public Boolean getAssignedToolFlag()
	{
		return this.assignedToolFlag;
	}

	public void setAssignedToolFlag(Boolean assignedToolFlag)
	{
		this.assignedToolFlag = assignedToolFlag;
	}

	public String getUpdtUserid()
	{
		return this.updtUserid;
	}

	public void setUpdtUserid(String updtUserid)
	{
		this.updtUserid = updtUserid;
	}

	/**
	 * Returns the same Date object that was stored, not a copy, so mutating it changes this
	 * record; every Date accessor in this class behaves this way.
	 */
	public Date getTimeStamp()
	{
		return this.timeStamp;
	}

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

	/**
	 * Returns whatever was last stored, which is null for a new instance unless the long
	 * constructor set it.
	 */
	public String getUcfOrderToolAltVch1()
	{
		return this.ucfOrderToolAltVch1;
	}

	public void setUcfOrderToolAltVch1(String ucfOrderToolAltVch1)
	{
		this.ucfOrderToolAltVch1 = ucfOrderToolAltVch1;
	}

	public String getUcfOrderToolAltVch2()
	{
		return this.ucfOrderToolAltVch2;
	}

	public void setUcfOrderToolAltVch2(String ucfOrderToolAltVch2)
	{
		this.ucfOrderToolAltVch2 = ucfOrderToolAltVch2;
	}

	public String getUcfOrderToolAltVch3()
	{
		return this.ucfOrderToolAltVch3;
	}

	public void setUcfOrderToolAltVch3(String ucfOrderToolAltVch3)
	{
		this.ucfOrderToolAltVch3 = ucfOrderToolAltVch3;
	}

	public String getUcfOrderToolAltVch4()
	{
		return this.ucfOrderToolAltVch4;
	}

	public void setUcfOrderToolAltVch4(String ucfOrderToolAltVch4)
	{
		this.ucfOrderToolAltVch4 = ucfOrderToolAltVch4;
	}

	public String getUcfOrderToolAltVch5()
	{
		return this.ucfOrderToolAltVch5;
	}

	public void setUcfOrderToolAltVch5(String ucfOrderToolAltVch5)
	{
		this.ucfOrderToolAltVch5 = ucfOrderToolAltVch5;
	}

	public BigDecimal getUcfOrderToolAltNum1()
	{
		return this.ucfOrderToolAltNum1;
	}

	public void setUcfOrderToolAltNum1(BigDecimal ucfOrderToolAltNum1)
	{
		this.ucfOrderToolAltNum1 = ucfOrderToolAltNum1;
	}

	public BigDecimal getUcfOrderToolAltNum2()
	{
		return this.ucfOrderToolAltNum2;
	}

	public void setUcfOrderToolAltNum2(BigDecimal ucfOrderToolAltNum2)
	{
		this.ucfOrderToolAltNum2 = ucfOrderToolAltNum2;
	}

	public BigDecimal getUcfOrderToolAltNum3()
	{
		return this.ucfOrderToolAltNum3;
	}

	public void setUcfOrderToolAltNum3(BigDecimal ucfOrderToolAltNum3)
	{
		this.ucfOrderToolAltNum3 = ucfOrderToolAltNum3;
	}

	public Character getUcfOrderToolAltFlag1()
	{
		return this.ucfOrderToolAltFlag1;
	}

	public void setUcfOrderToolAltFlag1(Character ucfOrderToolAltFlag1)
	{
		this.ucfOrderToolAltFlag1 = ucfOrderToolAltFlag1;
	}

	public Character getUcfOrderToolAltFlag2()
	{
		return this.ucfOrderToolAltFlag2;
	}

	public void setUcfOrderToolAltFlag2(Character ucfOrderToolAltFlag2)
	{
		this.ucfOrderToolAltFlag2 = ucfOrderToolAltFlag2;
	}

	public Character getUcfOrderToolAltFlag3()
	{
		return this.ucfOrderToolAltFlag3;
	}

	public void setUcfOrderToolAltFlag3(Character ucfOrderToolAltFlag3)
	{
		this.ucfOrderToolAltFlag3 = ucfOrderToolAltFlag3;
	}

	public Date getUcfOrderToolAltDate1()
	{
		return this.ucfOrderToolAltDate1;
	}

	public void setUcfOrderToolAltDate1(Date ucfOrderToolAltDate1)
	{
		this.ucfOrderToolAltDate1 = ucfOrderToolAltDate1;
	}

	public Date getUcfOrderToolAltDate2()
	{
		return this.ucfOrderToolAltDate2;
	}

	public void setUcfOrderToolAltDate2(Date ucfOrderToolAltDate2)
	{
		this.ucfOrderToolAltDate2 = ucfOrderToolAltDate2;
	}

	public String getUcfOrderToolAltVch2551()
	{
		return this.ucfOrderToolAltVch2551;
	}

	public void setUcfOrderToolAltVch2551(String ucfOrderToolAltVch2551)
	{
		this.ucfOrderToolAltVch2551 = ucfOrderToolAltVch2551;
	}

	public String getUcfOrderToolAltVch2552()
	{
		return this.ucfOrderToolAltVch2552;
	}

	public void setUcfOrderToolAltVch2552(String ucfOrderToolAltVch2552)
	{
		this.ucfOrderToolAltVch2552 = ucfOrderToolAltVch2552;
	}

	/**
	 * This getter and the accessors after it read fields that only their matching setters fill.
	 */
	public String getUcfOrderToolAltVch6()
	{
		return this.ucfOrderToolAltVch6;
	}

	public void setUcfOrderToolAltVch6(String ucfOrderToolAltVch6)
	{
		this.ucfOrderToolAltVch6 = ucfOrderToolAltVch6;
	}

	public String getUcfOrderToolAltVch7()
	{
		return this.ucfOrderToolAltVch7;
	}

	public void setUcfOrderToolAltVch7(String ucfOrderToolAltVch7)
	{
		this.ucfOrderToolAltVch7 = ucfOrderToolAltVch7;
	}

	public String getUcfOrderToolAltVch8()
	{
		return this.ucfOrderToolAltVch8;
	}

	public void setUcfOrderToolAltVch8(String ucfOrderToolAltVch8)
	{
		this.ucfOrderToolAltVch8 = ucfOrderToolAltVch8;
	}

	public String getUcfOrderToolAltVch9()
	{
		return this.ucfOrderToolAltVch9;
	}

	public void setUcfOrderToolAltVch9(String ucfOrderToolAltVch9)
	{
		this.ucfOrderToolAltVch9 = ucfOrderToolAltVch9;
	}

	public String getUcfOrderToolAltVch10()
	{
		return this.ucfOrderToolAltVch10;
	}

	public void setUcfOrderToolAltVch10(String ucfOrderToolAltVch10)
	{
		this.ucfOrderToolAltVch10 = ucfOrderToolAltVch10;
	}

	public String getUcfOrderToolAltVch11()
	{
		return this.ucfOrderToolAltVch11;
	}

	public void setUcfOrderToolAltVch11(String ucfOrderToolAltVch11)
	{
		this.ucfOrderToolAltVch11 = ucfOrderToolAltVch11;
	}

	public String getUcfOrderToolAltVch12()
	{
		return this.ucfOrderToolAltVch12;
	}

	public void setUcfOrderToolAltVch12(String ucfOrderToolAltVch12)
	{
		this.ucfOrderToolAltVch12 = ucfOrderToolAltVch12;
	}

	public String getUcfOrderToolAltVch13()
	{
		return this.ucfOrderToolAltVch13;
	}

	public void setUcfOrderToolAltVch13(String ucfOrderToolAltVch13)
	{
		this.ucfOrderToolAltVch13 = ucfOrderToolAltVch13;
	}

	public String getUcfOrderToolAltVch14()
	{
		return this.ucfOrderToolAltVch14;
	}

	public void setUcfOrderToolAltVch14(String ucfOrderToolAltVch14)
	{
		this.ucfOrderToolAltVch14 = ucfOrderToolAltVch14;
	}

	public String getUcfOrderToolAltVch15()
	{
		return this.ucfOrderToolAltVch15;
	}

	public void setUcfOrderToolAltVch15(String ucfOrderToolAltVch15)
	{
		this.ucfOrderToolAltVch15 = ucfOrderToolAltVch15;
	}

	/**
	 * Num4 and Num5 share the BigDecimal type of Num1 to Num3 but, unlike those, are filled only
	 * through these setters.
	 */
	public BigDecimal getUcfOrderToolAltNum4()
	{
		return this.ucfOrderToolAltNum4;
	}

	public void setUcfOrderToolAltNum4(BigDecimal ucfOrderToolAltNum4)
	{
		this.ucfOrderToolAltNum4 = ucfOrderToolAltNum4;
	}

	public BigDecimal getUcfOrderToolAltNum5()
	{
		return this.ucfOrderToolAltNum5;
	}

	public void setUcfOrderToolAltNum5(BigDecimal ucfOrderToolAltNum5)
	{
		this.ucfOrderToolAltNum5 = ucfOrderToolAltNum5;
	}

	public Date getUcfOrderToolAltDate3()
	{
		return this.ucfOrderToolAltDate3;
	}

	public void setUcfOrderToolAltDate3(Date ucfOrderToolAltDate3)
	{
		this.ucfOrderToolAltDate3 = ucfOrderToolAltDate3;
	}

	public Date getUcfOrderToolAltDate4()
	{
		return this.ucfOrderToolAltDate4;
	}

	public void setUcfOrderToolAltDate4(Date ucfOrderToolAltDate4)
	{
		this.ucfOrderToolAltDate4 = ucfOrderToolAltDate4;
	}

	public Date getUcfOrderToolAltDate5()
	{
		return this.ucfOrderToolAltDate5;
	}

	public void setUcfOrderToolAltDate5(Date ucfOrderToolAltDate5)
	{
		this.ucfOrderToolAltDate5 = ucfOrderToolAltDate5;
	}

	public Character getUcfOrderToolAltFlag4()
	{
		return this.ucfOrderToolAltFlag4;
	}

	public void setUcfOrderToolAltFlag4(Character ucfOrderToolAltFlag4)
	{
		this.ucfOrderToolAltFlag4 = ucfOrderToolAltFlag4;
	}

	public Character getUcfOrderToolAltFlag5()
	{
		return this.ucfOrderToolAltFlag5;
	}

	public void setUcfOrderToolAltFlag5(Character ucfOrderToolAltFlag5)
	{
		this.ucfOrderToolAltFlag5 = ucfOrderToolAltFlag5;
	}

	public String getUcfOrderToolAltVch2553()
	{
		return this.ucfOrderToolAltVch2553;
	}

	public void setUcfOrderToolAltVch2553(String ucfOrderToolAltVch2553)
	{
		this.ucfOrderToolAltVch2553 = ucfOrderToolAltVch2553;
	}

	public String getUcfOrderToolAltVch40001()
	{
		return this.ucfOrderToolAltVch40001;
	}

	public void setUcfOrderToolAltVch40001(String ucfOrderToolAltVch40001)
	{
		this.ucfOrderToolAltVch40001 = ucfOrderToolAltVch40001;
	}

	public String getUcfOrderToolAltVch40002()
	{
		return this.ucfOrderToolAltVch40002;
	}

	/**
	 * Last of the setters; like every ucf setter it stores its argument as given, with no length
	 * or format check.
	 */
	public void setUcfOrderToolAltVch40002(String ucfOrderToolAltVch40002)
	{
		this.ucfOrderToolAltVch40002 = ucfOrderToolAltVch40002;
	}

}
