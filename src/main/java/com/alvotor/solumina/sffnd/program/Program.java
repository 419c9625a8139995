/*
 * Holds one program record: a program key, a description, audit values (update timestamp, update
 * user, last action), obsolete state inherited from ObsoletableObject, and a fixed set of
 * user-defined string, Double, Date and flag fields. Constructors fill the key alone, the core
 * fields, or every field. updateWithValuesFrom copies the editable values from another instance
 * onto this one and records the current user from ContextUtil. It leaves the key, update timestamp
 * and last action as they were. isUserConfigurable reads ucfProgramFlag1 as a Y/N flag and writes
 * "N" into it when it is null, so that read can change state.
 */
package com.alvotor.solumina.sffnd.program;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.domain.ObsoletableObject;

import java.io.Serializable;
import java.util.Date;

/**
 * 
 * Value Object for Program
 **/


public class Program extends ObsoletableObject implements Serializable {
	
	/**
	 * Fixed serialization id; serialized forms only stay readable across builds while this value
	 * is unchanged, and a new value makes older streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 8665985838858936755L;
	/**
	 * Program key; set only by the constructors or setProgram, never by updateWithValuesFrom, so
	 * an update keeps this object's identity.
	 */
	private String program;
	/**
	 * Stays null until setUpdateTimestamp is called; neither the constructors nor
	 * updateWithValuesFrom assign it.
	 */
	private Date updateTimestamp = null;
	/**
	 * Replaced with the current context user each time updateWithValuesFrom runs; the source
	 * object's value is ignored.
	 */
	private String updateUserId = null;
	/**
	 * Assigned only through setLastAction; no constructor or update copies it.
	 */
	private String lastAction;
  private String programDescription;
  private String ucfProgramVch1;
  private String ucfProgramVch2;
  /**
   * Backs isUserConfigurable: only the exact string "Y" reads as true, and null is rewritten to
   * "N" on that read.
   */
  private String ucfProgramFlag1;
  // User-defined fields
  private String ucfProgramVch3;
  private String ucfProgramVch4;
  private String ucfProgramVch5;
  private String ucfProgramVch6;
  private String ucfProgramVch7;
  private String ucfProgramVch8;
  private String ucfProgramVch9;
  private String ucfProgramVch10;
  private String ucfProgramVch11;
  private String ucfProgramVch12;
  private String ucfProgramVch13;
  private String ucfProgramVch14;
  private String ucfProgramVch15;
  /**
   * Boxed so an unset value can be null; unboxing a null into a primitive double throws
   * NullPointerException.
   */
  private Double ucfProgramNum1;
  private Double ucfProgramNum2;
  private Double ucfProgramNum3;
  private Double ucfProgramNum4;
  private Double ucfProgramNum5;
  private Date ucfProgramDate1;
  private Date ucfProgramDate2;
  private Date ucfProgramDate3;
  private Date ucfProgramDate4;
  private Date ucfProgramDate5;
  private String ucfProgramFlag2;
  private String ucfProgramFlag3;
  private String ucfProgramFlag4;
  private String ucfProgramFlag5;
  /**
   * These five fields use accessors that start with lowercase getucf/setucf, so callers must use
   * that exact spelling.
   */
  private String ucfProgramVch2551;
  private String ucfProgramVch2552;
  private String ucfProgramVch2553;
  private String ucfProgramVch40001;
  private String ucfProgramVch40002;

	
	/**
	 * Leaves every field null and the obsolete state at whatever ObsoletableObject starts with.
	 */
	public Program() {
	}
	
	/**
	 * Sets only the key; useful as a lookup or probe object where other fields stay null.
	 */
	public Program(String program) {
		this.program = program;
	}

