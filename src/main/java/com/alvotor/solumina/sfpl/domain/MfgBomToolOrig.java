/*
 * Carries one record tied to a BOM revision as a mutable serializable bean. It holds a composite
 * key and links to project, revision, program, work location, item and unit type objects. It also
 * holds a quantity, flags, effectivity values, a block of numbered generic fields and audit
 * fields. Every field is private and reached only through its own getter and setter, which store
 * and return the value as given, with no validation, conversion or defaulting. No constructor is
 * declared, so a new instance starts with every field null and callers must keep related values
 * consistent themselves.
 */
package com.alvotor.solumina.sfpl.domain;

import com.alvotor.solumina.sffnd.domain.ProgramDef;
import com.alvotor.solumina.sffnd.domain.ProjectDef;
import com.alvotor.solumina.sffnd.domain.UnitTypeDef;
import com.alvotor.solumina.sffnd.domain.WorkLocDef;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class MfgBomToolOrig implements Serializable {

	/**
	 * Composite key object; because no equals or hashCode is declared in this class, two instances
	 * with matching ids still compare equal only when they are the same object.
	 */
	private MfgBomToolId id;
	private ProjectDef projectDef;
	/**
	 * Link to the owning revision; the setter changes only this side of the link and touches
	 * nothing on the MfgBomRev object.
	 */
	private MfgBomRev mfgBomRev;
    private ProgramDef programDef;
    private WorkLocDef workLocDef;
	private ItemDescMasterAll item;
    private UnitTypeDef unitTypeDef;
	/**
	 * Kept as BigDecimal, so the scale given by the caller is preserved; since BigDecimal.equals
	 * compares scale, 1 and 1.00 are unequal under equals but equal under compareTo, which is the
	 * safer test for quantities.
	 */
	private BigDecimal qty;
	/**
	 * Boolean wrappers allow a third state, null, which a caller must check before unboxing into a
	 * boolean or a NullPointerException is thrown.
	 */
	private Boolean serialFlag;
	private Boolean expFlag;
	private String datasource;
	/**
	 * Effectivity is kept twice, as text here and as dates just below; nothing converts one form
	 * into the other, so setting one pair leaves the other pair unchanged.
	 */
	private String effFrom;
	private String effThru;
	/**
	 * Date is mutable and the setters keep the caller's instance, so a later change to that Date
	 * object also shows through the getter.
	 */
	private Date effFromDate;
	private Date effThruDate;
	private String itemNotes;
	/**
	 * Held alongside bomLineId and bomLineNo below; the three are set independently, and no setter
	 * derives one from another.
	 */
	private MfgBomRevLineNoOrig mfgBomRevLineNo;
	private String bomLineId;
	private String bomLineNo;
    /**
     * Numbered generic fields grouped by type: fifteen text, five BigDecimal, five Date, five
     * Character and five further text fields, each with its own getter and setter and none read by
     * any other method in this class.
     */
    private String ucfMbomVch1;
    private String ucfMbomVch2;
    private String ucfMbomVch3;
    private String ucfMbomVch4;
    private String ucfMbomVch5;
    private String ucfMbomVch6;
    private String ucfMbomVch7;
    private String ucfMbomVch8;
    private String ucfMbomVch9;
    private String ucfMbomVch10;
    private String ucfMbomVch11;
    private String ucfMbomVch12;
    private String ucfMbomVch13;
    private String ucfMbomVch14;
    private String ucfMbomVch15;
    private BigDecimal ucfMbomNum1;
    private BigDecimal ucfMbomNum2;
    private BigDecimal ucfMbomNum3;
    private BigDecimal ucfMbomNum4;
    private BigDecimal ucfMbomNum5;
    private Date ucfMbomDate1;
    private Date ucfMbomDate2;
    private Date ucfMbomDate3;
    private Date ucfMbomDate4;
    private Date ucfMbomDate5;
    /**
     * Single-character flags; unlike the Boolean flags above they can hold any char value or null,
     * so this class does not limit them to two states.
     */
    private Character ucfMbomFlag1;
    private Character ucfMbomFlag2;
    private Character ucfMbomFlag3;
    private Character ucfMbomFlag4;
    private Character ucfMbomFlag5;
    private String ucfMbomVch2551;
    private String ucfMbomVch2552;
    private String ucfMbomVch2553;
    private String ucfMbomVch40001;
    private String ucfMbomVch40002;
    /**
     * Only a stored value; setting it to true changes no other field and hides the record from
     * nothing in this class.
     */
    private Boolean obsoleteRecordFlag;
    private String externalPlmNo;
    /**
     * Audit values; no method here fills them in, so the code that saves the record has to set the
     * user, time and action itself.
     */
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;

	/**
	 * Returns the key instance itself rather than a copy, so changing it through this reference
	 * changes this record's key as well.
	 */
	public MfgBomToolId getId() {
		return id;
	}

	public void setId(MfgBomToolId id) {
		this.id = id;
	}

	/**
	 * Returns the linked item as stored; null when the link was never set.
	 */
	public ItemDescMasterAll getItem() {
		return item;
	}

	public void setItem(ItemDescMasterAll item) {
		this.item = item;
	}

	public BigDecimal getQty() {
		return qty;
	}

	/**
	 * Accepts null, zero, negative values and any scale alike, because no range check is made
	 * here.
	 */
	public void setQty(BigDecimal qty) {
		this.qty = qty;
	}

	public Boolean getSerialFlag() {
		return serialFlag;
	}

	public void setSerialFlag(Boolean serialFlag) {
		this.serialFlag = serialFlag;
	}

	public Boolean getExpFlag() {
		return expFlag;
	}

	public void setExpFlag(Boolean expFlag) {
		this.expFlag = expFlag;
	}

	public String getDatasource() {
		return datasource;
	}

	/**
	 * Stores the text unchanged; the class does not check it against any list of allowed values.
	 */
	public void setDatasource(String datasource) {
		this.datasource = datasource;
	}

	public String getEffFrom() {
		return effFrom;
	}

	/**
	 * Stores the text unparsed; it is not checked against effFromDate, so the two forms can
	 * disagree.
	 */
	public void setEffFrom(String effFrom) {
		this.effFrom = effFrom;
	}

	public String getEffThru() {
		return effThru;
	}

	public void setEffThru(String effThru) {
		this.effThru = effThru;
	}

	public Date getEffFromDate() {
		return effFromDate;
	}

	/**
	 * Keeps the caller's Date instance; no check ties it to effThruDate.
	 */
	public void setEffFromDate(Date effFromDate) {
		this.effFromDate = effFromDate;
	}

	public Date getEffThruDate() {
		return effThruDate;
	}

	/**
	 * Nothing compares this with effFromDate, so a thru date before the from date is accepted.
	 */
	public void setEffThruDate(Date effThruDate) {
		this.effThruDate = effThruDate;
	}

	public String getItemNotes() {
		return itemNotes;
	}

	public void setItemNotes(String itemNotes) {
		this.itemNotes = itemNotes;
	}

    public String getUcfMbomVch1() {
        return ucfMbomVch1;
    }

    /**
     * Generic text setters accept any String, including null, with no length limit enforced in
     * Java.
     */
    public void setUcfMbomVch1(String ucfMbomVch1) {
        this.ucfMbomVch1 = ucfMbomVch1;
    }

    public String getUcfMbomVch2() {
        return ucfMbomVch2;
    }

    public void setUcfMbomVch2(String ucfMbomVch2) {
        this.ucfMbomVch2 = ucfMbomVch2;
    }

    public String getUcfMbomVch3() {
        return ucfMbomVch3;
    }

    public void setUcfMbomVch3(String ucfMbomVch3) {
        this.ucfMbomVch3 = ucfMbomVch3;
    }

    public String getUcfMbomVch4() {
        return ucfMbomVch4;
    }

    public void setUcfMbomVch4(String ucfMbomVch4) {
        this.ucfMbomVch4 = ucfMbomVch4;
    }

    public String getUcfMbomVch5() {
        return ucfMbomVch5;
    }

    public void setUcfMbomVch5(String ucfMbomVch5) {
        this.ucfMbomVch5 = ucfMbomVch5;
    }

    public String getUcfMbomVch6() {
        return ucfMbomVch6;
    }

    public void setUcfMbomVch6(String ucfMbomVch6) {
        this.ucfMbomVch6 = ucfMbomVch6;
    }

    public String getUcfMbomVch7() {
        return ucfMbomVch7;
    }

    public void setUcfMbomVch7(String ucfMbomVch7) {
        this.ucfMbomVch7 = ucfMbomVch7;
    }

    public String getUcfMbomVch8() {
        return ucfMbomVch8;
    }

    public void setUcfMbomVch8(String ucfMbomVch8) {
        this.ucfMbomVch8 = ucfMbomVch8;
    }

    public String getUcfMbomVch9() {
        return ucfMbomVch9;
    }

    public void setUcfMbomVch9(String ucfMbomVch9) {
        this.ucfMbomVch9 = ucfMbomVch9;
    }

    public String getUcfMbomVch10() {
        return ucfMbomVch10;
    }

    public void setUcfMbomVch10(String ucfMbomVch10) {
        this.ucfMbomVch10 = ucfMbomVch10;
    }

    public String getUcfMbomVch11() {
        return ucfMbomVch11;
    }

    public void setUcfMbomVch11(String ucfMbomVch11) {
        this.ucfMbomVch11 = ucfMbomVch11;
    }

    public String getUcfMbomVch12() {
        return ucfMbomVch12;
    }

    public void setUcfMbomVch12(String ucfMbomVch12) {
        this.ucfMbomVch12 = ucfMbomVch12;
    }

    public String getUcfMbomVch13() {
        return ucfMbomVch13;
    }

    public void setUcfMbomVch13(String ucfMbomVch13) {
        this.ucfMbomVch13 = ucfMbomVch13;
    }

    public String getUcfMbomVch14() {
        return ucfMbomVch14;
    }

    public void setUcfMbomVch14(String ucfMbomVch14) {
        this.ucfMbomVch14 = ucfMbomVch14;
    }

    public String getUcfMbomVch15() {
        return ucfMbomVch15;
    }

    public void setUcfMbomVch15(String ucfMbomVch15) {
        this.ucfMbomVch15 = ucfMbomVch15;
    }

    /**
     * Generic number getters return the stored BigDecimal or null if never set.
     */
    public BigDecimal getUcfMbomNum1() {
        return ucfMbomNum1;
    }

    public void setUcfMbomNum1(BigDecimal ucfMbomNum1) {
        this.ucfMbomNum1 = ucfMbomNum1;
    }

    public BigDecimal getUcfMbomNum2() {
        return ucfMbomNum2;
    }

    public void setUcfMbomNum2(BigDecimal ucfMbomNum2) {
        this.ucfMbomNum2 = ucfMbomNum2;
    }

    public BigDecimal getUcfMbomNum3() {
        return ucfMbomNum3;
    }

    public void setUcfMbomNum3(BigDecimal ucfMbomNum3) {
        this.ucfMbomNum3 = ucfMbomNum3;
    }

    public BigDecimal getUcfMbomNum4() {
        return ucfMbomNum4;
    }

    public void setUcfMbomNum4(BigDecimal ucfMbomNum4) {
        this.ucfMbomNum4 = ucfMbomNum4;
    }

    public BigDecimal getUcfMbomNum5() {
        return ucfMbomNum5;
    }

    public void setUcfMbomNum5(BigDecimal ucfMbomNum5) {
        this.ucfMbomNum5 = ucfMbomNum5;
    }

    public Date getUcfMbomDate1() {
        return ucfMbomDate1;
    }

    /**
     * Generic date setters keep the caller's mutable Date instance, as with the effectivity dates.
     */
    public void setUcfMbomDate1(Date ucfMbomDate1) {
        this.ucfMbomDate1 = ucfMbomDate1;
    }

    public Date getUcfMbomDate2() {
        return ucfMbomDate2;
    }

    public void setUcfMbomDate2(Date ucfMbomDate2) {
        this.ucfMbomDate2 = ucfMbomDate2;
    }

    public Date getUcfMbomDate3() {
        return ucfMbomDate3;
    }

    public void setUcfMbomDate3(Date ucfMbomDate3) {
        this.ucfMbomDate3 = ucfMbomDate3;
    }

    public Date getUcfMbomDate4() {
        return ucfMbomDate4;
    }

    public void setUcfMbomDate4(Date ucfMbomDate4) {
        this.ucfMbomDate4 = ucfMbomDate4;
    }

    public Date getUcfMbomDate5() {
        return ucfMbomDate5;
    }

    public void setUcfMbomDate5(Date ucfMbomDate5) {
        this.ucfMbomDate5 = ucfMbomDate5;
    }

    public Character getUcfMbomFlag1() {
        return ucfMbomFlag1;
    }

    /**
     * Flag setters accept any Character, including null.
     */
    public void setUcfMbomFlag1(Character ucfMbomFlag1) {
        this.ucfMbomFlag1 = ucfMbomFlag1;
    }

    public Character getUcfMbomFlag2() {
        return ucfMbomFlag2;
    }

    public void setUcfMbomFlag2(Character ucfMbomFlag2) {
        this.ucfMbomFlag2 = ucfMbomFlag2;
    }

    public Character getUcfMbomFlag3() {
        return ucfMbomFlag3;
    }

    public void setUcfMbomFlag3(Character ucfMbomFlag3) {
        this.ucfMbomFlag3 = ucfMbomFlag3;
    }

    public Character getUcfMbomFlag4() {
        return ucfMbomFlag4;
    }

    public void setUcfMbomFlag4(Character ucfMbomFlag4) {
        this.ucfMbomFlag4 = ucfMbomFlag4;
    }

    public Character getUcfMbomFlag5() {
        return ucfMbomFlag5;
    }

    public void setUcfMbomFlag5(Character ucfMbomFlag5) {
        this.ucfMbomFlag5 = ucfMbomFlag5;
    }

    public String getUcfMbomVch2551() {
        return ucfMbomVch2551;
    }

    /**
     * Stores the text unchanged; like the other generic text setters, no length limit is enforced.
     */
    public void setUcfMbomVch2551(String ucfMbomVch2551) {
        this.ucfMbomVch2551 = ucfMbomVch2551;
    }

    public String getUcfMbomVch2552() {
        return ucfMbomVch2552;
    }

    public void setUcfMbomVch2552(String ucfMbomVch2552) {
        this.ucfMbomVch2552 = ucfMbomVch2552;
    }

    public String getUcfMbomVch2553() {
        return ucfMbomVch2553;
    }

    public void setUcfMbomVch2553(String ucfMbomVch2553) {
        this.ucfMbomVch2553 = ucfMbomVch2553;
    }

    public String getUcfMbomVch40001() {
        return ucfMbomVch40001;
    }

    public void setUcfMbomVch40001(String ucfMbomVch40001) {
        this.ucfMbomVch40001 = ucfMbomVch40001;
    }

    public String getUcfMbomVch40002() {
        return ucfMbomVch40002;
    }

    public void setUcfMbomVch40002(String ucfMbomVch40002) {
        this.ucfMbomVch40002 = ucfMbomVch40002;
    }

    public Boolean getObsoleteRecordFlag() {
        return obsoleteRecordFlag;
    }

    /**
     * Changing this flag does not alter effectivity or any other field.
     */
    public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
        this.obsoleteRecordFlag = obsoleteRecordFlag;
    }

    public String getExternalPlmNo() {
        return externalPlmNo;
    }

    /**
     * Stores the value as given; no format is checked here.
     */
    public void setExternalPlmNo(String externalPlmNo) {
        this.externalPlmNo = externalPlmNo;
    }

    public String getUpdtUserid() {
        return updtUserid;
    }

    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }

    public Date getTimeStamp() {
        return timeStamp;
    }

    /**
     * Keeps the caller's Date instance; it is not set automatically when other fields change.
     */
    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getLastAction() {
        return lastAction;
    }

    /**
     * Stores the text unchanged; no list of allowed actions is checked.
     */
    public void setLastAction(String lastAction) {
        this.lastAction = lastAction;
    }

    public UnitTypeDef getUnitTypeDef() {
        return unitTypeDef;
    }

    /**
     * Reference setters for the linked definition objects replace only the reference held here and
     * accept null.
     */
    public void setUnitTypeDef(UnitTypeDef unitTypeDef) {
        this.unitTypeDef = unitTypeDef;
    }

    public ProjectDef getProjectDef() {
        return projectDef;
    }

    public void setProjectDef(ProjectDef projectDef) {
        this.projectDef = projectDef;
    }

    public MfgBomRev getMfgBomRev() {
        return mfgBomRev;
    }

    /**
     * Replacing the revision does not update bomLineId, bomLineNo or mfgBomRevLineNo to match.
     */
    public void setMfgBomRev(MfgBomRev mfgBomRev) {
        this.mfgBomRev = mfgBomRev;
    }

    public ProgramDef getProgramDef() {
        return programDef;
    }

    public void setProgramDef(ProgramDef programDef) {
        this.programDef = programDef;
    }

    public WorkLocDef getWorkLocDef() {
        return workLocDef;
    }

    public void setWorkLocDef(WorkLocDef workLocDef) {
        this.workLocDef = workLocDef;
    }

	public MfgBomRevLineNoOrig getMfgBomRevLineNo() {
		return mfgBomRevLineNo;
	}

	/**
	 * Setting this does not fill bomLineId or bomLineNo; each keeps whatever was last set.
	 */
	public void setMfgBomRevLineNo(MfgBomRevLineNoOrig mfgBomRevLineNo) {
		this.mfgBomRevLineNo = mfgBomRevLineNo;
	}

	public String getBomLineId() {
		return bomLineId;
	}

	/**
	 * Free text with no format check; the value is not compared with mfgBomRevLineNo.
	 */
	public void setBomLineId(String bomLineId) {
		this.bomLineId = bomLineId;
	}

	public String getBomLineNo() {
		return bomLineNo;
	}

	/**
	 * Free text; order or uniqueness across lines is not enforced by this class.
	 */
	public void setBomLineNo(String bomLineNo) {
		this.bomLineNo = bomLineNo;
	}
}
