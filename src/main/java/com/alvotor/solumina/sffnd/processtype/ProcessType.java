/*
 * A serializable record of one process type: a key, a description, a numeric processDnf value,
 * audit fields and a large block of user-configurable strings, numbers, dates and Y/N flags, with
 * the obsolete state inherited from ObsoletableObject. Records are built through one of three
 * constructors or the setters. updateWithValuesFrom copies an incoming record's editable values
 * onto this one and stamps the current user as updater. deleteProcessTypeCheck reads the symptom,
 * cause and defect lists, which nothing here loads, so they must be set first, and throws if any
 * of them holds an entry. The flag setters reduce any input to "Y" or "N", and the flag getters
 * replace a null with "N".
 */
package com.alvotor.solumina.sffnd.processtype;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.domain.ObsoletableObject;
import com.alvotor.solumina.exception.ProcessTypeDeletionException;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class ProcessType extends ObsoletableObject implements Serializable {

    /**
     * Fixed stream version id: changing it makes instances serialized under the old value fail to
     * deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 765060202307534828L;

    /**
     * Key of the record: the single-argument constructor sets only this, and updateWithValuesFrom
     * never overwrites it.
     */
    private String processType;
    private String processDescription;
    private Double processDnf;
    /**
     * Backing fields for the overridden audit accessors further down. Both start null, no
     * constructor sets them, and updateWithValuesFrom fills only updateUserId, leaving the
     * timestamp as it was.
     */
    private Date updateTimestamp = null;
    private String updateUserId = null;
    /**
     * Changed only through its own setter: neither the constructors nor updateWithValuesFrom touch
     * it.
     */
    private String lastAction;
    /**
     * Y/N flag kept as a string. setUserConfigurableFlag1 normalizes it, but the constructors
     * assign the raw argument, so its stored case depends on how the record was built.
     */
    private String userConfigurableFlag1;
    
    private Double userConfigurableNumber1;
    private String userConfigurableString1;
    /**
     * The three association lists are transient, so serialization drops them and a deserialized
     * record has them null. deleteProcessTypeCheck treats null the same as an empty list. They are
     * raw Lists whose first element is cast to String there.
     */
    private transient List symptomTypes;
    private transient List causeTypes;
    private transient List defectTypes;
    
    /**
     * Further user-configurable columns. Apart from flags 2 to 5, every one of them is a plain
     * value with a pass-through getter and setter.
     */
    private String userConfigurableString2;
    private String userConfigurableString3;
    private String userConfigurableString4;
    private String userConfigurableString5;
    private String userConfigurableString6;
    private String userConfigurableString7;
    private String userConfigurableString8;
    private String userConfigurableString9;
    private String userConfigurableString10;
    private String userConfigurableString11;
    private String userConfigurableString12;
    private String userConfigurableString13;
    private String userConfigurableString14;
    private String userConfigurableString15;
    /**
     * Nullable Double references: there is no default and no range check for null, zero or
     * negative values.
     */
    private Double userConfigurableNumber2;
    private Double userConfigurableNumber3;
    private Double userConfigurableNumber4;
    private Double userConfigurableNumber5;
    /**
     * Date fields are stored by reference, so a Date passed to a setter or returned by a getter is
     * the same object this record holds.
     */
    private Date userConfigurableDate1;
    private Date userConfigurableDate2;
    private Date userConfigurableDate3;
    private Date userConfigurableDate4;
    private Date userConfigurableDate5;
    /**
     * Flags 2 to 5 follow the same Y/N rules as userConfigurableFlag1 in their getters and
     * setters, and the constructors likewise store them raw.
     */
    private String userConfigurableFlag2;
    private String userConfigurableFlag3;
    private String userConfigurableFlag4;
    private String userConfigurableFlag5;
    /**
     * Stored exactly as given: this class applies no length limit or trimming to these strings.
     */
    private String userConfigurableVch2551;
    private String userConfigurableVch2552;
    private String userConfigurableVch2553;
    private String userConfigurableVch40001;
    private String userConfigurableVch40002;
    

    /* Default constructor */
    public ProcessType() {
    }
    
    /**
     * Key-only constructor: every other field stays null, and setObsolete is not called, so the
     * obsolete state is whatever ObsoletableObject starts with.
     */
    public ProcessType(String processType){
        this.processType = processType;
    }
    
    /**
     * Constructor setting the basic properties of a ProcessType.
     * 
     * @param processType
     * @param processDescription
     * @param processDnf
     * @param userConfigurableString1
     * @param userConfigurableNumber1
     * @param userConfigurableFlag1
     * @param isObsolete
     */
    public ProcessType(String processType, String processDescription, Double processDnf, String userConfigurableString1, Double userConfigurableNumber1, String userConfigurableFlag1, boolean isObsolete) {
        // userConfigurableFlag1 is stored exactly as passed, without the Y/N normalization of its
        // setter. The obsolete state goes through the setObsolete override.
        this.processType = processType;
        this.processDescription = processDescription;
        this.processDnf = processDnf;
        this.userConfigurableString1 = userConfigurableString1;
        this.userConfigurableNumber1 = userConfigurableNumber1;
        this.userConfigurableFlag1 = userConfigurableFlag1;
        this.setObsolete(isObsolete);
    }

    /**
     * Constructor setting all the properties of a ProcessType.
     * 
     * @param processType
     * @param processDescription
     * @param processDnf
     * @param userConfigurableString1
     * @param userConfigurableNumber1
     * @param userConfigurableFlag1
     * @param isObsolete
     * @param userConfigurableString2
     * @param userConfigurableString3
     * @param userConfigurableString4
     * @param userConfigurableString5
     * @param userConfigurableString6
     * @param userConfigurableString7
     * @param userConfigurableString8
     * @param userConfigurableString9
     * @param userConfigurableString10
     * @param userConfigurableString11
     * @param userConfigurableString12
     * @param userConfigurableString13
     * @param userConfigurableString14
     * @param userConfigurableString15
     * @param userConfigurableNumber2
     * @param userConfigurableNumber3
     * @param userConfigurableNumber4
     * @param userConfigurableNumber5
     * @param userConfigurableDate1
     * @param userConfigurableDate2
     * @param userConfigurableDate3
     * @param userConfigurableDate4
     * @param userConfigurableDate5
     * @param userConfigurableFlag2
     * @param userConfigurableFlag3
     * @param userConfigurableFlag4
     * @param userConfigurableFlag5
     * @param userConfigurableVch2551
     * @param userConfigurableVch2552
     * @param userConfigurableVch2553
     * @param userConfigurableVch40001
     * @param userConfigurableVch40002
     */
    public ProcessType(String processType, String processDescription, Double processDnf, String userConfigurableString1, Double userConfigurableNumber1, String userConfigurableFlag1, boolean isObsolete, String userConfigurableString2, String userConfigurableString3, String userConfigurableString4, String userConfigurableString5, String userConfigurableString6, String userConfigurableString7, String userConfigurableString8, String userConfigurableString9, String userConfigurableString10, String userConfigurableString11, String userConfigurableString12, String userConfigurableString13, String userConfigurableString14, String userConfigurableString15, Double userConfigurableNumber2, Double userConfigurableNumber3, Double userConfigurableNumber4, Double userConfigurableNumber5, Date userConfigurableDate1, Date userConfigurableDate2, Date userConfigurableDate3, Date userConfigurableDate4, Date userConfigurableDate5, String userConfigurableFlag2, String userConfigurableFlag3, String userConfigurableFlag4, String userConfigurableFlag5, String userConfigurableVch2551, String userConfigurableVch2552, String userConfigurableVch2553, String userConfigurableVch40001, String userConfigurableVch40002) {
        // Assigns every field except updateTimestamp, updateUserId, lastAction and the three
        // association lists. The five flags are stored raw, so a value such as "y" stays
        // lower-case until it passes through a flag setter.
        this.processType = processType;
        this.processDescription = processDescription;
        this.processDnf = processDnf;
        this.userConfigurableString1 = userConfigurableString1;
        this.userConfigurableNumber1 = userConfigurableNumber1;
        this.userConfigurableFlag1 = userConfigurableFlag1;
        this.setObsolete(isObsolete);
        this.userConfigurableString2 = userConfigurableString2;
        this.userConfigurableString3 = userConfigurableString3;
        this.userConfigurableString4 = userConfigurableString4;
        this.userConfigurableString5 = userConfigurableString5;
        this.userConfigurableString6 = userConfigurableString6;
        this.userConfigurableString7 = userConfigurableString7;
        this.userConfigurableString8 = userConfigurableString8;
        this.userConfigurableString9 = userConfigurableString9;
        this.userConfigurableString10 = userConfigurableString10;
        this.userConfigurableString11 = userConfigurableString11;
        this.userConfigurableString12 = userConfigurableString12;
        this.userConfigurableString13 = userConfigurableString13;
        this.userConfigurableString14 = userConfigurableString14;
        this.userConfigurableString15 = userConfigurableString15;
        this.userConfigurableNumber2 = userConfigurableNumber2;
        this.userConfigurableNumber3 = userConfigurableNumber3;
        this.userConfigurableNumber4 = userConfigurableNumber4;
        this.userConfigurableNumber5 = userConfigurableNumber5;
        this.userConfigurableDate1 = userConfigurableDate1;
        this.userConfigurableDate2 = userConfigurableDate2;
        this.userConfigurableDate3 = userConfigurableDate3;
        this.userConfigurableDate4 = userConfigurableDate4;
        this.userConfigurableDate5 = userConfigurableDate5;
        this.userConfigurableFlag2 = userConfigurableFlag2;
        this.userConfigurableFlag3 = userConfigurableFlag3;
        this.userConfigurableFlag4 = userConfigurableFlag4;
        this.userConfigurableFlag5 = userConfigurableFlag5;
        this.userConfigurableVch2551 = userConfigurableVch2551;
        this.userConfigurableVch2552 = userConfigurableVch2552;
        this.userConfigurableVch2553 = userConfigurableVch2553;
        this.userConfigurableVch40001 = userConfigurableVch40001;
        this.userConfigurableVch40002 = userConfigurableVch40002;

    }

    public String getProcessType() {
        return processType;
    }

    public void setProcessType(String processType) {
        this.processType = processType;
    }

    public String getProcessDescription() {
        return processDescription;
    }

    public void setProcessDescription(String processDescription) {
        this.processDescription = processDescription;
    }

    public Double getProcessDnf() {
        return processDnf;
    }

    public void setProcessDnf(Double processDnf) {
        this.processDnf = processDnf;
    }

    /**
     * Delegates unchanged to ObsoletableObject. The constructors and updateWithValuesFrom both
     * call this override, so any behavior added here applies to construction and to updates alike.
     */
    @Override
    public void setObsolete(boolean obsolete) {
        super.setObsolete(obsolete);
    }

    /**
     * Copies newProcessValues onto this record. The key, updateTimestamp, lastAction and the
     * association lists are not copied, and a null argument fails with NullPointerException on the
     * first call. The source's flag getters replace null flags on that object with "N". The flags
     * then pass through this record's setters, so a source flag of "y" lands here as "Y" and one
     * of "maybe" as "N".
     */
    public void updateWithValuesFrom(ProcessType newProcessValues) {
        
        // Obsolete this record if the new values are obsolete.
        if (newProcessValues.isObsolete() && !this.isObsolete()) {
            // This early step only ever sets the flag to true. The later setObsolete call still
            // decides the final state.
            this.setObsolete(true);
        }
        
        this.setProcessDescription(newProcessValues.getProcessDescription());
        this.setProcessDnf(newProcessValues.getProcessDnf());
        
        this.setUserConfigurableFlag1(newProcessValues.getUserConfigurableFlag1());
        this.setUserConfigurableNumber1(newProcessValues.getUserConfigurableNumber1());
        this.setUserConfigurableString1(newProcessValues.getUserConfigurableString1());
        
        // Record the current user as the updater.
        this.setUpdateUserId(ContextUtil.getUsername());
        // Passes the incoming obsolete state to setObsolete whatever it is, including false. After
        // this call the record's obsolete state matches newProcessValues, whatever the earlier
        // branch did.
        this.setObsolete(newProcessValues.isObsolete());
        // then all the rest.
        this.setUserConfigurableString2(newProcessValues.getUserConfigurableString2());
        this.setUserConfigurableString3(newProcessValues.getUserConfigurableString3());
        this.setUserConfigurableString4(newProcessValues.getUserConfigurableString4());
        this.setUserConfigurableString5(newProcessValues.getUserConfigurableString5());
        this.setUserConfigurableString6(newProcessValues.getUserConfigurableString6());
        this.setUserConfigurableString7(newProcessValues.getUserConfigurableString7());
        this.setUserConfigurableString8(newProcessValues.getUserConfigurableString8());
        this.setUserConfigurableString9(newProcessValues.getUserConfigurableString9());
        this.setUserConfigurableString10(newProcessValues.getUserConfigurableString10());
        this.setUserConfigurableString11(newProcessValues.getUserConfigurableString11());
        this.setUserConfigurableString12(newProcessValues.getUserConfigurableString12());
        this.setUserConfigurableString13(newProcessValues.getUserConfigurableString13());
        this.setUserConfigurableString14(newProcessValues.getUserConfigurableString14());
        this.setUserConfigurableString15(newProcessValues.getUserConfigurableString15());
        // Numbers and dates copy references, so afterwards both records share the same Date
        // objects, and mutating a date on one shows up on the other.
        this.setUserConfigurableNumber2(newProcessValues.getUserConfigurableNumber2());
        this.setUserConfigurableNumber3(newProcessValues.getUserConfigurableNumber3());
        this.setUserConfigurableNumber4(newProcessValues.getUserConfigurableNumber4());
        this.setUserConfigurableNumber5(newProcessValues.getUserConfigurableNumber5());
        this.setUserConfigurableDate1(newProcessValues.getUserConfigurableDate1());
        this.setUserConfigurableDate2(newProcessValues.getUserConfigurableDate2());
        this.setUserConfigurableDate3(newProcessValues.getUserConfigurableDate3());
        this.setUserConfigurableDate4(newProcessValues.getUserConfigurableDate4());
        this.setUserConfigurableDate5(newProcessValues.getUserConfigurableDate5());
        // Copied through the normalizing setters, so each of flags 2 to 5 ends up exactly "Y" or
        // "N" on this record.
        this.setUserConfigurableFlag2(newProcessValues.getUserConfigurableFlag2());
        this.setUserConfigurableFlag3(newProcessValues.getUserConfigurableFlag3());
        this.setUserConfigurableFlag4(newProcessValues.getUserConfigurableFlag4());
        this.setUserConfigurableFlag5(newProcessValues.getUserConfigurableFlag5());
        // The Vch strings are copied as they are, including nulls.
        this.setUserConfigurableVch2551(newProcessValues.getUserConfigurableVch2551());
        this.setUserConfigurableVch2552(newProcessValues.getUserConfigurableVch2552());
        this.setUserConfigurableVch2553(newProcessValues.getUserConfigurableVch2553());
        this.setUserConfigurableVch40001(newProcessValues.getUserConfigurableVch40001());
        this.setUserConfigurableVch40002(newProcessValues.getUserConfigurableVch40002());
        
    }// END updateWithValuesFrom

    /**
     * Returns normally only when all three association lists are null or empty. Checks run in the
     * order symptom, cause, defect and stop at the first non-empty list, so each throw sets
     * exactly one error flag. Example: no symptom types and cause types ["C1","C2"] gives an
     * exception carrying "C1" with the cause flag set. The exception must be unchecked, since the
     * method declares nothing. A first element that is not a String throws ClassCastException
     * instead.
     */
    public void deleteProcessTypeCheck() {
        // Make sure the selected Process Type does not have
        // any Symptom, Cause, or Defect Types
        // associated with it
        ProcessTypeDeletionException ptde = null;

        if (this.getSymptomTypes() != null && !this.getSymptomTypes().isEmpty()) {
            // Only the first entry is reported, so a caller sees one blocking symptom type even
            // when several exist.
            String value = (String) this.getSymptomTypes().get(0);
            ptde = new ProcessTypeDeletionException(value);
            // Set the symptomTypeError flag to true and throw the exception
            ptde.setSymptomTypeError(true);
            throw ptde;
        }

        // Reached only when there are no symptom types, so a symptom error always takes priority
        // over a cause error.
        if (this.getCauseTypes() != null && !this.getCauseTypes().isEmpty()) {
            String value = (String) this.getCauseTypes().get(0);
            ptde = new ProcessTypeDeletionException(value);
            // Set the causeTypeError flag to true and throw the exception
            ptde.setCauseTypeError(true);
            throw ptde;
        }

        // Reached only when neither symptom types nor cause types exist.
        if (this.getDefectTypes() != null && !this.getDefectTypes().isEmpty()) {
            String value = (String) this.getDefectTypes().get(0);
            ptde = new ProcessTypeDeletionException(value);
            // Set the defectTypeError flag to true and throw the exception
            ptde.setDefectTypeError(true);
            throw ptde;
        }

    }

    @Override
    public Date getUpdateTimestamp() {
        // Returns this class's own field, which only the matching setter writes, so it stays null
        // until a caller stores a value.
        return updateTimestamp;
    }

    @Override
    public void setUpdateTimestamp(Date updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }

    @Override
    public String getUpdateUserId() {
        // Returns this class's own field, which is filled either by the setter or by
        // updateWithValuesFrom from ContextUtil.getUsername().
        return updateUserId;
    }

    @Override
    public void setUpdateUserId(String updateUserId) {
        this.updateUserId = updateUserId;
    }

    /**
     * Pass-through accessor with no default: it returns null until setLastAction is called.
     */
    public String getLastAction() {
        return lastAction;
    }

    public void setLastAction(String lastAction) {
        this.lastAction = lastAction;
    }
    
    /**
     * Stores "N" in place of a null, so even a read changes the object. A non-null value is
     * returned as stored, which can be lower-case or other text if a constructor put it there.
     */
    public String getUserConfigurableFlag1() {
        if (userConfigurableFlag1 == null) {
            this.userConfigurableFlag1 = "N";
        }
        return userConfigurableFlag1;
    }

    public void setUserConfigurableFlag1(String userConfigurableFlag1) {
        
        // Reduces the argument to two values: any case of "y" becomes "Y", while null, any case of
        // "n" and every other text become "N". For example "yes" or "" are stored as "N".
        if (userConfigurableFlag1 == null) {
            userConfigurableFlag1 = "N";
        }
        else if ("Y".equalsIgnoreCase(userConfigurableFlag1)) {
            userConfigurableFlag1 = "Y";
        }
        else if ("N".equalsIgnoreCase(userConfigurableFlag1)) {
            userConfigurableFlag1 = "N";
        }
        else {
            userConfigurableFlag1 = "N";
        }
        
        this.userConfigurableFlag1 = userConfigurableFlag1;
    }
    
    /**
     * Whenever you want a boolean, but store as a string.
     * 
     * @return true if userConfigurableFlag1 is "Y"
     */
    public boolean isUserConfigurable() {
        
        // Set so it can never be null... If it is still
        // logical false if null.
        if (this.userConfigurableFlag1 == null) {
            // Stores "N" in place of a null and reports false. The match against "Y" is
            // case-sensitive, so only the exact "Y" that the flag setter produces counts as true.
            this.userConfigurableFlag1 = "N";
        }
        else if ("Y".equals(this.userConfigurableFlag1)) {
            return true;
        }
        
        return false;
    }

    /**
     * Sets userConfigurableFlag1 from a boolean.
     * 
     * @param isUserConfigurable
     */
    public void setUserConfigurable(boolean isUserConfigurable) {
        // Routed through setUserConfigurableFlag1 so the stored value is exactly "Y" or "N".
        if (isUserConfigurable) {
            this.setUserConfigurableFlag1("Y");
        }
        else {
            this.setUserConfigurableFlag1("N");
        }
    }
    
    /**
     * Unlike the flags, a null is returned as stored with no default.
     */
    public Double getUserConfigurableNumber1() {
        return userConfigurableNumber1;
    }

    public void setUserConfigurableNumber1(Double userConfigurableNumber1) {
        this.userConfigurableNumber1 = userConfigurableNumber1;
    }

    public String getUserConfigurableString1() {
        return userConfigurableString1;
    }

    /**
     * No normalization: the value, including null or an empty string, is stored as passed.
     */
    public void setUserConfigurableString1(String userConfigurableString1) {
        this.userConfigurableString1 = userConfigurableString1;
    }


	
	/**
	 * @return the causeTypes
	 */
	public List getCauseTypes() {
		// Returns the held list, not a copy, so changes the caller makes to it are what
		// deleteProcessTypeCheck later sees.
		return causeTypes;
	}


	
	/**
	 * @param causeTypes the causeTypes to set
	 */
	public void setCauseTypes(List causeTypes) {
		// Keeps the reference as given. Because the field is transient, the value does not survive
		// serialization.
		this.causeTypes = causeTypes;
	}


	
	/**
	 * @return the defectTypes
	 */
	public List getDefectTypes() {
		// Returns the held list itself. It is null unless setDefectTypes was called since
		// construction or deserialization.
		return defectTypes;
	}


	
	/**
	 * @param defectTypes the defectTypes to set
	 */
	public void setDefectTypes(List defectTypes) {
		// Keeps the reference as given. deleteProcessTypeCheck checks this list last, after the
		// symptom and cause lists.
		this.defectTypes = defectTypes;
	}


	
	/**
	 * @return the symptomTypes
	 */
	public List getSymptomTypes() {
		// Returns the held list itself. deleteProcessTypeCheck inspects this one first.
		return symptomTypes;
	}


	
	/**
	 * @param symptomTypes the symptomTypes to set
	 */
	public void setSymptomTypes(List symptomTypes) {
		// Keeps the reference as given. A non-empty list here blocks deleteProcessTypeCheck before
		// the cause and defect lists are even read.
		this.symptomTypes = symptomTypes;
	}

    /**
     * @return the userConfigurableString2
     */
    public String getUserConfigurableString2() {
        // Strings 2 to 15 are plain pass-throughs: no trimming, length check or null default is
        // applied in either direction.
        return userConfigurableString2;
    }

    /**
     * @param userConfigurableString2 the userConfigurableString2 to set
     */
    public void setUserConfigurableString2(String userConfigurableString2) {
        // Stores the value as passed. updateWithValuesFrom calls this and the other string
        // setters, so a null in the source clears the field here.
        this.userConfigurableString2 = userConfigurableString2;
    }

    /**
     * @return the userConfigurableString3
     */
    public String getUserConfigurableString3() {
        return userConfigurableString3;
    }

    /**
     * @param userConfigurableString3 the userConfigurableString3 to set
     */
    public void setUserConfigurableString3(String userConfigurableString3) {
        this.userConfigurableString3 = userConfigurableString3;
    }

    /**
     * @return the userConfigurableString4
     */
    public String getUserConfigurableString4() {
        return userConfigurableString4;
    }

    /**
     * @param userConfigurableString4 the userConfigurableString4 to set
     */
    public void setUserConfigurableString4(String userConfigurableString4) {
        this.userConfigurableString4 = userConfigurableString4;
    }

    /**
     * @return the userConfigurableString5
     */
    public String getUserConfigurableString5() {
        return userConfigurableString5;
    }

    /**
     * @param userConfigurableString5 the userConfigurableString5 to set
     */
    public void setUserConfigurableString5(String userConfigurableString5) {
        this.userConfigurableString5 = userConfigurableString5;
    }

    /**
     * @return the userConfigurableString6
     */
    public String getUserConfigurableString6() {
        return userConfigurableString6;
    }

    /**
     * @param userConfigurableString6 the userConfigurableString6 to set
     */
    public void setUserConfigurableString6(String userConfigurableString6) {
        this.userConfigurableString6 = userConfigurableString6;
    }

    /**
     * @return the userConfigurableString7
     */
    public String getUserConfigurableString7() {
        return userConfigurableString7;
    }

    /**
     * @param userConfigurableString7 the userConfigurableString7 to set
     */
    public void setUserConfigurableString7(String userConfigurableString7) {
        this.userConfigurableString7 = userConfigurableString7;
    }

    /**
     * @return the userConfigurableString8
     */
    public String getUserConfigurableString8() {
        return userConfigurableString8;
    }

    /**
     * @param userConfigurableString8 the userConfigurableString8 to set
     */
    public void setUserConfigurableString8(String userConfigurableString8) {
        this.userConfigurableString8 = userConfigurableString8;
    }

    /**
     * @return the userConfigurableString9
     */
    public String getUserConfigurableString9() {
        return userConfigurableString9;
    }

    /**
     * @param userConfigurableString9 the userConfigurableString9 to set
     */
    public void setUserConfigurableString9(String userConfigurableString9) {
        this.userConfigurableString9 = userConfigurableString9;
    }

    /**
     * @return the userConfigurableString10
     */
    public String getUserConfigurableString10() {
        return userConfigurableString10;
    }

    /**
     * @param userConfigurableString10 the userConfigurableString10 to set
     */
    public void setUserConfigurableString10(String userConfigurableString10) {
        this.userConfigurableString10 = userConfigurableString10;
    }

    /**
     * @return the userConfigurableString11
     */
    public String getUserConfigurableString11() {
        return userConfigurableString11;
    }

    /**
     * @param userConfigurableString11 the userConfigurableString11 to set
     */
    public void setUserConfigurableString11(String userConfigurableString11) {
        this.userConfigurableString11 = userConfigurableString11;
    }

    /**
     * @return the userConfigurableString12
     */
    public String getUserConfigurableString12() {
        return userConfigurableString12;
    }

    /**
     * @param userConfigurableString12 the userConfigurableString12 to set
     */
    public void setUserConfigurableString12(String userConfigurableString12) {
        this.userConfigurableString12 = userConfigurableString12;
    }

    /**
     * @return the userConfigurableString13
     */
    public String getUserConfigurableString13() {
        return userConfigurableString13;
    }

    /**
     * @param userConfigurableString13 the userConfigurableString13 to set
     */
    public void setUserConfigurableString13(String userConfigurableString13) {
        this.userConfigurableString13 = userConfigurableString13;
    }

    /**
     * @return the userConfigurableString14
     */
    public String getUserConfigurableString14() {
        return userConfigurableString14;
    }

    /**
     * @param userConfigurableString14 the userConfigurableString14 to set
     */
    public void setUserConfigurableString14(String userConfigurableString14) {
        this.userConfigurableString14 = userConfigurableString14;
    }

    /**
     * @return the userConfigurableString15
     */
    public String getUserConfigurableString15() {
        // Last of the plain string accessors: it returns exactly what the constructor, setter or
        // updateWithValuesFrom last stored.
        return userConfigurableString15;
    }

    /**
     * @param userConfigurableString15 the userConfigurableString15 to set
     */
    public void setUserConfigurableString15(String userConfigurableString15) {
        this.userConfigurableString15 = userConfigurableString15;
    }

    /**
     * @return the userConfigurableNumber2
     */
    public Double getUserConfigurableNumber2() {
        // Numbers 2 to 5 behave like number 1: nullable Double references with no range or null
        // handling.
        return userConfigurableNumber2;
    }

    /**
     * @param userConfigurableNumber2 the userConfigurableNumber2 to set
     */
    public void setUserConfigurableNumber2(Double userConfigurableNumber2) {
        this.userConfigurableNumber2 = userConfigurableNumber2;
    }

    /**
     * @return the userConfigurableNumber3
     */
    public Double getUserConfigurableNumber3() {
        return userConfigurableNumber3;
    }

    /**
     * @param userConfigurableNumber3 the userConfigurableNumber3 to set
     */
    public void setUserConfigurableNumber3(Double userConfigurableNumber3) {
        this.userConfigurableNumber3 = userConfigurableNumber3;
    }

    /**
     * @return the userConfigurableNumber4
     */
    public Double getUserConfigurableNumber4() {
        return userConfigurableNumber4;
    }

    /**
     * @param userConfigurableNumber4 the userConfigurableNumber4 to set
     */
    public void setUserConfigurableNumber4(Double userConfigurableNumber4) {
        this.userConfigurableNumber4 = userConfigurableNumber4;
    }

    /**
     * @return the userConfigurableNumber5
     */
    public Double getUserConfigurableNumber5() {
        return userConfigurableNumber5;
    }

    /**
     * @param userConfigurableNumber5 the userConfigurableNumber5 to set
     */
    public void setUserConfigurableNumber5(Double userConfigurableNumber5) {
        // Stores the reference as passed, including null.
        this.userConfigurableNumber5 = userConfigurableNumber5;
    }

    /**
     * @return the userConfigurableDate1
     */
    public Date getUserConfigurableDate1() {
        // Hands out the stored Date itself, so calling setTime on the result alters this record.
        return userConfigurableDate1;
    }

    /**
     * @param userConfigurableDate1 the userConfigurableDate1 to set
     */
    public void setUserConfigurableDate1(Date userConfigurableDate1) {
        // Keeps the caller's Date instance, so later changes the caller makes to that object show
        // up here.
        this.userConfigurableDate1 = userConfigurableDate1;
    }

    /**
     * @return the userConfigurableDate2
     */
    public Date getUserConfigurableDate2() {
        return userConfigurableDate2;
    }

    /**
     * @param userConfigurableDate2 the userConfigurableDate2 to set
     */
    public void setUserConfigurableDate2(Date userConfigurableDate2) {
        this.userConfigurableDate2 = userConfigurableDate2;
    }

    /**
     * @return the userConfigurableDate3
     */
    public Date getUserConfigurableDate3() {
        return userConfigurableDate3;
    }

    /**
     * @param userConfigurableDate3 the userConfigurableDate3 to set
     */
    public void setUserConfigurableDate3(Date userConfigurableDate3) {
        this.userConfigurableDate3 = userConfigurableDate3;
    }

    /**
     * @return the userConfigurableDate4
     */
    public Date getUserConfigurableDate4() {
        return userConfigurableDate4;
    }

    /**
     * @param userConfigurableDate4 the userConfigurableDate4 to set
     */
    public void setUserConfigurableDate4(Date userConfigurableDate4) {
        this.userConfigurableDate4 = userConfigurableDate4;
    }

    /**
     * @return the userConfigurableDate5
     */
    public Date getUserConfigurableDate5() {
        return userConfigurableDate5;
    }

    /**
     * @param userConfigurableDate5 the userConfigurableDate5 to set
     */
    public void setUserConfigurableDate5(Date userConfigurableDate5) {
        // Same reference sharing as the other date setters.
        this.userConfigurableDate5 = userConfigurableDate5;
    }

    /**
     * @return the userConfigurableFlag2
     */
    public String getUserConfigurableFlag2() {
        // Same lazy null-to-"N" rule as getUserConfigurableFlag1. The read writes "N" back into
        // the field.
        if (userConfigurableFlag2 == null) {
            this.userConfigurableFlag2 = "N";
        }
        
        return userConfigurableFlag2;
    }

    /**
     * @param userConfigurableFlag2 the userConfigurableFlag2 to set
     */
    public void setUserConfigurableFlag2(String userConfigurableFlag2) {
        // Same normalization as flag 1: any case of "y" gives "Y", and everything else, including
        // null, gives "N".
        if (userConfigurableFlag2 == null) {
            userConfigurableFlag2 = "N";
        }
        else if ("Y".equalsIgnoreCase(userConfigurableFlag2)) {
            userConfigurableFlag2 = "Y";
        }
        else if ("N".equalsIgnoreCase(userConfigurableFlag2)) {
            userConfigurableFlag2 = "N";
        }
        else {
            userConfigurableFlag2 = "N";
        }
        
        this.userConfigurableFlag2 = userConfigurableFlag2;
    }

    /**
     * @return the userConfigurableFlag3
     */
    public String getUserConfigurableFlag3() {
        // Lazily stores "N" when the field is null, then returns the field.
        if (userConfigurableFlag3 == null) {
            this.userConfigurableFlag3 = "N";
        }
        
        return userConfigurableFlag3;
    }

    /**
     * @param userConfigurableFlag3 the userConfigurableFlag3 to set
     */
    public void setUserConfigurableFlag3(String userConfigurableFlag3) {
        // Normalizes to "Y" only for any case of "y", and to "N" otherwise.
        if (userConfigurableFlag3 == null) {
            userConfigurableFlag3 = "N";
        }
        else if ("Y".equalsIgnoreCase(userConfigurableFlag3)) {
            userConfigurableFlag3 = "Y";
        }
        else if ("N".equalsIgnoreCase(userConfigurableFlag3)) {
            userConfigurableFlag3 = "N";
        }
        else {
            userConfigurableFlag3 = "N";
        }
        
        this.userConfigurableFlag3 = userConfigurableFlag3;
    }

    /**
     * @return the userConfigurableFlag4
     */
    public String getUserConfigurableFlag4() {
        // Lazily stores "N" when the field is null, then returns the field.
        if (userConfigurableFlag4 == null) {
            this.userConfigurableFlag4 = "N";
        }
        return userConfigurableFlag4;
    }

    /**
     * @param userConfigurableFlag4 the userConfigurableFlag4 to set
     */
    public void setUserConfigurableFlag4(String userConfigurableFlag4) {
        // Normalizes to "Y" only for any case of "y", and to "N" otherwise.
        if (userConfigurableFlag4 == null) {
            userConfigurableFlag4 = "N";
        }
        else if ("Y".equalsIgnoreCase(userConfigurableFlag4)) {
            userConfigurableFlag4 = "Y";
        }
        else if ("N".equalsIgnoreCase(userConfigurableFlag4)) {
            userConfigurableFlag4 = "N";
        }
        else {
            userConfigurableFlag4 = "N";
        }
        this.userConfigurableFlag4 = userConfigurableFlag4;
    }

    /**
     * @return the userConfigurableFlag5
     */
    public String getUserConfigurableFlag5() {
        // Lazily stores "N" when the field is null, then returns the field.
        if (userConfigurableFlag5 == null) {
            this.userConfigurableFlag5 = "N";
        }
        return userConfigurableFlag5;
    }

    /**
     * @param userConfigurableFlag5 the userConfigurableFlag5 to set
     */
    public void setUserConfigurableFlag5(String userConfigurableFlag5) {
        // Normalizes to "Y" only for any case of "y", and to "N" otherwise. This is the last of
        // the five normalizing flag setters.
        if (userConfigurableFlag5 == null) {
            userConfigurableFlag5 = "N";
        }
        else if ("Y".equalsIgnoreCase(userConfigurableFlag5)) {
            userConfigurableFlag5 = "Y";
        }
        else if ("N".equalsIgnoreCase(userConfigurableFlag5)) {
            userConfigurableFlag5 = "N";
        }
        else {
            userConfigurableFlag5 = "N";
        }
        
        this.userConfigurableFlag5 = userConfigurableFlag5;
    }

    /**
     * @return the userConfigurableVch2551
     */
    public String getUserConfigurableVch2551() {
        // Pass-through accessors for the Vch strings: values are returned and stored unchanged,
        // with no length limit here.
        return userConfigurableVch2551;
    }

    /**
     * @param userConfigurableVch2551 the userConfigurableVch2551 to set
     */
    public void setUserConfigurableVch2551(String userConfigurableVch2551) {
        // Stores the value as passed, including null.
        this.userConfigurableVch2551 = userConfigurableVch2551;
    }

    /**
     * @return the userConfigurableVch2552
     */
    public String getUserConfigurableVch2552() {
        return userConfigurableVch2552;
    }

    /**
     * @param userConfigurableVch2552 the userConfigurableVch2552 to set
     */
    public void setUserConfigurableVch2552(String userConfigurableVch2552) {
        this.userConfigurableVch2552 = userConfigurableVch2552;
    }

    /**
     * @return the userConfigurableVch2553
     */
    public String getUserConfigurableVch2553() {
        return userConfigurableVch2553;
    }

    /**
     * @param userConfigurableVch2553 the userConfigurableVch2553 to set
     */
    public void setUserConfigurableVch2553(String userConfigurableVch2553) {
        this.userConfigurableVch2553 = userConfigurableVch2553;
    }

    /**
     * @return the userConfigurableVch40001
     */
    public String getUserConfigurableVch40001() {
        return userConfigurableVch40001;
    }

    /**
     * @param userConfigurableVch40001 the userConfigurableVch40001 to set
     */
    public void setUserConfigurableVch40001(String userConfigurableVch40001) {
        // Stores the value as passed, with no length check in this class.
        this.userConfigurableVch40001 = userConfigurableVch40001;
    }

    /**
     * @return the userConfigurableVch40002
     */
    public String getUserConfigurableVch40002() {
        return userConfigurableVch40002;
    }

    /**
     * @param userConfigurableVch40002 the userConfigurableVch40002 to set
     */
    public void setUserConfigurableVch40002(String userConfigurableVch40002) {
        // Stores the value as passed. updateWithValuesFrom ends by calling this, so it is the
        // final field copied during an update.
        this.userConfigurableVch40002 = userConfigurableVch40002;
    }
}//END ProcessType
