/*
 * Holds one report definition as a mutable, serializable bean: a string id, a reference to an
 * MmObject, fifteen nullable Boolean flags, three audit fields (updtUserid, timeStamp, lastAction)
 * and five free-text strings. Values enter through one of the two constructors or through the
 * setters and leave through the matching getters. No method validates, derives or links values, so
 * any rule between fields is up to the callers. The class defines no equals or hashCode, so two
 * instances with identical contents are still distinct in sets and maps.
 */
package com.alvotor.solumina.sffnd.domain;

import com.alvotor.solumina.sfcore.domain.MmObject;

import java.io.Serializable;
import java.util.Date;

/**
 * Suppresses the warning about the missing serialVersionUID. Without one, the JVM derives the id
 * from the class shape, so adding, removing or retyping a field makes previously serialized
 * instances fail to deserialize.
 */
@SuppressWarnings("serial")
public class SoluminaReportDef implements Serializable {

    /**
     * Has no special role in equality, since only Object's identity-based equals and hashCode
     * apply to this class.
     */
    private String reportId;
    /**
     * Only the full constructor and setMmObject assign this reference. After the no-argument or
     * the shorter constructor it stays null until set.
     */
    private MmObject mmObject;
    /**
     * Like every Boolean field below, this is a wrapper that may be null. Code that unboxes it to
     * a primitive boolean throws NullPointerException when it was never set.
     */
    private Boolean reportLevel;
    private Boolean activeReportFlag;
    private Boolean companyLogoImageFlag;
    /**
     * No code here ties a flag to the string field of similar name, for example this flag and
     * busUnitDivName. Setting one leaves the other as it was.
     */
    private Boolean busUnitDivFlag;
    private Boolean parentCompanyShortNameFlag;
    private Boolean parentCompanyFullNameFlag;
    private Boolean proprietaryInfoFlag;
    private Boolean oocOperatorControlFlag;
    private Boolean oocInitiateDiFlag;
    private Boolean oocSetCaFlag;
    private Boolean oocAutoWoStopFlag;
    private Boolean oocAutoWoRemovalFlag;
    private Boolean oocTriggerDcSupergrpFlag;
    private Boolean obsoleteRecordFlag;
    /**
     * Both populated constructors take updtUserid, timeStamp and lastAction, but nothing in the
     * class refreshes them when other fields change. Callers must set them on every update.
     */
    private String updtUserid;
    /**
     * Stored by reference, and Date is mutable, so the caller's instance and this field are the
     * same object.
     */
    private Date timeStamp;
    private String lastAction;
    private String companyName;
    private String busUnitDivName;
    private String parentCompanyShortName;
    private String parentCompanyFullName;
    private String proprietaryInfoStatement;

    public SoluminaReportDef() {
    }

