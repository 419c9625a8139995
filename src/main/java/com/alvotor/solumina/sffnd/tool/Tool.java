/*
 * Holds one tool record keyed by tool number and change, with item type and subtype, title,
 * comments, calibration settings and an optional security group; the obsolete flag comes from
 * ObsoletableObject. Constructors differ mainly in whether itemType is taken from an argument or
 * fixed to "TOOL". updateWithValuesFrom copies edited values onto a loaded record while keeping
 * its key and timestamp, and SqlMapToolDaoImpl.saveTool then picks insert or update from that
 * timestamp. getToolType and setToolType read and write itemSubtype, and setToolType also resets
 * itemType.
 */
package com.alvotor.solumina.sffnd.tool;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.domain.ObsoletableObject;

import java.io.Serializable;
import java.util.Date;

public class Tool extends ObsoletableObject implements Serializable {

	private static final long serialVersionUID = -7944123789410631229L;
	

	/**
	 * Together with toolChange this forms the key for selectTool and for the step and operation
	 * tool updates. Its setter is protected, so outside the package and subclasses it can only be
	 * set through a constructor.
	 */
	private String toolNumber;
	private String toolChange;
	/**
	 * Null on every constructor path and settable only through the protected setter; saveTool
	 * inserts while it is null and updates otherwise.
	 */
	private Date updateTimestamp = null;
	private String updateUserId = null;
	private String lastAction;
	/**
	 * The default holds for the no-argument and two-argument constructors. The constructors that
	 * take an itemType argument overwrite it, even with null.
	 */
	private String itemType = "TOOL";   //  type of item, always tool for a tool
	/**
	 * Exposed as the tool type through getToolType and setToolType.
	 */
	private String itemSubtype;
	private String toolTitle;
	private String objectId;
	private String comments;
	
	/**
	 * Boxed, so it may be null; hasSerials and toolSerialNotOutOfService unbox it.
	 */
	private Double toolSerials;
	
	/**
	 * The calibrate settings are Strings, while the matching frequency fields below are Integers;
	 * updateWithValuesFrom copies both sets.
	 */
	private String toolCalibrateDays;
	private String toolCalibrateHours; 
	private String toolCalibrateUses; 
	private Integer toolCalibrationDaysFreq;
	private Integer toolCalibrationHoursFreq;
	private Integer toolCalibrationUsesFreq;
	/**
	 * No constructor sets the extend fields; only their setters and updateWithValuesFrom fill
	 * them.
	 */
	private Integer extendCalibDays;
	private Integer extendCalibHours;
	private Integer extendCalibUses;


	/**
	 * Set only by the two constructors that end with a securityGroup argument and by its setter;
	 * updateWithValuesFrom leaves it unchanged.
	 */
	private String securityGroup;
	
	
	public Tool() {
		super();
	}

	/**
	 * Key-only instance; all other fields keep their defaults, so itemType is "TOOL".
	 */
	public Tool(String toolNumber, String toolChange) {
		super();
		this.toolNumber = toolNumber;
		this.toolChange = toolChange;
	}

	/**
	 * The ucfTool* arguments are accepted but not stored.
	 */
	public Tool(String toolNumber, String toolChange, String toolType, 
			String toolTitle, 
			String ucfToolVch1,
			String ucfToolVch2,
			String ucfToolVch3,
			
			String ucfToolFlag1,
			Double ucfToolNum1,
			Date ucfToolDate1,
			String objectId, String comments, boolean isObsolete,
			String ucfToolVch4,
			String ucfToolVch5,
			String ucfToolVch6,
			String ucfToolVch7,
			String ucfToolVch8,
			String ucfToolVch9,
			String ucfToolVch10,
			String ucfToolVch11,
			String ucfToolVch12,
			String ucfToolVch13,
			String ucfToolVch14,
			String ucfToolVch15,
			
			String ucfToolFlag2,
			String ucfToolFlag3,
			String ucfToolFlag4,
			String ucfToolFlag5,
			
			Double ucfToolNum2,
			Double ucfToolNum3,
			Double ucfToolNum4,
			Double ucfToolNum5,
			
			Date ucfToolDate2,
			Date ucfToolDate3,
			Date ucfToolDate4,
			Date ucfToolDate5, String toolCalibrateDays, String toolCalibrateHours, String toolCalibrateUses,
					Integer toolCalibrationDaysFreq, Integer toolCalibrationHoursFreq, Integer toolCalibrationUsesFreq) {

		// This call resolves to the thirteen-argument constructor whose third parameter is the
		// item subtype. As a result, toolType lands in itemSubtype and itemType becomes "TOOL".
		this(toolNumber, toolChange, toolType, toolTitle, objectId, comments, isObsolete,
				toolCalibrateDays, 
				toolCalibrateHours, 
				toolCalibrateUses,
				toolCalibrationDaysFreq,
				toolCalibrationHoursFreq,
				toolCalibrationUsesFreq);
	}
	
