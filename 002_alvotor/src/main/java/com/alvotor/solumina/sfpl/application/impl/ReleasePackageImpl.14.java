package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.solumina.sffnd.dao.IGlobalConfigurationDao;
import com.alvotor.solumina.sffnd.dao.ISlideDao;
import com.alvotor.solumina.sfor.dao.ISfplPlanDao;
import com.alvotor.solumina.sfpl.application.IChangeRequestHelper;
import com.alvotor.solumina.sfpl.application.IPlan;
import com.alvotor.solumina.sfpl.application.IPlanNotification;
import com.alvotor.solumina.sfpl.application.IReleasePackage;
import com.alvotor.solumina.sfpl.dao.IFileDao;
import com.alvotor.solumina.sfpl.dao.IWorkPackageDao;
import com.alvotor.solumina.sfsqa.application.IInspectionDefinition;
import com.alvotor.solumina.sfsqa.dao.IInspectionDefinitionDao;
import com.alvotor.solumina.sfwid.application.IOrder;

/**
 * Every collaborator comes in through a public setter, not the constructor, so each field stays
 * null until its setter has run. An instance is only usable after all of them are set.
 */
public class ReleasePackageImpl implements IReleasePackage {

    private IFileDao fileDao = null;
    private ISlideDao slideDao = null;
    private IInspectionDefinitionDao inspectionDefinitionDao = null;

    @Reference
    private IInspectionDefinition inspectionDefinition = null;

    private IWorkPackageDao workPackageDao = null;

    /**
     * Bean-style wiring takes the property name from the setter, setGlobalConfigurationsDao, not
     * from this field. Renaming the setter changes the property name; renaming the field does not.
     */
    private IGlobalConfigurationDao globalConfigurationsDao = null;

    private IPlanNotification planNotification = null;

    /**
     * @param fileDao
     *            the fileDao to set
     */
    public void setFileDao(IFileDao fileDao) {
        this.fileDao = fileDao;
    }

    /**
     * @param slideDao
     *            the slideDao to set
     */
    public void setSlideDao(ISlideDao slideDao) {
        this.slideDao = slideDao;
    }

    /**
     * @param inspectionDefinitionDao
     *            the inspectionDefinitionDao to set
     */
    public void setInspectionDefinitionDao(IInspectionDefinitionDao inspectionDefinitionDao) {
        this.inspectionDefinitionDao = inspectionDefinitionDao;
    }

    /**
     * @param inspectionDefinition
     *            the inspectionDefinition to set
     */
    public void setInspectionDefinition(IInspectionDefinition inspectionDefinition) {
        this.inspectionDefinition = inspectionDefinition;
    }

    /**
     * @param workPackageDao
     *            the workPackageDao to set
     */
    public void setWorkPackageDao(IWorkPackageDao workPackageDao) {
        this.workPackageDao = workPackageDao;
    }

    /**
     * @param globalConfigurationsDao
     *            the globalConfigurationsDao to set
     */
    public void setGlobalConfigurationsDao(IGlobalConfigurationDao globalConfigurationsDao) {
        this.globalConfigurationsDao = globalConfigurationsDao;
    }

    /**
     * @param planNotification
     *            the planNotification to set
     */
    public void setPlanNotification(IPlanNotification planNotification) {
        this.planNotification = planNotification;
    }

    /**
     * The null initializer runs during construction, before any setter can be called, so declaring
     * this field below other methods does not undo an injected value.
     */
    @Reference
    private IOrder order = null;

    /**
     * @param order
     *            the order to set
     */
    public void setOrder(IOrder order) {
        this.order = order;
    }

    private IChangeRequestHelper changeRequestHelper = null;

    /**
     * @param changeRequestHelper
     *            the changeRequestHelper to set
     */
    public void setChangeRequestHelper(IChangeRequestHelper changeRequestHelper) {
        this.changeRequestHelper = changeRequestHelper;
    }

    private ISfplPlanDao sfplPlanDao = null;

    public void setSfplPlanDao(ISfplPlanDao sfplPlanDao) {
        this.sfplPlanDao = sfplPlanDao;
    }

    /**
     * Sets the field plan
     * 
     * @param plan
     *            IPlan
     */
    public void setPlan(IPlan plan) {
        this.plan = plan;
    }

    /**
     * Declaring the field after setPlan is legal Java; the setter still assigns this field.
     */
    private IPlan plan = null;
}
