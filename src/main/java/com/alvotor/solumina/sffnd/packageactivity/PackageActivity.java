/*
 * Holds one package activity record. It carries a key name, a description, an obsolete flag kept
 * by the ObsoletableObject superclass, audit fields, and many user-defined text, number, date and
 * flag slots. Instances are built empty, from the name alone, or from the name, description,
 * obsolete flag and all ucf values. updateWithValuesFrom then copies editable values from another
 * instance onto this one, keeping the key and stamping the update user from ContextUtil.
 * isUserConfigurable and setUserConfigurable translate ucfActivityFlag1 between "Y"/"N" strings
 * and a boolean. IPackageActivityDao saves and deletes these objects and looks them up by
 * activityName.
 */
package com.alvotor.solumina.sffnd.packageactivity;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.domain.ObsoletableObject;

import java.io.Serializable;
import java.util.Date;

public class PackageActivity extends ObsoletableObject implements Serializable
{
	/**
	 * Fixed serial version for Serializable; changing it makes previously serialized instances
	 * fail to deserialize against this class.
	 */
	private static final long serialVersionUID = 8665985838858936755L;
	/**
	 * Key of the record: select and selectInsensitive in IPackageActivityDao take this name, and
	 * updateWithValuesFrom never overwrites it.
	 */
	private String activityName;
	

	/**
	 * Audit fields start null and change only through their setters; updateWithValuesFrom sets
	 * updateUserId but leaves updateTimestamp as it was.
	 */
	private Date updateTimestamp = null;
	private String updateUserId = null;
	
	/**
	 * No constructor and not updateWithValuesFrom sets this, so it stays null until setLastAction
	 * is called.
	 */
	private String lastAction;
	private String activityDescription;
	private String ucfActivityVch1;
	private String ucfActivityVch2;
	/**
	 * Holds "Y" or "N" when written through setUserConfigurable, but the plain setter, the full
	 * constructor and updateWithValuesFrom accept any string, including null.
	 */
	private String ucfActivityFlag1;
	// obsolete is inherited from the superclass
	private String ucfActivityVch3;
	private String ucfActivityVch4;
	private String ucfActivityVch5;
	private String ucfActivityVch6;
	private String ucfActivityVch7;
	private String ucfActivityVch8;
	private String ucfActivityVch9;
	private String ucfActivityVch10;
	private String ucfActivityVch11;
	private String ucfActivityVch12;
	private String ucfActivityVch13;
	private String ucfActivityVch14;
	private String ucfActivityVch15;
	private Double ucfActivityNum1;
	private Double ucfActivityNum2;
	private Double ucfActivityNum3;
	private Double ucfActivityNum4;
	private Double ucfActivityNum5;
	private Date ucfActivityDate1;
	private Date ucfActivityDate2;
	private Date ucfActivityDate3;
	private Date ucfActivityDate4;
	private Date ucfActivityDate5;
	private String ucfActivityFlag2;
	private String ucfActivityFlag3;
	private String ucfActivityFlag4;
	private String ucfActivityFlag5;
	private String ucfActivityVch2551;
	private String ucfActivityVch2552;
	private String ucfActivityVch2553;
	private String ucfActivityVch40001;
	private String ucfActivityVch40002;
	
	/**
	 * Leaves every field of this class null; the obsolete state is whatever the superclass
	 * constructor sets.
	 */
	public PackageActivity()
	{
		
	}

	/**
	 * @param activityName
	 */
	public PackageActivity(String activityName)
	{
		// Only the key is set; description, audit and ucf fields stay null.
		this.activityName = activityName;
	}
	
