/*
 * Holds one project record's values in plain fields and exposes them in two ways. Bean-style
 * getters and setters are named after the fields. A second set of change and get methods reads or
 * writes those same fields, so a value written through one set is seen through the other. Besides
 * the fixed fields, the record keeps a lazily created name-to-value map of extra user fields and a
 * set of related cross-reference objects. Apart from the defaulting in isObsolete and the lazy
 * map, each call just stores or returns a field without validation.
 */
package com.alvotor.solumina.sffnd.domain;

import com.alvotor.solumina.systemadmin.project.Project;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ProjectDef implements Serializable, Project {

	/**
	 * Pinned at 1 so serialized forms stay readable after the class is recompiled. Java checks
	 * this value on deserialization, so change it only when old serialized data must be rejected.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * The project key. Every constructor except the no-argument one sets it, and its getter is the
	 * only one marked as overriding the interface.
	 */
	private String project;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    /**
     * Nullable Boolean. The no-argument and full constructors can leave it null, while the one-
     * and four-argument constructors set it to false. isObsolete treats null as false.
     */
    private Boolean obsoleteRecordFlag;
    private String projectDesc;
    private String ucfProjectVch1;
    private String ucfProjectVch2;
    private Character ucfProjectFlag1;
    private Boolean ltaSendFlag;
    private String ucfProjectVch3;
    private String ucfProjectVch4;
    private String ucfProjectVch5;
    private String ucfProjectVch6;
    private String ucfProjectVch7;
    private String ucfProjectVch8;
    private String ucfProjectVch9;
    private String ucfProjectVch10;
    private String ucfProjectVch11;
    private String ucfProjectVch12;
    private String ucfProjectVch13;
    private String ucfProjectVch14;
    private String ucfProjectVch15;
    private BigDecimal ucfProjectNum1;
    private BigDecimal ucfProjectNum2;
    private BigDecimal ucfProjectNum3;
    private BigDecimal ucfProjectNum4;
    private BigDecimal ucfProjectNum5;
    private Date ucfProjectDate1;
    private Date ucfProjectDate2;
    private Date ucfProjectDate3;
    private Date ucfProjectDate4;
    private Date ucfProjectDate5;
    private Character ucfProjectFlag2;
    private Character ucfProjectFlag3;
    private Character ucfProjectFlag4;
    private Character ucfProjectFlag5;
    private String ucfProjectVch2551;
    private String ucfProjectVch2552;
    private String ucfProjectVch2553;
    private String ucfProjectVch40001;
    private String ucfProjectVch40002;

    /**
     * Starts as an empty set so callers can add to it without a null check. The full constructor
     * and the setter replace it with the caller's own set object, which may be null.
     */
    private Set projectActivityXrefs = new HashSet(0);
    /**
     * Stays null until the first setUserField call creates it; getUserField copes with the null
     * map.
     */
    private Map<String,Object> userFields;

    /**
     * Leaves every field null except the empty cross-reference set, so all values come from the
     * setters.
     */
    public ProjectDef() {
    }

    public ProjectDef(String project) {
        this.project = project;
        this.obsoleteRecordFlag = false;
    }

    public ProjectDef(String project, String updtUserid, Date timeStamp, String lastAction) {
        this.project = project;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.obsoleteRecordFlag = false;
    }
   
    /**
     * Sets only these eleven values. The remaining numbered string, number, date and flag fields,
     * and the user field map, stay null until set through their setters.
     */
    public ProjectDef(String project, String updtUserid, Date timeStamp, String lastAction, Boolean obsoleteRecordFlag, String projectDesc, String ucfProjectVch1, String ucfProjectVch2, Character ucfProjectFlag1, Boolean ltaSendFlag, Set projectActivityXrefs) {
       this.project = project;
       this.updtUserid = updtUserid;
       this.timeStamp = timeStamp;
       this.lastAction = lastAction;
       this.obsoleteRecordFlag = obsoleteRecordFlag;
       this.projectDesc = projectDesc;
       this.ucfProjectVch1 = ucfProjectVch1;
       this.ucfProjectVch2 = ucfProjectVch2;
       this.ucfProjectFlag1 = ucfProjectFlag1;
       this.ltaSendFlag = ltaSendFlag;
       this.projectActivityXrefs = projectActivityXrefs;
    }
   
    @Override
    public String getProject() {
        return this.project;
    }
    
    public void setProject(String project) {
        this.project = project;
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
     * Can return null, unlike isObsolete.
     */
    public Boolean getObsoleteRecordFlag() {
        return this.obsoleteRecordFlag;
    }
    
    public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
        this.obsoleteRecordFlag = obsoleteRecordFlag;
    }
    public String getProjectDesc() {
        return this.projectDesc;
    }
    
    public void setProjectDesc(String projectDesc) {
        this.projectDesc = projectDesc;
    }
    public String getUcfProjectVch1() {
        return this.ucfProjectVch1;
    }
    
    public void setUcfProjectVch1(String ucfProjectVch1) {
        this.ucfProjectVch1 = ucfProjectVch1;
    }
    public String getUcfProjectVch2() {
        return this.ucfProjectVch2;
    }
    
    public void setUcfProjectVch2(String ucfProjectVch2) {
        this.ucfProjectVch2 = ucfProjectVch2;
    }
    public Character getUcfProjectFlag1() {
        return this.ucfProjectFlag1;
    }
    
    public void setUcfProjectFlag1(Character ucfProjectFlag1) {
        this.ucfProjectFlag1 = ucfProjectFlag1;
    }
    public Boolean getLtaSendFlag() {
        return this.ltaSendFlag;
    }
    
    public void setLtaSendFlag(Boolean ltaSendFlag) {
        this.ltaSendFlag = ltaSendFlag;
    }

    /**
     * Returns the held set itself, so additions made by the caller change this record's
     * collection.
     */
    public Set getProjectActivityXrefs() {
        return this.projectActivityXrefs;
    }
    
    public void setProjectActivityXrefs(Set projectActivityXrefs) {
        this.projectActivityXrefs = projectActivityXrefs;
    }


	/**
	 * The change methods from here write the same fields as the matching setters above. For
	 * example, changeProjectDescription and setProjectDesc are interchangeable, and both overwrite
	 * projectDesc without checks.
	 */
	public void changeLtaSendFlag(Boolean ltaSendFlag) {
		this.ltaSendFlag = ltaSendFlag;
	}

	public void changeObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
		this.obsoleteRecordFlag = obsoleteRecordFlag;
	}

	public void changeProjectDescription(String projectDesc) {
		this.projectDesc = projectDesc;
	}

	public void changeProjectFlag1(Character projectFlag1) {
		this.ucfProjectFlag1 = projectFlag1;
	}

	public void changeProjectVarchar1(String projectVch1) {
		this.ucfProjectVch1 = projectVch1;
	}

	public void changeProjectVarchar2(String projectVch2) {
		this.ucfProjectVch2 = projectVch2;
	}

	/**
	 * These getters mirror getters above under other names: getProjectDescription returns
	 * projectDesc, getUpdateTimestamp returns timeStamp and getUpdateUserId returns updtUserid.
	 */
	public String getProjectDescription() {
		return this.projectDesc;
	}

	public Character getProjectFlag1() {
		return this.ucfProjectFlag1;
	}

	public String getProjectVarchar1() {
		return this.ucfProjectVch1;
	}

	public String getProjectVarchar2() {
		return this.ucfProjectVch2;
	}

	public Date getUpdateTimestamp() {
		return this.timeStamp;
	}

	public String getUpdateUserId() {
		return this.updtUserid;
	}

	/**
	 * Returns null in three cases that look the same to the caller: no user field was ever set,
	 * the name is absent, or null was stored under it.
	 */
	public Object getUserField(String fieldName) {
		if (this.userFields == null)
			return null;
		return this.userFields.get(fieldName);
	}

	/**
	 * Reading also writes here: a null flag is replaced by false, so after one call
	 * getObsoleteRecordFlag returns false instead of null.
	 */
	public boolean isObsolete() {
		if (this.obsoleteRecordFlag == null)
			this.obsoleteRecordFlag = Boolean.valueOf(false);
		return this.obsoleteRecordFlag.booleanValue();
	}

	/**
	 * Creates the map on first use, then stores the value under the name. An existing entry is
	 * removed before the put, so each name holds one value and the latest call wins. HashMap
	 * accepts a null name and a null value.
	 */
	public void setUserField(String fieldName, Object field) {
		if (this.userFields != null) {
			if (this.userFields.containsKey(fieldName))
				this.userFields.remove(fieldName);
		} else {
			this.userFields = new HashMap();
		}
		this.userFields.put(fieldName, field);
	}

	/**
	 * The remaining accessors read and write the extra numbered fields directly, with no checks or
	 * defaults. None of these fields is set by any constructor.
	 */
	public String getUcfProjectVch3() {
		return ucfProjectVch3;
	}

	public void setUcfProjectVch3(String ucfProjectVch3) {
		this.ucfProjectVch3 = ucfProjectVch3;
	}

	public String getUcfProjectVch4() {
		return ucfProjectVch4;
	}

	public void setUcfProjectVch4(String ucfProjectVch4) {
		this.ucfProjectVch4 = ucfProjectVch4;
	}

	public String getUcfProjectVch5() {
		return ucfProjectVch5;
	}

	public void setUcfProjectVch5(String ucfProjectVch5) {
		this.ucfProjectVch5 = ucfProjectVch5;
	}

	public String getUcfProjectVch6() {
		return ucfProjectVch6;
	}

	public void setUcfProjectVch6(String ucfProjectVch6) {
		this.ucfProjectVch6 = ucfProjectVch6;
	}

	public String getUcfProjectVch7() {
		return ucfProjectVch7;
	}

	public void setUcfProjectVch7(String ucfProjectVch7) {
		this.ucfProjectVch7 = ucfProjectVch7;
	}

	public String getUcfProjectVch8() {
		return ucfProjectVch8;
	}

	public void setUcfProjectVch8(String ucfProjectVch8) {
		this.ucfProjectVch8 = ucfProjectVch8;
	}

	public String getUcfProjectVch9() {
		return ucfProjectVch9;
	}

	public void setUcfProjectVch9(String ucfProjectVch9) {
		this.ucfProjectVch9 = ucfProjectVch9;
	}

	public String getUcfProjectVch10() {
		return ucfProjectVch10;
	}

	public void setUcfProjectVch10(String ucfProjectVch10) {
		this.ucfProjectVch10 = ucfProjectVch10;
	}

	public String getUcfProjectVch11() {
		return ucfProjectVch11;
	}

	public void setUcfProjectVch11(String ucfProjectVch11) {
		this.ucfProjectVch11 = ucfProjectVch11;
	}

	public String getUcfProjectVch12() {
		return ucfProjectVch12;
	}

	public void setUcfProjectVch12(String ucfProjectVch12) {
		this.ucfProjectVch12 = ucfProjectVch12;
	}

	public String getUcfProjectVch13() {
		return ucfProjectVch13;
	}

	public void setUcfProjectVch13(String ucfProjectVch13) {
		this.ucfProjectVch13 = ucfProjectVch13;
	}

	public String getUcfProjectVch14() {
		return ucfProjectVch14;
	}

	public void setUcfProjectVch14(String ucfProjectVch14) {
		this.ucfProjectVch14 = ucfProjectVch14;
	}

	public String getUcfProjectVch15() {
		return ucfProjectVch15;
	}

	public void setUcfProjectVch15(String ucfProjectVch15) {
		this.ucfProjectVch15 = ucfProjectVch15;
	}

	/**
	 * The numeric fields hold BigDecimal values, so scale and precision come from whatever the
	 * caller passes; null means unset.
	 */
	public BigDecimal getUcfProjectNum1() {
		return ucfProjectNum1;
	}

	public void setUcfProjectNum1(BigDecimal ucfProjectNum1) {
		this.ucfProjectNum1 = ucfProjectNum1;
	}

	public BigDecimal getUcfProjectNum2() {
		return ucfProjectNum2;
	}

	public void setUcfProjectNum2(BigDecimal ucfProjectNum2) {
		this.ucfProjectNum2 = ucfProjectNum2;
	}

	public BigDecimal getUcfProjectNum3() {
		return ucfProjectNum3;
	}

	public void setUcfProjectNum3(BigDecimal ucfProjectNum3) {
		this.ucfProjectNum3 = ucfProjectNum3;
	}

	public BigDecimal getUcfProjectNum4() {
		return ucfProjectNum4;
	}

	public void setUcfProjectNum4(BigDecimal ucfProjectNum4) {
		this.ucfProjectNum4 = ucfProjectNum4;
	}

	public BigDecimal getUcfProjectNum5() {
		return ucfProjectNum5;
	}

	public void setUcfProjectNum5(BigDecimal ucfProjectNum5) {
		this.ucfProjectNum5 = ucfProjectNum5;
	}

	/**
	 * The date getters hand back the stored Date object itself. Since java.util.Date is mutable,
	 * changing the returned object also changes this record's value.
	 */
	public Date getUcfProjectDate1() {
		return ucfProjectDate1;
	}

	public void setUcfProjectDate1(Date ucfProjectDate1) {
		this.ucfProjectDate1 = ucfProjectDate1;
	}

	public Date getUcfProjectDate2() {
		return ucfProjectDate2;
	}

	public void setUcfProjectDate2(Date ucfProjectDate2) {
		this.ucfProjectDate2 = ucfProjectDate2;
	}

	public Date getUcfProjectDate3() {
		return ucfProjectDate3;
	}

	public void setUcfProjectDate3(Date ucfProjectDate3) {
		this.ucfProjectDate3 = ucfProjectDate3;
	}

	public Date getUcfProjectDate4() {
		return ucfProjectDate4;
	}

	public void setUcfProjectDate4(Date ucfProjectDate4) {
		this.ucfProjectDate4 = ucfProjectDate4;
	}

	public Date getUcfProjectDate5() {
		return ucfProjectDate5;
	}

	public void setUcfProjectDate5(Date ucfProjectDate5) {
		this.ucfProjectDate5 = ucfProjectDate5;
	}

	/**
	 * These flags are nullable single Characters, like ucfProjectFlag1, rather than Booleans. No
	 * set of accepted characters is enforced.
	 */
	public Character getUcfProjectFlag2() {
		return ucfProjectFlag2;
	}

	public void setUcfProjectFlag2(Character ucfProjectFlag2) {
		this.ucfProjectFlag2 = ucfProjectFlag2;
	}

	public Character getUcfProjectFlag3() {
		return ucfProjectFlag3;
	}

	public void setUcfProjectFlag3(Character ucfProjectFlag3) {
		this.ucfProjectFlag3 = ucfProjectFlag3;
	}

	public Character getUcfProjectFlag4() {
		return ucfProjectFlag4;
	}

	public void setUcfProjectFlag4(Character ucfProjectFlag4) {
		this.ucfProjectFlag4 = ucfProjectFlag4;
	}

	public Character getUcfProjectFlag5() {
		return ucfProjectFlag5;
	}

	public void setUcfProjectFlag5(Character ucfProjectFlag5) {
		this.ucfProjectFlag5 = ucfProjectFlag5;
	}

	/**
	 * These last string fields follow the same plain get and set pattern, and nothing limits the
	 * length of the values they take.
	 */
	public String getUcfProjectVch2551() {
		return ucfProjectVch2551;
	}

	public void setUcfProjectVch2551(String ucfProjectVch2551) {
		this.ucfProjectVch2551 = ucfProjectVch2551;
	}

	public String getUcfProjectVch2552() {
		return ucfProjectVch2552;
	}

	public void setUcfProjectVch2552(String ucfProjectVch2552) {
		this.ucfProjectVch2552 = ucfProjectVch2552;
	}

	public String getUcfProjectVch2553() {
		return ucfProjectVch2553;
	}

	public void setUcfProjectVch2553(String ucfProjectVch2553) {
		this.ucfProjectVch2553 = ucfProjectVch2553;
	}

	public String getUcfProjectVch40001() {
		return ucfProjectVch40001;
	}

	public void setUcfProjectVch40001(String ucfProjectVch40001) {
		this.ucfProjectVch40001 = ucfProjectVch40001;
	}

	public String getUcfProjectVch40002() {
		return ucfProjectVch40002;
	}

	public void setUcfProjectVch40002(String ucfProjectVch40002) {
		this.ucfProjectVch40002 = ucfProjectVch40002;
	}
}
