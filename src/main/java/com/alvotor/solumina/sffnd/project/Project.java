/*
 * Holds one project record: its key string, a description, audit fields (update timestamp, user
 * id, last action), a send flag and a block of generic string, number, date and flag fields.
 * Constructors fill the key alone, a core subset, or every field except the audit ones and
 * lastAction. updateWithValuesFrom merges another instance's values onto this one and stamps the
 * current user from ContextUtil. The send flag and ucfProjectFlag1 are Y/N strings with boolean
 * views, and several of their readers replace null with "N" in the field, so a read can change
 * state. Obsolete status lives in the ObsoletableObject base and is always set through the
 * overridden setObsolete.
 */
package com.alvotor.solumina.sffnd.project;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.domain.ObsoletableObject;

import java.io.Serializable;
import java.util.Date;

/**
 * Commonly used Project class
 */
public class Project extends ObsoletableObject implements Serializable
{
    //Fields

    private static final long serialVersionUID = 8665985838858936755L;

    /**
     * Identifying key, and the only field the minimal constructor sets; updateWithValuesFrom never
     * copies it, so a merge keeps this instance's key.
     */
    private String  project;
    /**
     * Starts null and is reached only through the overridden base-class accessors; neither the
     * constructors nor updateWithValuesFrom assign it.
     */
    private Date    updateTimestamp             = null;
    /**
     * Left null by every constructor; updateWithValuesFrom fills it from the security context
     * rather than from the source object.
     */
    private String  updateUserId                = null;
    /**
     * Set by no constructor and not carried by updateWithValuesFrom; only setLastAction writes it.
     */
    private String  lastAction;
    private String projectDescription;
    
    /**
     * Generic string slots; ucfProjectVch1 and ucfProjectVch2 belong to the core subset that the
     * seven-argument constructor fills.
     */
    private String ucfProjectVch1;
    private String ucfProjectVch2;
    /**
     * Backing Y/N string for isUserConfigurable and setUserConfigurable, but setUcfProjectFlag1
     * itself stores any string unchanged.
     */
    private String ucfProjectFlag1;
    
    /**
     * Written as exactly "Y" or "N" when it goes through setLtaSendFlag. Both multi-argument
     * constructors assign it directly, so a raw value such as "y" or null can sit here until the
     * setter or a null-replacing reader runs.
     */
    private String ltaSendFlag;
    /**
     * From here down the fields have plain accessors with no normalization; the full constructor
     * and updateWithValuesFrom both carry every one of them.
     */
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
    /**
     * Boxed Doubles, so null is a legal stored value and is copied as null.
     */
    private Double ucfProjectNum1;
    private Double ucfProjectNum2;
    private Double ucfProjectNum3;
    private Double ucfProjectNum4;
    private Double ucfProjectNum5;
    /**
     * Date fields hold the caller's reference: setters store it and getters return it, so mutating
     * the Date later shows through every object that shares it.
     */
    private Date ucfProjectDate1;
    private Date ucfProjectDate2;
    private Date ucfProjectDate3;
    private Date ucfProjectDate4;
    private Date ucfProjectDate5;
    /**
     * Unlike ucfProjectFlag1 and ltaSendFlag, these flags have no Y/N mapping or null default.
     */
    private String ucfProjectFlag2;
    private String ucfProjectFlag3;
    private String ucfProjectFlag4;
    private String ucfProjectFlag5;
    private String ucfProjectVch2551;
    private String ucfProjectVch2552;
    private String ucfProjectVch2553;
    private String ucfProjectVch40001;
    private String ucfProjectVch40002;
   

    //Constructors

    /** default constructor */
    public Project()
    {}

    /** minimal constructor */
    public Project(final String project)
    {
        // Every other field stays null here. ltaSendFlag becomes "N" only when getLtaSendFlag or
        // isLtaSend first reads it.
        this.project = project;
    }

    
    /**
     *  Constructor
     * 
     * @param project
     * @param projectDescription
     * @param ucfProjectVch1
     * @param ucfProjectVch2
     * @param ucfProjectFlag1
     * @param ltaSendFlag
     * @param isObsolete
     */
    public Project(String project, String projectDescription, String ucfProjectVch1, String ucfProjectVch2, 
    		String ucfProjectFlag1, String ltaSendFlag, boolean isObsolete)
    {
        this.project = project;
        this.projectDescription = projectDescription;
        this.ucfProjectVch1 = ucfProjectVch1;
        this.ucfProjectVch2 = ucfProjectVch2;
        this.ucfProjectFlag1 = ucfProjectFlag1;
        // Direct assignment skips setLtaSendFlag's normalization. Passing "y" stores "y", and
        // isLtaSend compares against "Y" case-sensitively, so it then returns false.
        this.ltaSendFlag = ltaSendFlag;
        // Goes through the override, which only delegates to the base class.
        this.setObsolete(isObsolete);
    }