  /**
   * Core fields only; every user-defined field stays null, and the obsolete flag goes through the
   * overridden setObsolete.
   */
  public Program(String program, String programDescription, String ucfProgramVch1,
          String ucfProgramVch2, String ucfProgramFlag1, boolean isObsolete) {
      this.program = program;
      this.programDescription = programDescription;
      this.ucfProgramVch1 = ucfProgramVch1;
      this.ucfProgramVch2 = ucfProgramVch2;
      this.ucfProgramFlag1 = ucfProgramFlag1;
      setObsolete(isObsolete);
  }   
// User-defined fields
  public Program( String program, String programDescription, String ucfProgramVch1,
          String ucfProgramVch2, String ucfProgramFlag1, boolean isObsolete,String ucfProgramVch3, String ucfProgramVch4, String ucfProgramVch5,
          String ucfProgramVch6, String ucfProgramVch7, String ucfProgramVch8, String ucfProgramVch9, String ucfProgramVch10, String ucfProgramVch11, String ucfProgramVch12,
          String ucfProgramVch13, String ucfProgramVch14, String ucfProgramVch15, Double ucfProgramNum1, Double ucfProgramNum2, Double ucfProgramNum3, Double ucfProgramNum4,
          Double ucfProgramNum5, Date ucfProgramDate1, Date ucfProgramDate2, Date ucfProgramDate3, Date ucfProgramDate4, Date ucfProgramDate5, String ucfProgramFlag2,
          String ucfProgramFlag3, String ucfProgramFlag4, String ucfProgramFlag5, String ucfProgramVch2551, String ucfProgramVch2552, String ucfProgramVch2553,
          String ucfProgramVch40001, String ucfProgramVch40002) {
      // Arguments are assigned strictly by position, and most neighbours are Strings, so swapping
      // two of them still compiles but stores values in the wrong fields.
      this.program = program;
      this.programDescription = programDescription;
      this.ucfProgramVch1 = ucfProgramVch1;
      this.ucfProgramVch2 = ucfProgramVch2;
      this.ucfProgramFlag1 = ucfProgramFlag1;
      // Each assignment here is independent, so setting the obsolete state between the core and
      // user-defined fields does not affect their values.
      setObsolete(isObsolete);
      this.ucfProgramVch3 = ucfProgramVch3;
      this.ucfProgramVch4 = ucfProgramVch4;
      this.ucfProgramVch5 = ucfProgramVch5;
      this.ucfProgramVch6 = ucfProgramVch6;
      this.ucfProgramVch7 = ucfProgramVch7;
      this.ucfProgramVch8 = ucfProgramVch8;
      this.ucfProgramVch9 = ucfProgramVch9;
      this.ucfProgramVch10 = ucfProgramVch10;
      this.ucfProgramVch11 = ucfProgramVch11;
      this.ucfProgramVch12 = ucfProgramVch12;
      this.ucfProgramVch13 = ucfProgramVch13;
      this.ucfProgramVch14 = ucfProgramVch14;
      this.ucfProgramVch15 = ucfProgramVch15;
      this.ucfProgramNum1 = ucfProgramNum1;
      this.ucfProgramNum2 = ucfProgramNum2;
      this.ucfProgramNum3 = ucfProgramNum3;
      this.ucfProgramNum4 = ucfProgramNum4;
      this.ucfProgramNum5 = ucfProgramNum5;
      this.ucfProgramDate1 = ucfProgramDate1;
      this.ucfProgramDate2 = ucfProgramDate2;
      this.ucfProgramDate3 = ucfProgramDate3;
      this.ucfProgramDate4 = ucfProgramDate4;
      this.ucfProgramDate5 = ucfProgramDate5;
      this.ucfProgramFlag2 = ucfProgramFlag2;
      this.ucfProgramFlag3 = ucfProgramFlag3;
      this.ucfProgramFlag4 = ucfProgramFlag4;
      this.ucfProgramFlag5 = ucfProgramFlag5;
      this.ucfProgramVch2551 = ucfProgramVch2551;
      this.ucfProgramVch2552 = ucfProgramVch2552;
      this.ucfProgramVch2553 = ucfProgramVch2553;
      this.ucfProgramVch40001 = ucfProgramVch40001;
      this.ucfProgramVch40002 = ucfProgramVch40002;
  }
	
	public String getProgram() {
		return this.program;
	}
	
	/**
	 * No validation; changing the key here changes which record this object stands for.
	 */
	public void setProgram(String program) {
		this.program = program;
	}
	
  public String getProgramDescription() {
      return programDescription;
  }

  public void setProgramDescription(String programDescription) {
      this.programDescription = programDescription;
  }

  /**
   * Delegates unchanged to ObsoletableObject; the constructors and updateWithValuesFrom set
   * obsolete state through this method.
   */
  @Override
  public void setObsolete(boolean obsolete) {
		super.setObsolete(obsolete);
	}