	/**
	 * Arguments are positional and many share a type, so swapping two String, Double or Date
	 * arguments compiles and silently stores values in the wrong fields. lastAction,
	 * updateTimestamp and updateUserId are not parameters and stay null.
	 */
	public PackageActivity(String activityName, String activityDescription,
			String ucfActivityVch1, String ucfActivityVch2,
			String ucfActivityFlag1, boolean isObsolete,
			String ucfActivityVch3, String ucfActivityVch4,
			String ucfActivityVch5, String ucfActivityVch6,
			String ucfActivityVch7, String ucfActivityVch8,
			String ucfActivityVch9, String ucfActivityVch10,
			String ucfActivityVch11, String ucfActivityVch12,
			String ucfActivityVch13, String ucfActivityVch14,
			String ucfActivityVch15, Double ucfActivityNum1,
			Double ucfActivityNum2, Double ucfActivityNum3,
			Double ucfActivityNum4, Double ucfActivityNum5,
			Date ucfActivityDate1, Date ucfActivityDate2,
			Date ucfActivityDate3, Date ucfActivityDate4,
			Date ucfActivityDate5, String ucfActivityFlag2,
			String ucfActivityFlag3, String ucfActivityFlag4,
			String ucfActivityFlag5, String ucfActivityVch2551,
			String ucfActivityVch2552, String ucfActivityVch2553,
			String ucfActivityVch40001, String ucfActivityVch40002)
	{
		super();
		this.activityName = activityName;
		this.activityDescription = activityDescription;
		this.ucfActivityVch1 = ucfActivityVch1;
		this.ucfActivityVch2 = ucfActivityVch2;
		this.ucfActivityFlag1 = ucfActivityFlag1;
		// The obsolete value goes through setObsolete rather than a field of this class because
		// the flag is stored by the superclass.
		this.setObsolete(isObsolete);
		this.ucfActivityVch3 = ucfActivityVch3;
		this.ucfActivityVch4 = ucfActivityVch4;
		this.ucfActivityVch5 = ucfActivityVch5;
		this.ucfActivityVch6 = ucfActivityVch6;
		this.ucfActivityVch7 = ucfActivityVch7;
		this.ucfActivityVch8 = ucfActivityVch8;
		this.ucfActivityVch9 = ucfActivityVch9;
		this.ucfActivityVch10 = ucfActivityVch10;
		this.ucfActivityVch11 = ucfActivityVch11;
		this.ucfActivityVch12 = ucfActivityVch12;
		this.ucfActivityVch13 = ucfActivityVch13;
		this.ucfActivityVch14 = ucfActivityVch14;
		this.ucfActivityVch15 = ucfActivityVch15;
		this.ucfActivityNum1 = ucfActivityNum1;
		this.ucfActivityNum2 = ucfActivityNum2;
		this.ucfActivityNum3 = ucfActivityNum3;
		this.ucfActivityNum4 = ucfActivityNum4;
		this.ucfActivityNum5 = ucfActivityNum5;
		this.ucfActivityDate1 = ucfActivityDate1;
		this.ucfActivityDate2 = ucfActivityDate2;
		this.ucfActivityDate3 = ucfActivityDate3;
		this.ucfActivityDate4 = ucfActivityDate4;
		this.ucfActivityDate5 = ucfActivityDate5;
		this.ucfActivityFlag2 = ucfActivityFlag2;
		this.ucfActivityFlag3 = ucfActivityFlag3;
		this.ucfActivityFlag4 = ucfActivityFlag4;
		this.ucfActivityFlag5 = ucfActivityFlag5;
		this.ucfActivityVch2551 = ucfActivityVch2551;
		this.ucfActivityVch2552 = ucfActivityVch2552;
		this.ucfActivityVch2553 = ucfActivityVch2553;
		this.ucfActivityVch40001 = ucfActivityVch40001;
		this.ucfActivityVch40002 = ucfActivityVch40002;
	}

	/**
	 * @return the activityName
	 */
	public String getActivityName()
	{
		return this.activityName;
	}

	/**
	 * @param activityName the activityName to set
	 */
	public void setActivityName(String activityName)
	{
		this.activityName = activityName;
	}
	
	/**
	 * Sets the value of Obsolete flag
	 * 
	 * @param obsolete
	 *            boolean value of Obsolete flag to set
	 */
	@Override
	public void setObsolete(boolean obsolete)
	{
		// Only delegates to the superclass, so the flag lives there; both the full constructor and
		// updateWithValuesFrom reach it through this method.
		super.setObsolete(obsolete);
	}