    /**
     * Fills the id, all flags and the three audit fields. It leaves mmObject and the five strings
     * from companyName to proprietaryInfoStatement null. Fifteen Boolean parameters sit side by
     * side, so swapping two of them at a call site still compiles and silently stores the values
     * under the wrong flags.
     */
    public SoluminaReportDef(final String reportId, final Boolean reportLevel, final Boolean activeReportFlag,
            final Boolean companyLogoImageFlag, final Boolean busUnitDivFlag, final Boolean parentCompanyShortNameFlag,
            final Boolean parentCompanyFullNameFlag, final Boolean proprietaryInfoFlag,
            final Boolean oocOperatorControlFlag, final Boolean oocInitiateDiFlag, final Boolean oocSetCaFlag,
            final Boolean oocAutoWoStopFlag, final Boolean oocAutoWoRemovalFlag, final Boolean oocTriggerDcSupergrpFlag,
            final Boolean obsoleteRecordFlag, final String updtUserid, final Date timeStamp, final String lastAction) {
        this.reportId = reportId;
        this.reportLevel = reportLevel;
        this.activeReportFlag = activeReportFlag;
        this.companyLogoImageFlag = companyLogoImageFlag;
        this.busUnitDivFlag = busUnitDivFlag;
        this.parentCompanyShortNameFlag = parentCompanyShortNameFlag;
        this.parentCompanyFullNameFlag = parentCompanyFullNameFlag;
        this.proprietaryInfoFlag = proprietaryInfoFlag;
        this.oocOperatorControlFlag = oocOperatorControlFlag;
        this.oocInitiateDiFlag = oocInitiateDiFlag;
        this.oocSetCaFlag = oocSetCaFlag;
        this.oocAutoWoStopFlag = oocAutoWoStopFlag;
        this.oocAutoWoRemovalFlag = oocAutoWoRemovalFlag;
        this.oocTriggerDcSupergrpFlag = oocTriggerDcSupergrpFlag;
        this.obsoleteRecordFlag = obsoleteRecordFlag;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    /**
     * Assigns every field, in the same order as the declarations. The flag block has the same risk
     * of silent mix-ups as the shorter constructor, and the five trailing String parameters can be
     * swapped the same way.
     */
    public SoluminaReportDef(final String reportId, final MmObject mmObject, final Boolean reportLevel,
            final Boolean activeReportFlag, final Boolean companyLogoImageFlag, final Boolean busUnitDivFlag,
            final Boolean parentCompanyShortNameFlag, final Boolean parentCompanyFullNameFlag,
            final Boolean proprietaryInfoFlag, final Boolean oocOperatorControlFlag, final Boolean oocInitiateDiFlag,
            final Boolean oocSetCaFlag, final Boolean oocAutoWoStopFlag, final Boolean oocAutoWoRemovalFlag,
            final Boolean oocTriggerDcSupergrpFlag, final Boolean obsoleteRecordFlag, final String updtUserid,
            final Date timeStamp, final String lastAction, final String companyName, final String busUnitDivName,
            final String parentCompanyShortName, final String parentCompanyFullName, final String proprietaryInfoStatement) {
        this.reportId = reportId;
        this.mmObject = mmObject;
        this.reportLevel = reportLevel;
        this.activeReportFlag = activeReportFlag;
        this.companyLogoImageFlag = companyLogoImageFlag;
        this.busUnitDivFlag = busUnitDivFlag;
        this.parentCompanyShortNameFlag = parentCompanyShortNameFlag;
        this.parentCompanyFullNameFlag = parentCompanyFullNameFlag;
        this.proprietaryInfoFlag = proprietaryInfoFlag;
        this.oocOperatorControlFlag = oocOperatorControlFlag;
        this.oocInitiateDiFlag = oocInitiateDiFlag;
        this.oocSetCaFlag = oocSetCaFlag;
        this.oocAutoWoStopFlag = oocAutoWoStopFlag;
        this.oocAutoWoRemovalFlag = oocAutoWoRemovalFlag;
        this.oocTriggerDcSupergrpFlag = oocTriggerDcSupergrpFlag;
        this.obsoleteRecordFlag = obsoleteRecordFlag;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.companyName = companyName;
        this.busUnitDivName = busUnitDivName;
        this.parentCompanyShortName = parentCompanyShortName;
        this.parentCompanyFullName = parentCompanyFullName;
        this.proprietaryInfoStatement = proprietaryInfoStatement;
    }

    public String getReportId() {
        return reportId;
    }

    public void setReportId(final String reportId) {
        this.reportId = reportId;
    }

    /**
     * Returns the stored reference itself, so changes made through it are visible to every holder
     * of this object.
     */
    public MmObject getMmObject() {
        return mmObject;
    }

    public void setMmObject(final MmObject mmObject) {
        this.mmObject = mmObject;
    }

    public Boolean getReportLevel() {
        return reportLevel;
    }

    public void setReportLevel(final Boolean reportLevel) {
        this.reportLevel = reportLevel;
    }

    public Boolean getActiveReportFlag() {
        return activeReportFlag;
    }

    public void setActiveReportFlag(final Boolean activeReportFlag) {
        this.activeReportFlag = activeReportFlag;
    }

    public Boolean getCompanyLogoImageFlag() {
        return companyLogoImageFlag;
    }

    public void setCompanyLogoImageFlag(final Boolean companyLogoImageFlag) {
        this.companyLogoImageFlag = companyLogoImageFlag;
    }

    public Boolean getBusUnitDivFlag() {
        return busUnitDivFlag;
    }

    public void setBusUnitDivFlag(final Boolean busUnitDivFlag) {
        this.busUnitDivFlag = busUnitDivFlag;
    }

    public Boolean getParentCompanyShortNameFlag() {
        return parentCompanyShortNameFlag;
    }

    public void setParentCompanyShortNameFlag(final Boolean parentCompanyShortNameFlag) {
        this.parentCompanyShortNameFlag = parentCompanyShortNameFlag;
    }

    public Boolean getParentCompanyFullNameFlag() {
        return parentCompanyFullNameFlag;
    }

    public void setParentCompanyFullNameFlag(final Boolean parentCompanyFullNameFlag) {
        this.parentCompanyFullNameFlag = parentCompanyFullNameFlag;
    }

    public Boolean getProprietaryInfoFlag() {
        return proprietaryInfoFlag;
    }

    public void setProprietaryInfoFlag(final Boolean proprietaryInfoFlag) {
        this.proprietaryInfoFlag = proprietaryInfoFlag;
    }

    public Boolean getOocOperatorControlFlag() {
        return oocOperatorControlFlag;
    }

    public void setOocOperatorControlFlag(final Boolean oocOperatorControlFlag) {
        this.oocOperatorControlFlag = oocOperatorControlFlag;
    }

    public Boolean getOocInitiateDiFlag() {
        return oocInitiateDiFlag;
    }

    public void setOocInitiateDiFlag(final Boolean oocInitiateDiFlag) {
        this.oocInitiateDiFlag = oocInitiateDiFlag;
    }

    public Boolean getOocSetCaFlag() {
        return oocSetCaFlag;
    }

    public void setOocSetCaFlag(final Boolean oocSetCaFlag) {
        this.oocSetCaFlag = oocSetCaFlag;
    }

    public Boolean getOocAutoWoStopFlag() {
        return oocAutoWoStopFlag;
    }

    public void setOocAutoWoStopFlag(final Boolean oocAutoWoStopFlag) {
        this.oocAutoWoStopFlag = oocAutoWoStopFlag;
    }

    public Boolean getOocAutoWoRemovalFlag() {
        return oocAutoWoRemovalFlag;
    }

    public void setOocAutoWoRemovalFlag(final Boolean oocAutoWoRemovalFlag) {
        this.oocAutoWoRemovalFlag = oocAutoWoRemovalFlag;
    }

    public Boolean getOocTriggerDcSupergrpFlag() {
        return oocTriggerDcSupergrpFlag;
    }

    public void setOocTriggerDcSupergrpFlag(final Boolean oocTriggerDcSupergrpFlag) {
        this.oocTriggerDcSupergrpFlag = oocTriggerDcSupergrpFlag;
    }

    public Boolean getObsoleteRecordFlag() {
        return obsoleteRecordFlag;
    }

    public void setObsoleteRecordFlag(final Boolean obsoleteRecordFlag) {
        this.obsoleteRecordFlag = obsoleteRecordFlag;
    }

    public String getUpdtUserid() {
        return updtUserid;
    }

    public void setUpdtUserid(final String updtUserid) {
        this.updtUserid = updtUserid;
    }

    /**
     * Returns the stored Date without copying. Calling setTime on the result changes this object's
     * timeStamp as well.
     */
    public Date getTimeStamp() {
        return timeStamp;
    }

    /**
     * Keeps the caller's Date instance rather than a copy, so later changes by the caller show up
     * here.
     */
    public void setTimeStamp(final Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getLastAction() {
        return lastAction;
    }

    public void setLastAction(final String lastAction) {
        this.lastAction = lastAction;
    }

    /**
     * These five string accessors are filled only by the full constructor or by their setters, and
     * they accept null or empty values unchecked.
     */
    public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getBusUnitDivName() {
		return busUnitDivName;
	}

	public void setBusUnitDivName(String busUnitDivName) {
		this.busUnitDivName = busUnitDivName;
	}

	public String getParentCompanyShortName() {
		return parentCompanyShortName;
	}

	public void setParentCompanyShortName(String parentCompanyShortName) {
		this.parentCompanyShortName = parentCompanyShortName;
	}

	public String getParentCompanyFullName() {
		return parentCompanyFullName;
	}

	public void setParentCompanyFullName(String parentCompanyFullName) {
		this.parentCompanyFullName = parentCompanyFullName;
	}

	public String getProprietaryInfoStatement() {
		return proprietaryInfoStatement;
	}

	public void setProprietaryInfoStatement(String proprietaryInfoStatement) {
		this.proprietaryInfoStatement = proprietaryInfoStatement;
	}

}