	/**
	 * Sets this object's data from a new value object.  Does not change the update timestamp.
	 * 
	 * @param newProgramValues the new value object with data
	 */
	public void updateWithValuesFrom(Program newProgramValues) {
		// The argument must be non-null, because its isObsolete() is called first. Every value is
		// copied as is, nulls included, so a null in the source clears the field here rather than
		// keeping the old value.
		if (newProgramValues.isObsolete() && isObsolete() == false)
			setObsolete(true); //can just make it obsolete, unless un-obsoleting
		// Core fields are copied before the user-defined ones; the order has no effect because no
		// setter reads another field.
		setProgramDescription(newProgramValues.getProgramDescription());
		setUcfProgramFlag1(newProgramValues.getUcfProgramFlag1());
		setUcfProgramVch2(newProgramValues.getUcfProgramVch2());
		setUcfProgramVch1(newProgramValues.getUcfProgramVch1());
		  // Update update user.
        setUpdateUserId(ContextUtil.getUsername());
        // This call runs in every case, so the final obsolete state always equals the incoming
        // one. For example, current true and incoming false ends false; current false and incoming
        // true ends true.
        setObsolete(newProgramValues.isObsolete());
    // User-defined fields
        setUcfProgramVch3(newProgramValues.getUcfProgramVch3());
        setUcfProgramVch4(newProgramValues.getUcfProgramVch4());
        setUcfProgramVch5(newProgramValues.getUcfProgramVch5());
        setUcfProgramVch6(newProgramValues.getUcfProgramVch6());
        setUcfProgramVch7(newProgramValues.getUcfProgramVch7());
        setUcfProgramVch8(newProgramValues.getUcfProgramVch8());
        setUcfProgramVch9(newProgramValues.getUcfProgramVch9());
        setUcfProgramVch10(newProgramValues.getUcfProgramVch10());
        setUcfProgramVch11(newProgramValues.getUcfProgramVch11());
        setUcfProgramVch12(newProgramValues.getUcfProgramVch12());
        setUcfProgramVch13(newProgramValues.getUcfProgramVch13());
        setUcfProgramVch14(newProgramValues.getUcfProgramVch14());
        setUcfProgramVch15(newProgramValues.getUcfProgramVch15());
        setUcfProgramNum1(newProgramValues.getUcfProgramNum1());
        setUcfProgramNum2(newProgramValues.getUcfProgramNum2());
        setUcfProgramNum3(newProgramValues.getUcfProgramNum3());
        setUcfProgramNum4(newProgramValues.getUcfProgramNum4());
        setUcfProgramNum5(newProgramValues.getUcfProgramNum5());
        setUcfProgramDate1(newProgramValues.getUcfProgramDate1());
        setUcfProgramDate2(newProgramValues.getUcfProgramDate2());
        setUcfProgramDate3(newProgramValues.getUcfProgramDate3());
        setUcfProgramDate4(newProgramValues.getUcfProgramDate4());
        setUcfProgramDate5(newProgramValues.getUcfProgramDate5());
        setUcfProgramFlag2(newProgramValues.getUcfProgramFlag2());
        setUcfProgramFlag3(newProgramValues.getUcfProgramFlag3());
        setUcfProgramFlag4(newProgramValues.getUcfProgramFlag4());
        setUcfProgramFlag5(newProgramValues.getUcfProgramFlag5());
     // Get and Set values for vch2551 through vch40002
        setucfProgramVch2551(newProgramValues.getucfProgramVch2551());
        setucfProgramVch2552(newProgramValues.getucfProgramVch2552());
        setucfProgramVch2553(newProgramValues.getucfProgramVch2553());
        setucfProgramVch40001(newProgramValues.getucfProgramVch40001());
        setucfProgramVch40002(newProgramValues.getucfProgramVch40002());

	}

	@Override
	public Date getUpdateTimestamp() {
		return this.updateTimestamp;
	}

	@Override
	public void setUpdateTimestamp(Date updateTimestamp) {
		// Stores the caller's Date reference directly; later changes to that Date object are
		// visible through getUpdateTimestamp.
		this.updateTimestamp = updateTimestamp;
		
	}

	@Override
	public String getUpdateUserId() {
		return this.updateUserId;
	}

	@Override
	public void setUpdateUserId(String updateUserId) {
		// Overwritten by updateWithValuesFrom, so a value set here before an update does not
		// survive it.
		this.updateUserId = updateUserId;
	}

	public String getLastAction() {
		return lastAction;
	}