	/**
	 * Update the current PackageActivity attributes with the values
	 * set in an existing PackageActivity
	 * @param newActivityValues is the PackageActivity whose 
	 * attribute values are used to update the current bean 
	 */
	public void updateWithValuesFrom(PackageActivity newActivityValues)
	{
		// A null argument throws NullPointerException here before any field changes. This branch
		// acts only when moving from not obsolete to obsolete. The unconditional copy further down
		// then sets the flag to the source's value either way. So after the call this object's
		// obsolete state equals the source's; for example, source false and this true ends false.
		if ((newActivityValues.isObsolete()) && (this.isObsolete() == false)) 
		{
			this.setObsolete(true);
		}
		// activityName, lastAction and updateTimestamp are not copied, so this object's key and
		// timestamp survive the update. Every ucf field is copied as is, including nulls, which
		// clear existing values.
		this.setActivityDescription(newActivityValues.getActivityDescription());
		this.setUcfActivityFlag1(newActivityValues.getUcfActivityFlag1());
		this.setUcfActivityVch2(newActivityValues.getUcfActivityVch2());
		this.setUcfActivityVch1(newActivityValues.getUcfActivityVch1());
		// The update user comes from ContextUtil.getUsername(), not from the source object, so the
		// source's updateUserId is ignored.
		this.setUpdateUserId(ContextUtil.getUsername());
		// Copies the source flag unconditionally, overriding whatever the earlier branch set.
		this.setObsolete(newActivityValues.isObsolete());
		this.setUcfActivityVch3(newActivityValues.getUcfActivityVch3());
		this.setUcfActivityVch4(newActivityValues.getUcfActivityVch4());
		this.setUcfActivityVch5(newActivityValues.getUcfActivityVch5());
		this.setUcfActivityVch6(newActivityValues.getUcfActivityVch6());
		this.setUcfActivityVch7(newActivityValues.getUcfActivityVch7());
		this.setUcfActivityVch8(newActivityValues.getUcfActivityVch8());
		this.setUcfActivityVch9(newActivityValues.getUcfActivityVch9());
		this.setUcfActivityVch10(newActivityValues.getUcfActivityVch10());
		this.setUcfActivityVch11(newActivityValues.getUcfActivityVch11());
		this.setUcfActivityVch12(newActivityValues.getUcfActivityVch12());
		this.setUcfActivityVch13(newActivityValues.getUcfActivityVch13());
		this.setUcfActivityVch14(newActivityValues.getUcfActivityVch14());
		this.setUcfActivityVch15(newActivityValues.getUcfActivityVch15());
		this.setUcfActivityNum1(newActivityValues.getUcfActivityNum1());
		this.setUcfActivityNum2(newActivityValues.getUcfActivityNum2());
		this.setUcfActivityNum3(newActivityValues.getUcfActivityNum3());
		this.setUcfActivityNum4(newActivityValues.getUcfActivityNum4());
		this.setUcfActivityNum5(newActivityValues.getUcfActivityNum5());
		this.setUcfActivityDate1(newActivityValues.getUcfActivityDate1());
		this.setUcfActivityDate2(newActivityValues.getUcfActivityDate2());
		this.setUcfActivityDate3(newActivityValues.getUcfActivityDate3());
		this.setUcfActivityDate4(newActivityValues.getUcfActivityDate4());
		this.setUcfActivityDate5(newActivityValues.getUcfActivityDate5());
		this.setUcfActivityFlag2(newActivityValues.getUcfActivityFlag2());
		this.setUcfActivityFlag3(newActivityValues.getUcfActivityFlag3());
		this.setUcfActivityFlag4(newActivityValues.getUcfActivityFlag4());
		this.setUcfActivityFlag5(newActivityValues.getUcfActivityFlag5());
		this.setUcfActivityVch2551(newActivityValues.getUcfActivityVch2551());
		this.setUcfActivityVch2552(newActivityValues.getUcfActivityVch2552());
		this.setUcfActivityVch2553(newActivityValues.getUcfActivityVch2553());
		this.setUcfActivityVch40001(newActivityValues.getUcfActivityVch40001());
		this.setUcfActivityVch40002(newActivityValues.getUcfActivityVch40002());
	}