	/**
	 * Stores itemType exactly as passed. For example, a null argument replaces the "TOOL" default
	 * with null, unlike the constructors that fix it.
	 */
	public Tool(String toolNumber, String toolChange, String itemType, String itemSubtype, String toolTitle, String objectId, String comments,
			boolean isObsolete,
			String toolCalibrateDays, String toolCalibrateHours, String toolCalibrateUses,
			Integer toolCalibrationDaysFreq, Integer toolCalibrationHoursFreq, Integer toolCalibrationUsesFreq) {
		
		super();
		this.toolNumber = toolNumber;
		this.toolChange = toolChange;
		this.itemType = itemType;
		this.itemSubtype = itemSubtype;
		this.toolTitle = toolTitle;
		this.objectId = objectId;
		this.comments = comments;
		this.setObsolete(isObsolete);
		
		this.toolCalibrateDays = toolCalibrateDays;
		this.toolCalibrateHours = toolCalibrateHours;
		this.toolCalibrateUses = toolCalibrateUses;
		this.toolCalibrationDaysFreq = toolCalibrationDaysFreq;
		this.toolCalibrationHoursFreq = toolCalibrationHoursFreq;
		this.toolCalibrationUsesFreq = toolCalibrationUsesFreq;
		
		
	}

	
	
	/**
	 * Same assignments as the explicit item-type constructor, except that itemType is always
	 * "TOOL".
	 */
	public Tool(String toolNumber, String toolChange,  String toolItemSubtype, String toolTitle, String objectId, String comments,
			boolean isObsolete, String toolCalibrateDays, String toolCalibrateHours, String toolCalibrateUses,
			Integer toolCalibrationDaysFreq, Integer toolCalibrationHoursFreq, Integer toolCalibrationUsesFreq) {
		super();
		this.toolNumber = toolNumber;
		this.toolChange = toolChange;
		this.itemType = "TOOL";
		this.itemSubtype = toolItemSubtype;
		this.toolTitle = toolTitle;
		this.objectId = objectId;
		this.comments = comments;
		this.setObsolete(isObsolete);
		this.toolCalibrateDays = toolCalibrateDays;
		this.toolCalibrateHours = toolCalibrateHours;
		this.toolCalibrateUses = toolCalibrateUses;
		this.toolCalibrationDaysFreq = toolCalibrationDaysFreq;
		this.toolCalibrationHoursFreq = toolCalibrationHoursFreq;
		this.toolCalibrationUsesFreq = toolCalibrationUsesFreq;
		
	}
	
	/**
	 * Variant of the explicit item-type constructor that also stores securityGroup.
	 */
	public Tool(String toolNumber, String toolChange, String itemType, String itemSubtype, String toolTitle, String objectId, String comments,
			boolean isObsolete, String toolCalibrateDays, String toolCalibrateHours, String toolCalibrateUses,
			Integer toolCalibrationDaysFreq, Integer toolCalibrationHoursFreq, Integer toolCalibrationUsesFreq,
			String securityGroup) {
		super();
		this.toolNumber = toolNumber;
		this.toolChange = toolChange;
		this.itemType = itemType;
		this.itemSubtype = itemSubtype;
		this.toolTitle = toolTitle;
		this.objectId = objectId;
		this.comments = comments;
		this.setObsolete(isObsolete);
		this.toolCalibrateDays = toolCalibrateDays;
		this.toolCalibrateHours = toolCalibrateHours;
		this.toolCalibrateUses = toolCalibrateUses;
		this.toolCalibrationDaysFreq = toolCalibrationDaysFreq;
		this.toolCalibrationHoursFreq = toolCalibrationHoursFreq;
		this.toolCalibrationUsesFreq = toolCalibrationUsesFreq;
		this.securityGroup = securityGroup;
	}
	