	/**
	 * The only way lastAction changes; updates and constructors leave it alone.
	 */
	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}

  public String getUcfProgramFlag1() {
      return ucfProgramFlag1;
  }

  public void setUcfProgramFlag1(String ucfProgramFlag1) {
      this.ucfProgramFlag1 = ucfProgramFlag1;
  }

  // A missing flag is stored as "N"; only "Y" means user configurable.
  public boolean isUserConfigurable() {
      // Defaults to false and becomes true only on the exact match below.
      boolean config = false;
      // Writes "N" into the field, so after this call getUcfProgramFlag1 returns "N" instead of
      // null.
      if (this.ucfProgramFlag1 == null) {
          this.ucfProgramFlag1 = "N";
      }
      // Case-sensitive: "Y" gives true, while "y", "N" or "" all give false.
      if (this.ucfProgramFlag1 != null && "Y".equals(this.ucfProgramFlag1)) {
          config = true;
      }
      return config;
  }

  /**
   * Writes only "Y" or "N", so the value round-trips through isUserConfigurable, e.g. true stores
   * "Y" and reads back true.
   */
  public void setUserConfigurable(boolean isUserConfigurable) {
      if (isUserConfigurable) {
          setUcfProgramFlag1("Y");
      } else {
          setUcfProgramFlag1("N");
      }
  }

  public String getUcfProgramVch2() {
      return ucfProgramVch2;
  }

  public void setUcfProgramVch2(String ucfProgramVch2) {
      this.ucfProgramVch2 = ucfProgramVch2;
  }

  public String getUcfProgramVch1() {
      return ucfProgramVch1;
  }

  public void setUcfProgramVch1(String ucfProgramVch1) {
      this.ucfProgramVch1 = ucfProgramVch1;
  }
  