	/**
	 * Returns the update timestamp.
	 * 
	 * @return update timestamp
	 **/
	@Override
	public Date getUpdateTimestamp()
	{
		// Overrides the superclass accessor to return this class's own field, which stays null
		// until setUpdateTimestamp is called.
		return updateTimestamp;
	}

	/**
	 * Sets the update timestamp of this object directly.
	 * 
	 * @param updateTimestamp
	 *        Timestamp when last updated (or deleted) to set.
	 */
	@Override
	public void setUpdateTimestamp(Date updateTimestamp)
	{
		this.updateTimestamp = updateTimestamp;
	}

	/**
	 * Returns the update user ID
	 * 
	 * @return update user ID
	 **/
	@Override
	public String getUpdateUserId()
	{
		// Returns the value stored by setUpdateUserId, or by updateWithValuesFrom from
		// ContextUtil.getUsername().
		return updateUserId;
	}

	/**
	 * Sets the update user id
	 * 
	 * @param updateUserId
	 *            user ID of the user who updated (or deleted) the package activity
	 */
	@Override
	public void setUpdateUserId(String updateUserId)
	{
		this.updateUserId = updateUserId;
	}
	
	public String getLastAction()
	{
		return lastAction;
	}

	public void setLastAction(String lastAction)
	{
		this.lastAction = lastAction;
	}

	public String getActivityDescription()
	{
		return activityDescription;
	}

	public void setActivityDescription(String activityDescription)
	{
		this.activityDescription = activityDescription;
	}

	public String getUcfActivityVch1()
	{
		return ucfActivityVch1;
	}

	public void setUcfActivityVch1(String ucfActivityVch1)
	{
		this.ucfActivityVch1 = ucfActivityVch1;
	}

	/**
	 * Defaults an unset ucfActivityFlag1 to "N"; the activity is user
	 * configurable only when the flag is "Y".
	 */
	public boolean isUserConfigurable()
	{
		// Reading has a side effect: a null ucfActivityFlag1 is replaced by "N", so after the
		// first call getUcfActivityFlag1 returns "N" instead of null.
		boolean config = false;
		if (ucfActivityFlag1 == null)
			ucfActivityFlag1 ="N";
		
		// The match is exact and case-sensitive: "Y" gives true, while "y", "N", an empty string
		// or any other value gives false.
		if (ucfActivityFlag1 != null && "Y".equals(ucfActivityFlag1))
			config = true;
		
		return config;
	}

	public void setUserConfigurable(boolean isUserConfigurable)
	{
		// Writes only "Y" or "N", so the value reads back unchanged through isUserConfigurable;
		// for example, true stores "Y" and isUserConfigurable then returns true.
		if (isUserConfigurable)
			setUcfActivityFlag1("Y");
		else
			setUcfActivityFlag1("N");
	}

	public String getUcfActivityVch2()
	{
		return ucfActivityVch2;
	}

	public void setUcfActivityVch2(String ucfActivityVch2)
	{
		this.ucfActivityVch2 = ucfActivityVch2;
	}

	/**
	 * Returns the raw string, which may be null unless isUserConfigurable has already run and
	 * defaulted it to "N".
	 */
	public String getUcfActivityFlag1()
	{
		return ucfActivityFlag1;
	}

	/**
	 * Stores any string; only exactly "Y" counts as configurable in isUserConfigurable.
	 */
	public void setUcfActivityFlag1(String ucfActivityFlag1)
	{
		this.ucfActivityFlag1 = ucfActivityFlag1;
	}

	public String getUcfActivityVch3()
	{
		return ucfActivityVch3;
	}

	public void setUcfActivityVch3(String ucfActivityVch3)
	{
		this.ucfActivityVch3 = ucfActivityVch3;
	}

	public String getUcfActivityVch4()
	{
		return ucfActivityVch4;
	}

