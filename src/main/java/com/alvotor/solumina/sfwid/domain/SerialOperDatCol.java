/*
 * Carries one data collection record for a serial at an operation as a plain mutable bean. A
 * SerialOperDatColId identifies the record, OperDesc and SerialDesc references link it to its
 * owners, and the other fields hold the collected value, audit user and time, statistics,
 * over-inspection details and many ucfSrlOperDc slots. Callers either use the no-argument
 * constructor and then setters, or use the five-argument constructor for the key, links and audit
 * pair and set the rest afterwards. Each accessor only reads or replaces one field, with no
 * validation, defaults or derived values. variables is the only field given a starting value.
 */
package com.alvotor.solumina.sfwid.domain;

import com.alvotor.solumina.sfcore.domain.MmObject;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Declares no equals or hashCode, so Object's reference equality applies: two instances with the
 * same id stay distinct in equals and in hash-based collections. Because it is Serializable,
 * serializing an instance also writes operDesc, serialDesc, templateFile and the contents of
 * variables, and each of those must be serializable or the write fails with
 * NotSerializableException.
 */
public class SerialOperDatCol implements Serializable {

     /**
      * Composite key of the record; nothing here generates it, so a record built with the
      * no-argument constructor has a null id until setId is called.
      */
     private SerialOperDatColId id;
     /**
      * Held as object references and never compared with id in this class, so nothing here keeps
      * them consistent with the key.
      */
     private OperDesc operDesc;
     private SerialDesc serialDesc;
     private String updtUserid;
     /**
      * Date fields keep the caller's mutable Date object itself. Changing that object after
      * setting it, or changing the one a getter returns, changes the stored value too.
      */
     private Date timeStamp;
     private String lastAction;
     /**
      * The collected value is kept as a String whatever its kind; nothing here parses or checks
      * it, so interpreting and validating it is left to the code that reads it.
      */
     private String dcvalue;
     private String comments;
     /**
      * BigDecimal rather than int, so the value keeps whatever scale it was given and is null
      * until set. Use compareTo when 2 and 2.0 must match, because equals treats them as
      * different.
      */
     private BigDecimal operIteration;
     private BigDecimal operExeCount;
     private String ucfSrlOperDcVch1;
     private String ucfSrlOperDcVch2;
     private String ucfSrlOperDcVch3;
     private String ucfSrlOperDcVch4;
     private String ucfSrlOperDcVch5;
     /**
      * Character wrappers, so a flag may be null as well as any character; unboxing a null flag
      * into a char throws NullPointerException.
      */
     private Character ucfSrlOperDcFlag1;
     private Character ucfSrlOperDcFlag2;
     private BigDecimal ucfSrlOperDcNum1;
     private BigDecimal ucfSrlOperDcNum2;
     /**
      * Stored exactly as given: none is computed from dcvalue or from another statistic here, so
      * whoever sets one must also update the related values.
      */
     private BigDecimal xbarCpuValue;
     private BigDecimal xbarCplValue;
     private BigDecimal xbarCpkIndex;
     private BigDecimal xbarEstSigmaValue;
     private BigDecimal dpSubgroupSize;
     /**
      * Boolean wrapper, so the flag has three states: true, false, and null when never set. A test
      * such as if (getOocCauseFlag()) throws NullPointerException on null.
      */
     private Boolean oocCauseFlag;
     private BigDecimal oocReasonNum;
     private Boolean outlierFlag;
     private String ucfSrlOperDcVch6;
     private String ucfSrlOperDcVch7;
     private String ucfSrlOperDcVch8;
     private String ucfSrlOperDcVch9;
     private String ucfSrlOperDcVch10;
     private String ucfSrlOperDcVch11;
     private String ucfSrlOperDcVch12;
     private String ucfSrlOperDcVch13;
     private String ucfSrlOperDcVch14;
     private String ucfSrlOperDcVch15;
     private BigDecimal ucfSrlOperDcNum3;
     private BigDecimal ucfSrlOperDcNum4;
     private BigDecimal ucfSrlOperDcNum5;
     private Character ucfSrlOperDcFlag3;
     private Character ucfSrlOperDcFlag4;
     private Character ucfSrlOperDcFlag5;
     private Date ucfSrlOperDcDate1;
     private Date ucfSrlOperDcDate2;
     private Date ucfSrlOperDcDate3;
     private Date ucfSrlOperDcDate4;
     private Date ucfSrlOperDcDate5;
     private String ucfSrlOperDcVch2551;
     private String ucfSrlOperDcVch2552;
     private String ucfSrlOperDcVch2553;
     private String ucfSrlOperDcVch40001;
     private String ucfSrlOperDcVch40002;
     private String machineId;
     private String machineNo;
     /**
      * Over-inspection details have their own user, time, comments and hold id, separate from
      * updtUserid and timeStamp; setting one leaves the others unchanged, so callers must update
      * the group together.
      */
     private String overInspection;
     private String overInspUpdtUserid;
     private Date overInspTimeStamp;
     private String holdId;
     private String overInspComments;
     /**
      * Stored with the exact scale passed in and no range check, so zero, negative or fractional
      * values are kept as given.
      */
     private BigDecimal eventNo;
     private BigDecimal completeQty;

