/*
 * Holds one team-assignment record in memory. It carries a key object, a person's first and last
 * name, and update user, time and action fields. It also has three Boolean flags and a block of
 * extra fields, grouped by type, under the ucfCaTeamAssign prefix. No method does more than store
 * or return a field, and nothing checks values or links fields to each other. Either construct it
 * in one of two populated forms or construct it empty and fill it through setters. Equality is not
 * overridden, so two instances count as equal only when they are the same object, even if their
 * ids match.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
 * removing or retyping a field therefore stops earlier serialized instances from being read back.
 */
public class CaTeamAssignment implements Serializable {

    /**
     * The key is kept as a separate object. Its contents play no part in comparing two
     * CaTeamAssignment instances, because this class has no equals or hashCode of its own.
     */
    private CaTeamAssignmentId id;
    private String firstName;
    private String lastName;
    /**
     * These three fields are the only ones, besides id, that the short constructor sets. The class
     * never fills them in itself, so whoever creates or changes a record must supply them.
     */
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    /**
     * The flags are wrappers and can each be null, TRUE or FALSE. Code that unboxes one into a
     * boolean throws NullPointerException when it is null.
     */
    private Boolean teamLeadFlag;
    private Boolean canModifyFlag;
    private Boolean facilitatorFlag;
    /**
     * The extra fields are five Strings, three BigDecimals, two Dates, three Characters and two
     * more Strings. They accept any value, including null, with no length or range check.
     */
    private String ucfCaTeamAssignVch1;
    private String ucfCaTeamAssignVch2;
    private String ucfCaTeamAssignVch3;
    private String ucfCaTeamAssignVch4;
    private String ucfCaTeamAssignVch5;
    private BigDecimal ucfCaTeamAssignNum1;
    private BigDecimal ucfCaTeamAssignNum2;
    private BigDecimal ucfCaTeamAssignNum3;
    private Date ucfCaTeamAssignDate1;
    private Date ucfCaTeamAssignDate2;
    private Character ucfCaTeamAssignFlag1;
    private Character ucfCaTeamAssignFlag2;
    private Character ucfCaTeamAssignFlag3;
    private String ucfCaTeamAssignVch2551;
    private String ucfCaTeamAssignVch2552;

    /**
     * Leaves every field null, so each value the caller needs must then be set through its setter.
     */
    public CaTeamAssignment() {
    }

    /**
     * Sets only id and the three update fields. The names, flags and all extra fields stay null.
     */
    public CaTeamAssignment(CaTeamAssignmentId id, String updtUserid, Date timeStamp, String lastAction) {
        this.id = id;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    /**
     * Arguments are positional and include long runs of the same type, such as the five Strings
     * after the flags. Swapping two of them compiles and silently stores each value in the wrong
     * field, so keep the order matched to the assignments below.
     */
    public CaTeamAssignment(CaTeamAssignmentId id, String firstName, String lastName, String updtUserid,
            Date timeStamp, String lastAction, Boolean teamLeadFlag, Boolean canModifyFlag, Boolean facilitatorFlag,
            String ucfCaTeamAssignVch1, String ucfCaTeamAssignVch2, String ucfCaTeamAssignVch3, String ucfCaTeamAssignVch4, String ucfCaTeamAssignVch5,
            BigDecimal ucfCaTeamAssignNum1, BigDecimal ucfCaTeamAssignNum2, BigDecimal ucfCaTeamAssignNum3, 
            Date ucfCaTeamAssignDate1, Date ucfCaTeamAssignDate2, Character ucfCaTeamAssignFlag1, Character ucfCaTeamAssignFlag2, Character ucfCaTeamAssignFlag3,
            String ucfCaTeamAssignVch2551, String ucfCaTeamAssignVch2552 ) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.teamLeadFlag = teamLeadFlag;
        this.canModifyFlag = canModifyFlag;
        this.facilitatorFlag = facilitatorFlag;
        this.ucfCaTeamAssignVch1 = ucfCaTeamAssignVch1;
        this.ucfCaTeamAssignVch2 = ucfCaTeamAssignVch2;
        this.ucfCaTeamAssignVch3 = ucfCaTeamAssignVch3;
        this.ucfCaTeamAssignVch4 = ucfCaTeamAssignVch4;
        this.ucfCaTeamAssignVch5 = ucfCaTeamAssignVch5;
        this.ucfCaTeamAssignNum1 = ucfCaTeamAssignNum1;
        this.ucfCaTeamAssignNum2 = ucfCaTeamAssignNum2;
        this.ucfCaTeamAssignNum3 = ucfCaTeamAssignNum3;
        this.ucfCaTeamAssignDate1 = ucfCaTeamAssignDate1;
        this.ucfCaTeamAssignDate2 = ucfCaTeamAssignDate2;
        this.ucfCaTeamAssignFlag1 = ucfCaTeamAssignFlag1;
        this.ucfCaTeamAssignFlag2 = ucfCaTeamAssignFlag2;
        this.ucfCaTeamAssignFlag3 = ucfCaTeamAssignFlag3;
        this.ucfCaTeamAssignVch2551 = ucfCaTeamAssignVch2551;
        this.ucfCaTeamAssignVch2552 = ucfCaTeamAssignVch2552;
   }