	/**
	 * Both this and the explicit item-type constructor take fourteen arguments. Java tells them
	 * apart by where the boolean falls: seventh here, eighth there. This one fixes itemType to
	 * "TOOL" and stores securityGroup.
	 */
	public Tool(String toolNumber, String toolChange,  String toolItemSubtype, String toolTitle, String objectId, String comments,
			boolean isObsolete, String toolCalibrateDays, String toolCalibrateHours, String toolCalibrateUses,
			Integer toolCalibrationDaysFreq, Integer toolCalibrationHoursFreq, Integer toolCalibrationUsesFreq, String securityGroup) {
		super();
		this.toolNumber = toolNumber;
		this.toolChange = toolChange;
		this.itemType = "TOOL";
		this.itemSubtype = toolItemSubtype;
		this.toolTitle = toolTitle;
		this.objectId = objectId;
		this.comments = comments;
		this.setObsolete(isObsolete);
		this.toolCalibrateDays = toolCalibrateDays;
		this.toolCalibrateHours = toolCalibrateHours;
		this.toolCalibrateUses = toolCalibrateUses;
		this.toolCalibrationDaysFreq = toolCalibrationDaysFreq;
		this.toolCalibrationHoursFreq = toolCalibrationHoursFreq;
		this.toolCalibrationUsesFreq = toolCalibrationUsesFreq;
		this.securityGroup = securityGroup;
	}

	public String getToolNumber() {
		return toolNumber;
	}
	/**
	 * Protected, so the key number can change only inside the package or in subclasses.
	 */
	protected void setToolNumber(String toolNumber) {
		this.toolNumber = toolNumber;
	}
	public String getToolChange() {
		return toolChange;
	}
	public void setToolChange(String toolChange) {
		this.toolChange = toolChange;
	}


	/**
	 * A method for updating the Tool with the attributes of a Tool instance received as a method argument.
	 * @param newToolValues
	 */
	public void updateWithValuesFrom(Tool newToolValues) {
		// Copies every editable value except toolNumber, toolChange, updateTimestamp, lastAction,
		// securityGroup and toolSerials. Saving the result through saveTool therefore still
		// targets the loaded row, and takes the update branch whenever that row's timestamp is
		// set.
		setItemType(newToolValues.getItemType());
		setItemSubtype(newToolValues.getItemSubtype());
		setToolTitle(newToolValues.getToolTitle());
		setObjectId(newToolValues.getObjectId());
		setComments(newToolValues.getComments());
		
		// The update user comes from the security context, not from the argument, so the
		// argument's updateUserId is ignored.
		setUpdateUserId(ContextUtil.getUsername()); 
		setObsolete(newToolValues.isObsolete());
		
		setToolCalibrateDays(newToolValues.getToolCalibrateDays());
		setToolCalibrateHours(newToolValues.getToolCalibrateHours());
		setToolCalibrateUses(newToolValues.getToolCalibrateUses());
		setToolCalibrationDaysFreq(newToolValues.getToolCalibrationDaysFreq());
		setToolCalibrationHoursFreq(newToolValues.getToolCalibrationHoursFreq());
		setToolCalibrationUsesFreq(newToolValues.getToolCalibrationUsesFreq());
		setExtendCalibDays(newToolValues.getExtendCalibDays());
		setExtendCalibHours(newToolValues.getExtendCalibHours());
		setExtendCalibUses(newToolValues.getExtendCalibUses());
	}
	public Date getUpdateTimestamp() {
		return updateTimestamp;
	}
	/**
	 * Protected, so outside code cannot switch saveTool between insert and update by editing the
	 * timestamp.
	 */
	protected void setUpdateTimestamp(Date updateTimestamp) {
		this.updateTimestamp = updateTimestamp;
	}
	public String getUpdateUserId() {
		return updateUserId;
	}
	public void setUpdateUserId(String updateUserId) {
		this.updateUserId = updateUserId;
	}