	/**
	 * Free-form String; no set of allowed status values is enforced here.
	 */
	private String datColStatus;
     private MmObject templateFile;
     
     /**
      * Raw Set with no element type, so the compiler checks nothing that is added and readers must
      * cast each element. It starts as an empty HashSet with initial capacity 0, so getVariables
      * returns null only after setVariables(null).
      */
     private Set variables = new HashSet(0);

    /**
     * Leaves every field null except variables, which keeps its empty set.
     */
    public SerialOperDatCol() {
    }

	
    /**
     * Sets only the key, the two owning references and the audit pair; every other field stays
     * null, and no argument is checked for null.
     */
    public SerialOperDatCol(SerialOperDatColId id, OperDesc operDesc, SerialDesc serialDesc, String updtUserid, Date timeStamp) {
        this.id = id;
        this.operDesc = operDesc;
        this.serialDesc = serialDesc;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
    }

    public SerialOperDatColId getId() {
        return this.id;
    }
    
    public void setId(SerialOperDatColId id) {
        this.id = id;
    }

    public OperDesc getOperDesc() {
        return this.operDesc;
    }
    
    public void setOperDesc(OperDesc operDesc) {
        this.operDesc = operDesc;
    }

    public SerialDesc getSerialDesc() {
        return this.serialDesc;
    }
    
    public void setSerialDesc(SerialDesc serialDesc) {
        this.serialDesc = serialDesc;
    }