    public CaTeamAssignmentId getId() {
        return this.id;
    }

    public void setId(CaTeamAssignmentId id) {
        this.id = id;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return this.lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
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
        // The Date reference is stored as given, not copied. Later changes the caller makes to
        // that Date object show through getTimeStamp.
        this.timeStamp = timeStamp;
    }

    public String getLastAction() {
        return this.lastAction;
    }

    public void setLastAction(String lastAction) {
        this.lastAction = lastAction;
    }

    /**
     * Returns the wrapper exactly as stored, so a null means the flag was never set, not false.
     */
    public Boolean getTeamLeadFlag() {
        return this.teamLeadFlag;
    }

    public void setTeamLeadFlag(Boolean teamLeadFlag) {
        this.teamLeadFlag = teamLeadFlag;
    }

    public Boolean getCanModifyFlag() {
        return this.canModifyFlag;
    }

    public void setCanModifyFlag(Boolean canModifyFlag) {
        this.canModifyFlag = canModifyFlag;
    }

    public Boolean getFacilitatorFlag() {
        return this.facilitatorFlag;
    }

    public void setFacilitatorFlag(Boolean facilitatorFlag) {
        this.facilitatorFlag = facilitatorFlag;
    }

	/**
	 * Like the other extra-field getters, returns whatever was last stored, which is null until a
	 * constructor or setter assigns it.
	 */
	public String getUcfCaTeamAssignVch1() {
		return ucfCaTeamAssignVch1;
	}

	public void setUcfCaTeamAssignVch1(String ucfCaTeamAssignVch1) {
		this.ucfCaTeamAssignVch1 = ucfCaTeamAssignVch1;
	}

	public String getUcfCaTeamAssignVch2() {
		return ucfCaTeamAssignVch2;
	}

	public void setUcfCaTeamAssignVch2(String ucfCaTeamAssignVch2) {
		this.ucfCaTeamAssignVch2 = ucfCaTeamAssignVch2;
	}

	public String getUcfCaTeamAssignVch3() {
		return ucfCaTeamAssignVch3;
	}

	public void setUcfCaTeamAssignVch3(String ucfCaTeamAssignVch3) {
		this.ucfCaTeamAssignVch3 = ucfCaTeamAssignVch3;
	}

	public String getUcfCaTeamAssignVch4() {
		return ucfCaTeamAssignVch4;
	}

	public void setUcfCaTeamAssignVch4(String ucfCaTeamAssignVch4) {
		this.ucfCaTeamAssignVch4 = ucfCaTeamAssignVch4;
	}