    /**
     * Full constructor. isObsolete sits seventh, between ltaSendFlag and ucfProjectVch3. Most
     * neighbouring parameters share the String type, so swapping two of them still compiles; check
     * positions against the field names when calling it.
     */
    public Project(String project, String projectDescription, String ucfProjectVch1, String ucfProjectVch2, 
    		String ucfProjectFlag1, String ltaSendFlag, boolean isObsolete, String ucfProjectVch3, 
    		String ucfProjectVch4, String ucfProjectVch5,  String ucfProjectVch6,  String ucfProjectVch7, 
    		String ucfProjectVch8,  String ucfProjectVch9,  String ucfProjectVch10,  String ucfProjectVch11,  
    		String ucfProjectVch12, String ucfProjectVch13,  String ucfProjectVch14,  String ucfProjectVch15, 
    		Double ucfProjectNum1, Double ucfProjectNum2,Double ucfProjectNum3, Double ucfProjectNum4, 
    		Double ucfProjectNum5, Date ucfProjectDate1, Date ucfProjectDate2, Date ucfProjectDate3, 
    		Date ucfProjectDate4, Date ucfProjectDate5, String ucfProjectFlag2, String ucfProjectFlag3, 
    		String ucfProjectFlag4, String ucfProjectFlag5, String ucfProjectVch2551, String ucfProjectVch2552, 
            String ucfProjectVch2553, String ucfProjectVch40001, String ucfProjectVch40002)
    {
        this.project = project;
        this.projectDescription = projectDescription;
        this.ucfProjectVch1 = ucfProjectVch1;
        this.ucfProjectVch2 = ucfProjectVch2;
        this.ucfProjectFlag1 = ucfProjectFlag1;
        // Same direct assignment as in the shorter constructor, so the flag is not normalized here
        // either.
        this.ltaSendFlag = ltaSendFlag;
        this.setObsolete(isObsolete);
        this.ucfProjectVch3 =  ucfProjectVch3;
        this.ucfProjectVch4 =  ucfProjectVch4;
        this.ucfProjectVch5 =  ucfProjectVch5;
        this.ucfProjectVch6 =  ucfProjectVch6;
        this.ucfProjectVch7 =  ucfProjectVch7;
        this.ucfProjectVch8 =  ucfProjectVch8;
        this.ucfProjectVch9 =  ucfProjectVch9;
        this.ucfProjectVch10 = ucfProjectVch10;
        this.ucfProjectVch11 = ucfProjectVch11;
        this.ucfProjectVch12 = ucfProjectVch12;
        this.ucfProjectVch13 = ucfProjectVch13;
        this.ucfProjectVch14 = ucfProjectVch14;
        this.ucfProjectVch15 = ucfProjectVch15;
        this.ucfProjectNum1 = ucfProjectNum1;
        this.ucfProjectNum2 = ucfProjectNum2;
        this.ucfProjectNum3 = ucfProjectNum3;
        this.ucfProjectNum4 = ucfProjectNum4;
        this.ucfProjectNum5 = ucfProjectNum5;
        this.ucfProjectDate1 = ucfProjectDate1;
        this.ucfProjectDate2 = ucfProjectDate2;
        this.ucfProjectDate3 = ucfProjectDate3;
        this.ucfProjectDate4 = ucfProjectDate4;
        this.ucfProjectDate5 = ucfProjectDate5;
        this.ucfProjectFlag2 = ucfProjectFlag2;
        this.ucfProjectFlag3 = ucfProjectFlag3;
        this.ucfProjectFlag4 = ucfProjectFlag4;
        this.ucfProjectFlag5 = ucfProjectFlag5;
        this.ucfProjectVch2551 = ucfProjectVch2551;
        this.ucfProjectVch2552 = ucfProjectVch2552;
        this.ucfProjectVch2553 = ucfProjectVch2553;
        this.ucfProjectVch40001 = ucfProjectVch40001;
        this.ucfProjectVch40002 = ucfProjectVch40002;
    }

    
    
    /**
     * @return the project
     */
    public String getProject ()
    {
        return this.project;
    }