    public String getUpdtUserid() {
        return this.updtUserid;
    }
    
    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }

    public Date getTimeStamp() {
        return this.timeStamp;
    }
    
    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getLastAction() {
        return this.lastAction;
    }
    
    public void setLastAction(String lastAction) {
        this.lastAction = lastAction;
    }

	/**
	 * @return the dcvalue
	 */
	public String getDcvalue() {
		return dcvalue;
	}

	/**
	 * @param dcvalue the dcvalue to set
	 */
	public void setDcvalue(String dcvalue) {
		this.dcvalue = dcvalue;
	}

    public String getComments() {
        return this.comments;
    }
    
    public void setComments(String comments) {
        this.comments = comments;
    }

    public BigDecimal getOperIteration() {
        return this.operIteration;
    }
    
    public void setOperIteration(BigDecimal operIteration) {
        this.operIteration = operIteration;
    }

    public BigDecimal getOperExeCount() {
        return this.operExeCount;
    }
    
    public void setOperExeCount(BigDecimal operExeCount) {
        this.operExeCount = operExeCount;
    }

    /**
     * The numbered ucfSrlOperDc fields are independent slots of fixed Java types; nothing here
     * fills, trims or checks the length or format of any of them.
     */
    public String getUcfSrlOperDcVch1() {
        return this.ucfSrlOperDcVch1;
    }
    
    public void setUcfSrlOperDcVch1(String ucfSrlOperDcVch1) {
        this.ucfSrlOperDcVch1 = ucfSrlOperDcVch1;
    }

    public String getUcfSrlOperDcVch2() {
        return this.ucfSrlOperDcVch2;
    }
    
    public void setUcfSrlOperDcVch2(String ucfSrlOperDcVch2) {
        this.ucfSrlOperDcVch2 = ucfSrlOperDcVch2;
    }

    public String getUcfSrlOperDcVch3() {
        return this.ucfSrlOperDcVch3;
    }
    
    public void setUcfSrlOperDcVch3(String ucfSrlOperDcVch3) {
        this.ucfSrlOperDcVch3 = ucfSrlOperDcVch3;
    }

    public String getUcfSrlOperDcVch4() {
        return this.ucfSrlOperDcVch4;
    }
    
    public void setUcfSrlOperDcVch4(String ucfSrlOperDcVch4) {
        this.ucfSrlOperDcVch4 = ucfSrlOperDcVch4;
    }

    public String getUcfSrlOperDcVch5() {
        return this.ucfSrlOperDcVch5;
    }
    
    public void setUcfSrlOperDcVch5(String ucfSrlOperDcVch5) {
        this.ucfSrlOperDcVch5 = ucfSrlOperDcVch5;
    }

    public Character getUcfSrlOperDcFlag1() {
        return this.ucfSrlOperDcFlag1;
    }
    
    public void setUcfSrlOperDcFlag1(Character ucfSrlOperDcFlag1) {
        this.ucfSrlOperDcFlag1 = ucfSrlOperDcFlag1;
    }

    public Character getUcfSrlOperDcFlag2() {
        return this.ucfSrlOperDcFlag2;
    }
    
    public void setUcfSrlOperDcFlag2(Character ucfSrlOperDcFlag2) {
        this.ucfSrlOperDcFlag2 = ucfSrlOperDcFlag2;
    }

    public BigDecimal getUcfSrlOperDcNum1() {
        return this.ucfSrlOperDcNum1;
    }
    
    public void setUcfSrlOperDcNum1(BigDecimal ucfSrlOperDcNum1) {
        this.ucfSrlOperDcNum1 = ucfSrlOperDcNum1;
    }

    public BigDecimal getUcfSrlOperDcNum2() {
        return this.ucfSrlOperDcNum2;
    }
    
    public void setUcfSrlOperDcNum2(BigDecimal ucfSrlOperDcNum2) {
        this.ucfSrlOperDcNum2 = ucfSrlOperDcNum2;
    }

    public BigDecimal getXbarCpuValue() {
        return this.xbarCpuValue;
    }
    
    public void setXbarCpuValue(BigDecimal xbarCpuValue) {
        this.xbarCpuValue = xbarCpuValue;
    }

    public BigDecimal getXbarCplValue() {
        return this.xbarCplValue;
    }
    
    public void setXbarCplValue(BigDecimal xbarCplValue) {
        this.xbarCplValue = xbarCplValue;
    }

    public BigDecimal getXbarCpkIndex() {
        return this.xbarCpkIndex;
    }
    
    public void setXbarCpkIndex(BigDecimal xbarCpkIndex) {
        this.xbarCpkIndex = xbarCpkIndex;
    }

    public BigDecimal getXbarEstSigmaValue() {
        return this.xbarEstSigmaValue;
    }
    
    public void setXbarEstSigmaValue(BigDecimal xbarEstSigmaValue) {
        this.xbarEstSigmaValue = xbarEstSigmaValue;
    }

    public BigDecimal getDpSubgroupSize() {
        return this.dpSubgroupSize;
    }
    
    public void setDpSubgroupSize(BigDecimal dpSubgroupSize) {
        this.dpSubgroupSize = dpSubgroupSize;
    }

    public Boolean getOocCauseFlag() {
        return this.oocCauseFlag;
    }
    
    public void setOocCauseFlag(Boolean oocCauseFlag) {
        this.oocCauseFlag = oocCauseFlag;
    }

    public BigDecimal getOocReasonNum() {
        return this.oocReasonNum;
    }
    
    public void setOocReasonNum(BigDecimal oocReasonNum) {
        this.oocReasonNum = oocReasonNum;
    }

    public Boolean getOutlierFlag() {
        return this.outlierFlag;
    }
    
    public void setOutlierFlag(Boolean outlierFlag) {
        this.outlierFlag = outlierFlag;
    }

    public String getUcfSrlOperDcVch6() {
        return this.ucfSrlOperDcVch6;
    }
    
    public void setUcfSrlOperDcVch6(String ucfSrlOperDcVch6) {
        this.ucfSrlOperDcVch6 = ucfSrlOperDcVch6;
    }

    public String getUcfSrlOperDcVch7() {
        return this.ucfSrlOperDcVch7;
    }
    
    public void setUcfSrlOperDcVch7(String ucfSrlOperDcVch7) {
        this.ucfSrlOperDcVch7 = ucfSrlOperDcVch7;
    }

    public String getUcfSrlOperDcVch8() {
        return this.ucfSrlOperDcVch8;
    }
    
    public void setUcfSrlOperDcVch8(String ucfSrlOperDcVch8) {
        this.ucfSrlOperDcVch8 = ucfSrlOperDcVch8;
    }

    public String getUcfSrlOperDcVch9() {
        return this.ucfSrlOperDcVch9;
    }
    
    public void setUcfSrlOperDcVch9(String ucfSrlOperDcVch9) {
        this.ucfSrlOperDcVch9 = ucfSrlOperDcVch9;
    }

    public String getUcfSrlOperDcVch10() {
        return this.ucfSrlOperDcVch10;
    }
    
    public void setUcfSrlOperDcVch10(String ucfSrlOperDcVch10) {
        this.ucfSrlOperDcVch10 = ucfSrlOperDcVch10;
    }

    public String getUcfSrlOperDcVch11() {
        return this.ucfSrlOperDcVch11;
    }
    
    public void setUcfSrlOperDcVch11(String ucfSrlOperDcVch11) {
        this.ucfSrlOperDcVch11 = ucfSrlOperDcVch11;
    }

    public String getUcfSrlOperDcVch12() {
        return this.ucfSrlOperDcVch12;
    }
    
    public void setUcfSrlOperDcVch12(String ucfSrlOperDcVch12) {
        this.ucfSrlOperDcVch12 = ucfSrlOperDcVch12;
    }

    public String getUcfSrlOperDcVch13() {
        return this.ucfSrlOperDcVch13;
    }
    
    public void setUcfSrlOperDcVch13(String ucfSrlOperDcVch13) {
        this.ucfSrlOperDcVch13 = ucfSrlOperDcVch13;
    }

    public String getUcfSrlOperDcVch14() {
        return this.ucfSrlOperDcVch14;
    }
    
    public void setUcfSrlOperDcVch14(String ucfSrlOperDcVch14) {
        this.ucfSrlOperDcVch14 = ucfSrlOperDcVch14;
    }

    public String getUcfSrlOperDcVch15() {
        return this.ucfSrlOperDcVch15;
    }
    
    public void setUcfSrlOperDcVch15(String ucfSrlOperDcVch15) {
        this.ucfSrlOperDcVch15 = ucfSrlOperDcVch15;
    }

    public BigDecimal getUcfSrlOperDcNum3() {
        return this.ucfSrlOperDcNum3;
    }
    
    public void setUcfSrlOperDcNum3(BigDecimal ucfSrlOperDcNum3) {
        this.ucfSrlOperDcNum3 = ucfSrlOperDcNum3;
    }

    public BigDecimal getUcfSrlOperDcNum4() {
        return this.ucfSrlOperDcNum4;
    }
    
    public void setUcfSrlOperDcNum4(BigDecimal ucfSrlOperDcNum4) {
        this.ucfSrlOperDcNum4 = ucfSrlOperDcNum4;
    }

    public BigDecimal getUcfSrlOperDcNum5() {
        return this.ucfSrlOperDcNum5;
    }
    
    public void setUcfSrlOperDcNum5(BigDecimal ucfSrlOperDcNum5) {
        this.ucfSrlOperDcNum5 = ucfSrlOperDcNum5;
    }

    public Character getUcfSrlOperDcFlag3() {
        return this.ucfSrlOperDcFlag3;
    }
    
    public void setUcfSrlOperDcFlag3(Character ucfSrlOperDcFlag3) {
        this.ucfSrlOperDcFlag3 = ucfSrlOperDcFlag3;
    }

    public Character getUcfSrlOperDcFlag4() {
        return this.ucfSrlOperDcFlag4;
    }
    
    public void setUcfSrlOperDcFlag4(Character ucfSrlOperDcFlag4) {
        this.ucfSrlOperDcFlag4 = ucfSrlOperDcFlag4;
    }

    public Character getUcfSrlOperDcFlag5() {
        return this.ucfSrlOperDcFlag5;
    }
    
    public void setUcfSrlOperDcFlag5(Character ucfSrlOperDcFlag5) {
        this.ucfSrlOperDcFlag5 = ucfSrlOperDcFlag5;
    }

    public Date getUcfSrlOperDcDate1() {
        return this.ucfSrlOperDcDate1;
    }
    
    public void setUcfSrlOperDcDate1(Date ucfSrlOperDcDate1) {
        this.ucfSrlOperDcDate1 = ucfSrlOperDcDate1;
    }

	public Date getUcfSrlOperDcDate2() {
		return this.ucfSrlOperDcDate2;
	}

	public void setUcfSrlOperDcDate2(Date ucfSrlOperDcDate2) {
		this.ucfSrlOperDcDate2 = ucfSrlOperDcDate2;
	}

	public Date getUcfSrlOperDcDate3() {
		return this.ucfSrlOperDcDate3;
	}

	public void setUcfSrlOperDcDate3(Date ucfSrlOperDcDate3) {
		this.ucfSrlOperDcDate3 = ucfSrlOperDcDate3;
	}

	public Date getUcfSrlOperDcDate4() {
		return this.ucfSrlOperDcDate4;
	}

	public void setUcfSrlOperDcDate4(Date ucfSrlOperDcDate4) {
		this.ucfSrlOperDcDate4 = ucfSrlOperDcDate4;
	}

	public Date getUcfSrlOperDcDate5() {
		return this.ucfSrlOperDcDate5;
	}

	public void setUcfSrlOperDcDate5(Date ucfSrlOperDcDate5) {
		this.ucfSrlOperDcDate5 = ucfSrlOperDcDate5;
	}

    public String getUcfSrlOperDcVch2551() {
        return this.ucfSrlOperDcVch2551;
    }
    
    public void setUcfSrlOperDcVch2551(String ucfSrlOperDcVch2551) {
        this.ucfSrlOperDcVch2551 = ucfSrlOperDcVch2551;
    }

    public String getUcfSrlOperDcVch2552() {
        return this.ucfSrlOperDcVch2552;
    }
    
    public void setUcfSrlOperDcVch2552(String ucfSrlOperDcVch2552) {
        this.ucfSrlOperDcVch2552 = ucfSrlOperDcVch2552;
    }

    public String getUcfSrlOperDcVch2553() {
        return this.ucfSrlOperDcVch2553;
    }
    
    public void setUcfSrlOperDcVch2553(String ucfSrlOperDcVch2553) {
        this.ucfSrlOperDcVch2553 = ucfSrlOperDcVch2553;
    }

    public String getUcfSrlOperDcVch40001() {
        return this.ucfSrlOperDcVch40001;
    }
    
    public void setUcfSrlOperDcVch40001(String ucfSrlOperDcVch40001) {
        this.ucfSrlOperDcVch40001 = ucfSrlOperDcVch40001;
    }

    public String getUcfSrlOperDcVch40002() {
        return this.ucfSrlOperDcVch40002;
    }
    
    public void setUcfSrlOperDcVch40002(String ucfSrlOperDcVch40002) {
        this.ucfSrlOperDcVch40002 = ucfSrlOperDcVch40002;
    }

	/**
	 * machineNo and machineId are separate fields with separate accessors; setting one does not
	 * change the other.
	 */
	public String getMachineNo() {
		return machineNo;
	}

	public void setMachineNo(String machineNo) {
		this.machineNo = machineNo;
	}

	public String getOverInspection() {
		return overInspection;
	}

	public void setOverInspection(String overInspection) {
		this.overInspection = overInspection;
	}

	public String getOverInspUpdtUserid() {
		return overInspUpdtUserid;
	}

	public void setOverInspUpdtUserid(String overInspUpdtUserid) {
		this.overInspUpdtUserid = overInspUpdtUserid;
	}

	public Date getOverInspTimeStamp() {
		return overInspTimeStamp;
	}

	public void setOverInspTimeStamp(Date overInspTimeStamp) {
		this.overInspTimeStamp = overInspTimeStamp;
	}

	public String getHoldId() {
		return holdId;
	}

	public void setHoldId(String holdId) {
		this.holdId = holdId;
	}

	public String getOverInspComments() {
		return overInspComments;
	}

	public void setOverInspComments(String overInspComments) {
		this.overInspComments = overInspComments;
	}

	public String getMachineId() {
		return this.machineId;
	}

	public void setMachineId(String machineId) {
		this.machineId = machineId;
	}

	public BigDecimal getEventNo() {
		return eventNo;
	}

	public void setEventNo(BigDecimal eventNo) {
		this.eventNo = eventNo;
	}

	public BigDecimal getCompleteQty() {
		return completeQty;
	}
	public void setCompleteQty(BigDecimal completeQty) {
		this.completeQty = completeQty;
	}
	
	public String getDatColStatus() {
		return this.datColStatus;
	}
	public void setDatColStatus(String datColStatus) {
		this.datColStatus = datColStatus;
	}
	/**
	 * Returns the stored MmObject reference itself, which is null until setTemplateFile is called.
	 */
	public MmObject getTemplateFile() {
		return this.templateFile;
	}
	
	public void setTemplateFile(MmObject templateFile) {
		this.templateFile = templateFile;
	}

    /**
     * Returns the live set rather than a copy, so adding or removing through the result changes
     * this record's variables directly.
     */
    public Set getVariables() {
        return this.variables;
    }
    
    /**
     * Replaces the reference without copying the elements, so the record and the caller then share
     * one set; passing null makes later getVariables calls return null.
     */
    public void setVariables(Set variables) {
        this.variables = variables;
    }

}