	public String getUcfCaTeamAssignVch5() {
		return ucfCaTeamAssignVch5;
	}

	public void setUcfCaTeamAssignVch5(String ucfCaTeamAssignVch5) {
		this.ucfCaTeamAssignVch5 = ucfCaTeamAssignVch5;
	}

	public BigDecimal getUcfCaTeamAssignNum1() {
		return ucfCaTeamAssignNum1;
	}

	public void setUcfCaTeamAssignNum1(BigDecimal ucfCaTeamAssignNum1) {
		this.ucfCaTeamAssignNum1 = ucfCaTeamAssignNum1;
	}

	public BigDecimal getUcfCaTeamAssignNum2() {
		return ucfCaTeamAssignNum2;
	}

	public void setUcfCaTeamAssignNum2(BigDecimal ucfCaTeamAssignNum2) {
		this.ucfCaTeamAssignNum2 = ucfCaTeamAssignNum2;
	}

	public BigDecimal getUcfCaTeamAssignNum3() {
		return ucfCaTeamAssignNum3;
	}

	public void setUcfCaTeamAssignNum3(BigDecimal ucfCaTeamAssignNum3) {
		this.ucfCaTeamAssignNum3 = ucfCaTeamAssignNum3;
	}

	public Date getUcfCaTeamAssignDate1() {
		return ucfCaTeamAssignDate1;
	}

	public void setUcfCaTeamAssignDate1(Date ucfCaTeamAssignDate1) {
		// Keeps the caller's Date object itself, as setTimeStamp does, so mutating it afterwards
		// changes this record.
		this.ucfCaTeamAssignDate1 = ucfCaTeamAssignDate1;
	}

	public Date getUcfCaTeamAssignDate2() {
		return ucfCaTeamAssignDate2;
	}

	public void setUcfCaTeamAssignDate2(Date ucfCaTeamAssignDate2) {
		this.ucfCaTeamAssignDate2 = ucfCaTeamAssignDate2;
	}

	/**
	 * The Character flags can be null, and unboxing one to a char throws NullPointerException in
	 * that case.
	 */
	public Character getUcfCaTeamAssignFlag1() {
		return ucfCaTeamAssignFlag1;
	}

	public void setUcfCaTeamAssignFlag1(Character ucfCaTeamAssignFlag1) {
		this.ucfCaTeamAssignFlag1 = ucfCaTeamAssignFlag1;
	}

	public Character getUcfCaTeamAssignFlag2() {
		return ucfCaTeamAssignFlag2;
	}

	public void setUcfCaTeamAssignFlag2(Character ucfCaTeamAssignFlag2) {
		this.ucfCaTeamAssignFlag2 = ucfCaTeamAssignFlag2;
	}

	public Character getUcfCaTeamAssignFlag3() {
		return ucfCaTeamAssignFlag3;
	}

	public void setUcfCaTeamAssignFlag3(Character ucfCaTeamAssignFlag3) {
		this.ucfCaTeamAssignFlag3 = ucfCaTeamAssignFlag3;
	}


	/**
	 * These last two String fields are set only by the full constructor or their setters. The
	 * four-argument constructor leaves them null.
	 */
	public String getUcfCaTeamAssignVch2551() {
		return ucfCaTeamAssignVch2551;
	}


	public void setUcfCaTeamAssignVch2551(String ucfCaTeamAssignVch2551) {
		this.ucfCaTeamAssignVch2551 = ucfCaTeamAssignVch2551;
	}


	public String getUcfCaTeamAssignVch2552() {
		return ucfCaTeamAssignVch2552;
	}


	/**
	 * Stores the value without trimming or truncating it.
	 */
	public void setUcfCaTeamAssignVch2552(String ucfCaTeamAssignVch2552) {
		this.ucfCaTeamAssignVch2552 = ucfCaTeamAssignVch2552;
	}



}