    /**
     * @param project the project to set
     */
    public void setProject (String project)
    {
        this.project = project;
    }

    /**
     * @return the projectDescription
     */
    public String getProjectDescription ()
    {
        return this.projectDescription;
    }

    /**
     * @param projectDescription the projectDescription to set
     */
    public void setProjectDescription (String projectDescription)
    {
        this.projectDescription = projectDescription;
    }
    
    /**
     * @param obsolete the obsolete value to set
     */
    @Override
    public void setObsolete (boolean obsolete)
    {
        // Delegates straight to the base class. Constructors and updateWithValuesFrom all change
        // obsolete status through this method, so any extra handling belongs here.
        super.setObsolete(obsolete);
    }
    
    /**
     * Copies every field from newProjectValues except project, updateTimestamp and lastAction. The
     * argument must be non-null, because its isObsolete is called at once.
     */
    public void updateWithValuesFrom ( Project newProjectValues )
    {
        // Marks this object obsolete when the source is obsolete and this one is not. The
        // setObsolete call further down then assigns the source's value regardless, so the final
        // status follows the source in every case.
        if (newProjectValues.isObsolete() && !this.isObsolete() )
        {
            this.setObsolete(true);
        }

        this.setProjectDescription( newProjectValues.getProjectDescription() );
        // getLtaSendFlag on the source writes "N" into the source if its flag was null. The setter
        // then normalizes, so a source value "y" arrives as "Y" and "yes" arrives as "N".
        this.setLtaSendFlag(newProjectValues.getLtaSendFlag());
        // Copied raw: a null or a "y" in the source is stored as is, with no Y/N mapping.
        this.setUcfProjectFlag1(newProjectValues.getUcfProjectFlag1());
        this.setUcfProjectVch2(newProjectValues.getUcfProjectVch2());
        this.setUcfProjectVch1(newProjectValues.getUcfProjectVch1());
        
        // The user id comes from ContextUtil.getUsername() for the current context, not from the
        // source; no timestamp is set in this method.
        this.setUpdateUserId(ContextUtil.getUsername());
        this.setObsolete(newProjectValues.isObsolete());
        
        // The remaining fields are copied verbatim. Date values are shared references with the
        // source, not copies.
        this.setUcfProjectVch3(newProjectValues.getUcfProjectVch3());
        this.setUcfProjectVch4(newProjectValues.getUcfProjectVch4());
        this.setUcfProjectVch5(newProjectValues.getUcfProjectVch5());
        this.setUcfProjectVch6(newProjectValues.getUcfProjectVch6());
        this.setUcfProjectVch7(newProjectValues.getUcfProjectVch7());
        this.setUcfProjectVch8(newProjectValues.getUcfProjectVch8());
        this.setUcfProjectVch9(newProjectValues.getUcfProjectVch9());
        this.setUcfProjectVch10(newProjectValues.getUcfProjectVch10());
        this.setUcfProjectVch11(newProjectValues.getUcfProjectVch11());
        this.setUcfProjectVch12(newProjectValues.getUcfProjectVch12());
        this.setUcfProjectVch13(newProjectValues.getUcfProjectVch13());
        this.setUcfProjectVch14(newProjectValues.getUcfProjectVch14());
        this.setUcfProjectVch15(newProjectValues.getUcfProjectVch15());
        this.setUcfProjectNum1(newProjectValues.getUcfProjectNum1());
        this.setUcfProjectNum2(newProjectValues.getUcfProjectNum2());
        this.setUcfProjectNum3(newProjectValues.getUcfProjectNum3());
        this.setUcfProjectNum4(newProjectValues.getUcfProjectNum4());
        this.setUcfProjectNum5(newProjectValues.getUcfProjectNum5());
        this.setUcfProjectDate1(newProjectValues.getUcfProjectDate1());
        this.setUcfProjectDate2(newProjectValues.getUcfProjectDate2());
        this.setUcfProjectDate3(newProjectValues.getUcfProjectDate3());
        this.setUcfProjectDate4(newProjectValues.getUcfProjectDate4());
        this.setUcfProjectDate5(newProjectValues.getUcfProjectDate5());
        this.setUcfProjectFlag2(newProjectValues.getUcfProjectFlag2());
        this.setUcfProjectFlag3(newProjectValues.getUcfProjectFlag3());
        this.setUcfProjectFlag4(newProjectValues.getUcfProjectFlag4());
        this.setUcfProjectFlag5(newProjectValues.getUcfProjectFlag5());
        this.setUcfProjectVch2551(newProjectValues.getUcfProjectVch2551());
        this.setUcfProjectVch2552(newProjectValues.getUcfProjectVch2552());
        this.setUcfProjectVch2553(newProjectValues.getUcfProjectVch2553());
        this.setUcfProjectVch40001(newProjectValues.getUcfProjectVch40001());
        this.setUcfProjectVch40002(newProjectValues.getUcfProjectVch40002());
    }
    
    
    /**
     * @return the updateTimestamp
     */
    @Override
    public Date getUpdateTimestamp ()
    {
        // Overrides the base accessor so the value is held in this class's own field.
        return this.updateTimestamp;
    }