	public String getLastAction() {
		return lastAction;
	}


	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}


	public String getObjectId() {
		return objectId;
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	public String getToolTitle() {
		return toolTitle;
	}

	public void setToolTitle(String toolTitle) {
		this.toolTitle = toolTitle;
	}

	/**
	 * Returns itemSubtype. updateStepTools and updateOperTools write this value to the itemSubtype
	 * property of the dependent records.
	 */
	public String getToolType() {
		return itemSubtype;
	}

	/**
	 * Unlike setItemSubtype, this also resets itemType to "TOOL". For example, a tool built with a
	 * null itemType gets "TOOL" back.
	 */
	public void setToolType(String toolType) {
		this.itemType = "TOOL";
		this.itemSubtype = toolType;
	}
	
	


	public String getItemType() {
		return itemType;
	}

	public void setItemType(String itemType) {
		this.itemType = itemType;
	}


	public String getItemSubtype() {
		return itemSubtype;
	}

	public void setItemSubtype(String itemSubtype) {
		this.itemSubtype = itemSubtype;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	
	public Double getToolSerials() {
		return toolSerials;
	}

	public void setToolSerials(Double toolSerials) {
		this.toolSerials = toolSerials;
	}
	
	/**
	 * Truncates toward zero before comparing, so 0.5 gives false and 1.7 gives true. toolSerials
	 * must be set, since unboxing null throws NullPointerException.
	 */
	public boolean hasSerials(){
		return getToolSerials().intValue() > 0;
	}
	
	/**
	 * Applies the same test as hasSerials: true only when the truncated toolSerials is at least 1.
	 */
	public boolean toolSerialNotOutOfService() {
		return getToolSerials().intValue() > 0;
	}

	public String getToolCalibrateDays() {
		return toolCalibrateDays;
	}

	public void setToolCalibrateDays(String toolCalibrateDays) {
		this.toolCalibrateDays = toolCalibrateDays;
	}

	public String getToolCalibrateHours() {
		return toolCalibrateHours;
	}

	public void setToolCalibrateHours(String toolCalibrateHours) {
		this.toolCalibrateHours = toolCalibrateHours;
	}

	public String getToolCalibrateUses() {
		return toolCalibrateUses;
	}

	public void setToolCalibrateUses(String toolCalibrateUses) {
		this.toolCalibrateUses = toolCalibrateUses;
	}

	public Integer getToolCalibrationDaysFreq() {
		return toolCalibrationDaysFreq;
	}

	public void setToolCalibrationDaysFreq(Integer toolCalibrationDaysFreq) {
		this.toolCalibrationDaysFreq = toolCalibrationDaysFreq;
	}

	public Integer getToolCalibrationHoursFreq() {
		return toolCalibrationHoursFreq;
	}

	public void setToolCalibrationHoursFreq(Integer toolCalibrationHoursFreq) {
		this.toolCalibrationHoursFreq = toolCalibrationHoursFreq;
	}

	public Integer getToolCalibrationUsesFreq() {
		return toolCalibrationUsesFreq;
	}

	public void setToolCalibrationUsesFreq(Integer toolCalibrationUsesFreq) {
		this.toolCalibrationUsesFreq = toolCalibrationUsesFreq;
	}

	/**
	 * Written only through this setter or updateWithValuesFrom, which copies it from the argument
	 * even when that value is null.
	 */
	public Integer getExtendCalibDays() {
		return extendCalibDays;
	}

	public void setExtendCalibDays(Integer extendCalibDays) {
		this.extendCalibDays = extendCalibDays;
	}

	public Integer getExtendCalibHours() {
		return extendCalibHours;
	}

	public void setExtendCalibHours(Integer extendCalibHours) {
		this.extendCalibHours = extendCalibHours;
	}

	public Integer getExtendCalibUses() {
		return extendCalibUses;
	}

	public void setExtendCalibUses(Integer extendCalibUses) {
		this.extendCalibUses = extendCalibUses;
	}
	
	public String getSecurityGroup() {
		return securityGroup;
	}

	public void setSecurityGroup(String securityGroup) {
		this.securityGroup = securityGroup;
	}
}