	public void setUcfActivityVch4(String ucfActivityVch4)
	{
		this.ucfActivityVch4 = ucfActivityVch4;
	}

	public String getUcfActivityVch5()
	{
		return ucfActivityVch5;
	}

	public void setUcfActivityVch5(String ucfActivityVch5)
	{
		this.ucfActivityVch5 = ucfActivityVch5;
	}

	public String getUcfActivityVch6()
	{
		return ucfActivityVch6;
	}

	public void setUcfActivityVch6(String ucfActivityVch6)
	{
		this.ucfActivityVch6 = ucfActivityVch6;
	}

	public String getUcfActivityVch7()
	{
		return ucfActivityVch7;
	}

	public void setUcfActivityVch7(String ucfActivityVch7)
	{
		this.ucfActivityVch7 = ucfActivityVch7;
	}

	public String getUcfActivityVch8()
	{
		return ucfActivityVch8;
	}

	public void setUcfActivityVch8(String ucfActivityVch8)
	{
		this.ucfActivityVch8 = ucfActivityVch8;
	}

	public String getUcfActivityVch9()
	{
		return ucfActivityVch9;
	}

	public void setUcfActivityVch9(String ucfActivityVch9)
	{
		this.ucfActivityVch9 = ucfActivityVch9;
	}

	public String getUcfActivityVch10()
	{
		return ucfActivityVch10;
	}

	public void setUcfActivityVch10(String ucfActivityVch10)
	{
		this.ucfActivityVch10 = ucfActivityVch10;
	}

	public String getUcfActivityVch11()
	{
		return ucfActivityVch11;
	}

	public void setUcfActivityVch11(String ucfActivityVch11)
	{
		this.ucfActivityVch11 = ucfActivityVch11;
	}

	public String getUcfActivityVch12()
	{
		return ucfActivityVch12;
	}

	public void setUcfActivityVch12(String ucfActivityVch12)
	{
		this.ucfActivityVch12 = ucfActivityVch12;
	}

	public String getUcfActivityVch13()
	{
		return ucfActivityVch13;
	}

	public void setUcfActivityVch13(String ucfActivityVch13)
	{
		this.ucfActivityVch13 = ucfActivityVch13;
	}

	public String getUcfActivityVch14()
	{
		return ucfActivityVch14;
	}

	public void setUcfActivityVch14(String ucfActivityVch14)
	{
		this.ucfActivityVch14 = ucfActivityVch14;
	}

	public String getUcfActivityVch15()
	{
		return ucfActivityVch15;
	}

	public void setUcfActivityVch15(String ucfActivityVch15)
	{
		this.ucfActivityVch15 = ucfActivityVch15;
	}

	/**
	 * The numeric ucf fields are boxed Double, so null marks an unset value, and unboxing a null
	 * result into a double throws NullPointerException.
	 */
	public Double getUcfActivityNum1()
	{
		return ucfActivityNum1;
	}

	public void setUcfActivityNum1(Double ucfActivityNum1)
	{
		this.ucfActivityNum1 = ucfActivityNum1;
	}

	public Double getUcfActivityNum2()
	{
		return ucfActivityNum2;
	}

	public void setUcfActivityNum2(Double ucfActivityNum2)
	{
		this.ucfActivityNum2 = ucfActivityNum2;
	}

	public Double getUcfActivityNum3()
	{
		return ucfActivityNum3;
	}

	public void setUcfActivityNum3(Double ucfActivityNum3)
	{
		this.ucfActivityNum3 = ucfActivityNum3;
	}

	public Double getUcfActivityNum4()
	{
		return ucfActivityNum4;
	}

	public void setUcfActivityNum4(Double ucfActivityNum4)
	{
		this.ucfActivityNum4 = ucfActivityNum4;
	}

	public Double getUcfActivityNum5()
	{
		return ucfActivityNum5;
	}

	public void setUcfActivityNum5(Double ucfActivityNum5)
	{
		this.ucfActivityNum5 = ucfActivityNum5;
	}

	/**
	 * Returns the stored Date reference itself, so a caller that mutates it changes this object's
	 * value too.
	 */
	public Date getUcfActivityDate1()
	{
		return ucfActivityDate1;
	}