    /**
     * @param updateTimestamp the updateTimestamp to set
     */
    @Override
    public void setUpdateTimestamp (Date updateTimestamp)
    {
        this.updateTimestamp = updateTimestamp;
    }

    /**
     * @return the updateUserId
     */
    @Override
    public String getUpdateUserId ()
    {
        return this.updateUserId;
    }

    /**
     * @param updateUserId the updateUserId to set
     */
    @Override
    public void setUpdateUserId (String updateUserId)
    {
        this.updateUserId = updateUserId;
    }

    /**
     * @return the lastAction
     */
    public String getLastAction ()
    {
        // Plain accessor; see the field note for which paths write it.
        return this.lastAction;
    }
    
    /**
     * @param lastAction the lastAction to set
     */
    public void setLastAction (String lastAction)
    {
        this.lastAction = lastAction;
    }

    /**
     * @return the ucfProjectFlag1
     */
    public String getUcfProjectFlag1 ()
    {
        return this.ucfProjectFlag1;
    }

    /**
     * @param ucfProjectFlag1 the ucfProjectFlag1 to set
     */
    public void setUcfProjectFlag1 (String ucfProjectFlag1)
    {
        this.ucfProjectFlag1 = ucfProjectFlag1;
    }
    
    /**
     * @return the userConfigurable flag, map the Y/N value to the boolean 
     * value
     */
    public boolean isUserConfigurable ()
    {
        // Starts false, so only an exact "Y" flips the result.
        boolean config= false;
        // A null flag is written back as "N", so calling this getter changes state. Afterwards
        // getUcfProjectFlag1 returns "N" instead of null.
        if (ucfProjectFlag1 == null)
        	ucfProjectFlag1 = "N";
            // Case-sensitive comparison: "y" or "Yes" yields false, as does any value other than
            // "Y".
            if ((ucfProjectFlag1 != null) && "Y".equals(ucfProjectFlag1))
            {
                config= true;
            }
        
        
        return config;
    }
    
    /**
     * @param isUserConfigurable  the userConfigurable value to set, map
     * the boolean value to the appropriate Y/N value 
     */
    public void setUserConfigurable (boolean isUserConfigurable)
    {
        // Always writes exactly "Y" or "N", which isUserConfigurable reads back as true or false.
        if (isUserConfigurable)
        {
        	setUcfProjectFlag1("Y");
        }
        else
        {
        	setUcfProjectFlag1("N");
        }
    }
    
    // LTA_SEND_FLAG
    public String getLtaSendFlag()
    {
        // Replaces a null flag with "N" in the field itself, so the first read of a freshly built
        // object changes its state.
        if ( ltaSendFlag == null ) ltaSendFlag =  "N";
        return this.ltaSendFlag;
    }
    public void setLtaSendFlag(String ltaSend)
    {
        // Normalizes input. null gives "N", "y" or "Y" gives "Y", and any other value gives "N".
        // For example "n" gives "N" and "true" gives "N". The stored value is therefore always
        // exactly "Y" or "N".
        if ( ltaSend == null )
        {
            ltaSend = "N";
        }
        else if ( "Y".equalsIgnoreCase(ltaSend) )
        {
            ltaSend = "Y";
        }
        else if ( "N".equalsIgnoreCase(ltaSend) )
        {
            ltaSend = "N";
        }
        else 
        {
            ltaSend = "N";
        }
        // Stores only the normalized value chosen above.
        this.ltaSendFlag = ltaSend;
    }