// User-defined fields
  public String getUcfProgramVch3() {
      return ucfProgramVch3;
  }

  public void setUcfProgramVch3(String ucfProgramVch3) {
      this.ucfProgramVch3 = ucfProgramVch3;
  }
  
  public String getUcfProgramVch4() {
      return ucfProgramVch4;
  }

  public void setUcfProgramVch4(String ucfProgramVch4) {
      this.ucfProgramVch4 = ucfProgramVch4;
  }
  
  public String getUcfProgramVch5() {
      return ucfProgramVch5;
  }

  public void setUcfProgramVch5(String ucfProgramVch5) {
      this.ucfProgramVch5 = ucfProgramVch5;
  }
  
  public String getUcfProgramVch6() {
      return ucfProgramVch6;
  }

  public void setUcfProgramVch6(String ucfProgramVch6) {
      this.ucfProgramVch6 = ucfProgramVch6;
  }
  
  public String getUcfProgramVch7() {
      return ucfProgramVch7;
  }

  public void setUcfProgramVch7(String ucfProgramVch7) {
      this.ucfProgramVch7 = ucfProgramVch7;
  }
  
  public String getUcfProgramVch8() {
      return ucfProgramVch8;
  }

  public void setUcfProgramVch8(String ucfProgramVch8) {
      this.ucfProgramVch8 = ucfProgramVch8;
  }
  
  public String getUcfProgramVch9() {
      return ucfProgramVch9;
  }

  public void setUcfProgramVch9(String ucfProgramVch9) {
      this.ucfProgramVch9 = ucfProgramVch9;
  }
  
  public String getUcfProgramVch10() {
      return ucfProgramVch10;
  }

  public void setUcfProgramVch10(String ucfProgramVch10) {
      this.ucfProgramVch10 = ucfProgramVch10;
  }
  
  public String getUcfProgramVch11() {
      return ucfProgramVch11;
  }

  public void setUcfProgramVch11(String ucfProgramVch11) {
      this.ucfProgramVch11 = ucfProgramVch11;
  }
  
  public String getUcfProgramVch12() {
      return ucfProgramVch12;
  }

  public void setUcfProgramVch12(String ucfProgramVch12) {
      this.ucfProgramVch12 = ucfProgramVch12;
  }
  
  public String getUcfProgramVch13() {
      return ucfProgramVch13;
  }

  public void setUcfProgramVch13(String ucfProgramVch13) {
      this.ucfProgramVch13 = ucfProgramVch13;
  }
  
  public String getUcfProgramVch14() {
      return ucfProgramVch14;
  }

  public void setUcfProgramVch14(String ucfProgramVch14) {
      this.ucfProgramVch14 = ucfProgramVch14;
  }
  
  public String getUcfProgramVch15() {
      return ucfProgramVch15;
  }

  public void setUcfProgramVch15(String ucfProgramVch15) {
      this.ucfProgramVch15 = ucfProgramVch15;
  }
  
  /**
   * May return null when no number was set; callers that unbox must check first.
   */
  public Double getUcfProgramNum1() {
      return ucfProgramNum1;
  }

  public void setUcfProgramNum1(Double ucfProgramNum1) {
      this.ucfProgramNum1 = ucfProgramNum1;
  }
  
  public Double getUcfProgramNum2() {
      return ucfProgramNum2;
  }

  public void setUcfProgramNum2(Double ucfProgramNum2) {
      this.ucfProgramNum2 = ucfProgramNum2;
  }
  
  public Double getUcfProgramNum3() {
      return ucfProgramNum3;
  }

  public void setUcfProgramNum3(Double ucfProgramNum3) {
      this.ucfProgramNum3 = ucfProgramNum3;
  }
  
  public Double getUcfProgramNum4() {
      return ucfProgramNum4;
  }

  public void setUcfProgramNum4(Double ucfProgramNum4) {
      this.ucfProgramNum4 = ucfProgramNum4;
  }
  
  public Double getUcfProgramNum5() {
      return ucfProgramNum5;
  }

  public void setUcfProgramNum5(Double ucfProgramNum5) {
      this.ucfProgramNum5 = ucfProgramNum5;
  }
   
  /**
   * Returns the stored Date reference itself, so changing it changes this object's value too.
   */
  public Date getUcfProgramDate1() {
      return ucfProgramDate1;
  }

  /**
   * Keeps the caller's Date reference; no copy is taken.
   */
  public void setUcfProgramDate1(Date ucfProgramDate1) {
      this.ucfProgramDate1 = ucfProgramDate1;
  }
  public Date getUcfProgramDate2() {
      return ucfProgramDate2;
  }

  public void setUcfProgramDate2(Date ucfProgramDate2) {
      this.ucfProgramDate2 = ucfProgramDate2;
  }  
  public Date getUcfProgramDate3() {
      return ucfProgramDate3;
  }

  public void setUcfProgramDate3(Date ucfProgramDate3) {
      this.ucfProgramDate3 = ucfProgramDate3;
  }
  
  public Date getUcfProgramDate4() {
      return ucfProgramDate4;
  }

  public void setUcfProgramDate4(Date ucfProgramDate4) {
      this.ucfProgramDate4 = ucfProgramDate4;
  }
  
  public Date getUcfProgramDate5() {
      return ucfProgramDate5;
  }

  public void setUcfProgramDate5(Date ucfProgramDate5) {
      this.ucfProgramDate5 = ucfProgramDate5;
  }

 
  /**
   * Flags two to five are plain strings with no Y/N defaulting, unlike ucfProgramFlag1, so null
   * stays null here.
   */
  public String getUcfProgramFlag2() {
      return ucfProgramFlag2;
  }

  public void setUcfProgramFlag2(String ucfProgramFlag2) {
      this.ucfProgramFlag2 = ucfProgramFlag2;
  }
  
  public String getUcfProgramFlag3() {
      return ucfProgramFlag3;
  }

  public void setUcfProgramFlag3(String ucfProgramFlag3) {
      this.ucfProgramFlag3 = ucfProgramFlag3;
  }
  
  public String getUcfProgramFlag4() {
      return ucfProgramFlag4;
  }

  public void setUcfProgramFlag4(String ucfProgramFlag4) {
      this.ucfProgramFlag4 = ucfProgramFlag4;
  }
  
  public String getUcfProgramFlag5() {
      return ucfProgramFlag5;
  }

  public void setUcfProgramFlag5(String ucfProgramFlag5) {
      this.ucfProgramFlag5 = ucfProgramFlag5;
  }
 
  /**
   * The lowercase getucf/setucf prefix on this and the following accessors differs from the other
   * fields; the field name after the prefix is still spelled the same.
   */
  public String getucfProgramVch2551() {
      return ucfProgramVch2551;
  }

  public void setucfProgramVch2551(String ucfProgramVch2551) {
      this.ucfProgramVch2551 = ucfProgramVch2551;
  }
  
  public String getucfProgramVch2552() {
      return ucfProgramVch2552;
  }

  public void setucfProgramVch2552(String ucfProgramVch2552) {
      this.ucfProgramVch2552 = ucfProgramVch2552;
  }
    

  public String getucfProgramVch2553() {
      return ucfProgramVch2553;
  }

  public void setucfProgramVch2553(String ucfProgramVch2553) {
      this.ucfProgramVch2553 = ucfProgramVch2553;
  }
  
  /**
   * Plain string storage with no length or content check in this class.
   */
  public String getucfProgramVch40001() {
      return ucfProgramVch40001;
  }

  public void setucfProgramVch40001(String ucfProgramVch40001) {
      this.ucfProgramVch40001 = ucfProgramVch40001;
  }
  
  public String getucfProgramVch40002() {
      return ucfProgramVch40002;
  }

  /**
   * Last of the user-defined setters; updateWithValuesFrom calls it as its final step.
   */
  public void setucfProgramVch40002(String ucfProgramVch40002) {
      this.ucfProgramVch40002 = ucfProgramVch40002;
  }
}