	/**
	 * Stores the caller's Date reference as given. Because updateWithValuesFrom passes the
	 * source's Date through here, both objects then share one Date instance.
	 */
	public void setUcfActivityDate1(Date ucfActivityDate1)
	{
		this.ucfActivityDate1 = ucfActivityDate1;
	}

	public Date getUcfActivityDate2()
	{
		return ucfActivityDate2;
	}

	public void setUcfActivityDate2(Date ucfActivityDate2)
	{
		this.ucfActivityDate2 = ucfActivityDate2;
	}

	public Date getUcfActivityDate3()
	{
		return ucfActivityDate3;
	}

	public void setUcfActivityDate3(Date ucfActivityDate3)
	{
		this.ucfActivityDate3 = ucfActivityDate3;
	}

	public Date getUcfActivityDate4()
	{
		return ucfActivityDate4;
	}

	public void setUcfActivityDate4(Date ucfActivityDate4)
	{
		this.ucfActivityDate4 = ucfActivityDate4;
	}

	public Date getUcfActivityDate5()
	{
		return ucfActivityDate5;
	}

	public void setUcfActivityDate5(Date ucfActivityDate5)
	{
		this.ucfActivityDate5 = ucfActivityDate5;
	}

	/**
	 * Flags 2 to 5 are plain strings with no "Y"/"N" translation and no null default, unlike
	 * ucfActivityFlag1.
	 */
	public String getUcfActivityFlag2()
	{
		return ucfActivityFlag2;
	}

	public void setUcfActivityFlag2(String ucfActivityFlag2)
	{
		this.ucfActivityFlag2 = ucfActivityFlag2;
	}
	
	public String getUcfActivityFlag3()
	{
		return ucfActivityFlag3;
	}

	public void setUcfActivityFlag3(String ucfActivityFlag3)
	{
		this.ucfActivityFlag3 = ucfActivityFlag3;
	}
	
	public String getUcfActivityFlag4()
	{
		return ucfActivityFlag4;
	}

	public void setUcfActivityFlag4(String ucfActivityFlag4)
	{
		this.ucfActivityFlag4 = ucfActivityFlag4;
	}

	public String getUcfActivityFlag5()
	{
		return ucfActivityFlag5;
	}

	public void setUcfActivityFlag5(String ucfActivityFlag5)
	{
		this.ucfActivityFlag5 = ucfActivityFlag5;
	}
	
	/**
	 * Copied by updateWithValuesFrom and set by the full constructor like the other ucf text
	 * fields; no length or format check is applied here.
	 */
	public String getUcfActivityVch2551()
	{
		return ucfActivityVch2551;
	}

	public void setUcfActivityVch2551(String ucfActivityVch2551)
	{
		this.ucfActivityVch2551 = ucfActivityVch2551;
	}

	public String getUcfActivityVch2552()
	{
		return ucfActivityVch2552;
	}

	public void setUcfActivityVch2552(String ucfActivityVch2552)
	{
		this.ucfActivityVch2552 = ucfActivityVch2552;
	}

	public String getUcfActivityVch2553()
	{
		return ucfActivityVch2553;
	}

	public void setUcfActivityVch2553(String ucfActivityVch2553)
	{
		this.ucfActivityVch2553 = ucfActivityVch2553;
	}

	public String getUcfActivityVch40001()
	{
		return ucfActivityVch40001;
	}

	public void setUcfActivityVch40001(String ucfActivityVch40001)
	{
		this.ucfActivityVch40001 = ucfActivityVch40001;
	}

	public String getUcfActivityVch40002()
	{
		return ucfActivityVch40002;
	}

	/**
	 * This is the last field updateWithValuesFrom copies. A new ucf field must be added to the
	 * full constructor, to updateWithValuesFrom and to its own getter and setter, or updates will
	 * not carry it.
	 */
	public void setUcfActivityVch40002(String ucfActivityVch40002)
	{
		this.ucfActivityVch40002 = ucfActivityVch40002;
	}
}