    /**
     * @return the ltaSend flag, map the Y/N value to the boolean value
     */
    public boolean isLtaSend()
    {
        // Only an exact "Y" returns true. A raw "y" stored by a constructor returns false, even
        // though setLtaSendFlag would have mapped it to "Y".
        boolean config = false;
        // Same null-to-"N" write-back as getLtaSendFlag, so this boolean reader also changes
        // state.
        if (ltaSendFlag == null)
        	ltaSendFlag = "N";
            
            if ((ltaSendFlag != null) && "Y".equals(ltaSendFlag))
            {
                config = true;
            }
        return config;
    }
    
    /**
     * @param isUserConfigurable the ltaSend value to set, map the boolean value 
     * to the appropriate Y/N value
     * 
     */
    public void setLtaSend(boolean isUserConfigurable)
    {
        // The boolean argument selects "Y" or "N" for the send flag, and setLtaSendFlag then
        // stores that value unchanged.
        if (isUserConfigurable)
        {
            setLtaSendFlag("Y");
        }
        else
        {
            setLtaSendFlag("N");
        }
    }

	/**
	 * @return the ucfProjectVch2
	 */
	public String getUcfProjectVch2() {
		return ucfProjectVch2;
	}

	/**
	 * @param ucfProjectVch2 the ucfProjectVch2 to set
	 */
	public void setUcfProjectVch2(String ucfProjectVch2) {
		this.ucfProjectVch2 = ucfProjectVch2;
	}

	/**
	 * @return the ucfProjectVch1
	 */
	public String getUcfProjectVch1() {
		return ucfProjectVch1;
	}

	/**
	 * @param ucfProjectVch1 the ucfProjectVch1 to set
	 */
	public void setUcfProjectVch1(String ucfProjectVch1) {
		this.ucfProjectVch1 = ucfProjectVch1;
	}
	
	
	/**
	 * Plain accessors from here to the end: no defaults, no validation and no normalization, so
	 * null and any string value pass straight through.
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
	 * Boxed getter: returns null when unset, so unboxing into a double at the call site throws
	 * NullPointerException.
	 */
	public Double getUcfProjectNum1() {
		return ucfProjectNum1;
	}

	public void setUcfProjectNum1(Double ucfProjectNum1) {
		this.ucfProjectNum1 = ucfProjectNum1;
	}

	public Double getUcfProjectNum2() {
		return ucfProjectNum2;
	}

	public void setUcfProjectNum2(Double ucfProjectNum2) {
		this.ucfProjectNum2 = ucfProjectNum2;
	}

	public Double getUcfProjectNum3() {
		return ucfProjectNum3;
	}

	public void setUcfProjectNum3(Double ucfProjectNum3) {
		this.ucfProjectNum3 = ucfProjectNum3;
	}

	public Double getUcfProjectNum4() {
		return ucfProjectNum4;
	}

	public void setUcfProjectNum4(Double ucfProjectNum4) {
		this.ucfProjectNum4 = ucfProjectNum4;
	}

	public Double getUcfProjectNum5() {
		return ucfProjectNum5;
	}

	public void setUcfProjectNum5(Double ucfProjectNum5) {
		this.ucfProjectNum5 = ucfProjectNum5;
	}

	/**
	 * Returns the stored Date object itself; callers that change it also change this project's
	 * value.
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
	 * Raw flag string with no null default, unlike getLtaSendFlag.
	 */
	public String getUcfProjectFlag2() {
		return ucfProjectFlag2;
	}

	public void setUcfProjectFlag2(String ucfProjectFlag2) {
		this.ucfProjectFlag2 = ucfProjectFlag2;
	}

	public String getUcfProjectFlag3() {
		return ucfProjectFlag3;
	}

	public void setUcfProjectFlag3(String ucfProjectFlag3) {
		this.ucfProjectFlag3 = ucfProjectFlag3;
	}

	public String getUcfProjectFlag4() {
		return ucfProjectFlag4;
	}

	public void setUcfProjectFlag4(String ucfProjectFlag4) {
		this.ucfProjectFlag4 = ucfProjectFlag4;
	}

	public String getUcfProjectFlag5() {
		return ucfProjectFlag5;
	}

	public void setUcfProjectFlag5(String ucfProjectFlag5) {
		this.ucfProjectFlag5 = ucfProjectFlag5;
	}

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

	/**
	 * Last of the generic slots carried by the full constructor and by updateWithValuesFrom; any
	 * new slot needs adding in both places to survive a merge.
	 */
	public String getUcfProjectVch40002() {
		return ucfProjectVch40002;
	}

	public void setUcfProjectVch40002(String ucfProjectVch40002) {
		this.ucfProjectVch40002 = ucfProjectVch40002;
	}

	

}
