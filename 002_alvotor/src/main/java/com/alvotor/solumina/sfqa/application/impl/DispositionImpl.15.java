package com.alvotor.solumina.sfqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.solumina.sfcore.application.IUser;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IHtReferenceText;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.IHtReferenceTextDao;
import com.alvotor.solumina.sffnd.dao.IUserDao;
import com.alvotor.solumina.sfor.application.IWorkOrderDiscrepancy;
import com.alvotor.solumina.sfpl.application.IItem;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfqa.application.IDiscrepancy;
import com.alvotor.solumina.sfqa.application.IDiscrepancyCancel;
import com.alvotor.solumina.sfqa.application.IDiscrepancyHelper;
import com.alvotor.solumina.sfqa.application.IDiscrepancyItem;
import com.alvotor.solumina.sfqa.application.IDisposition;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfsqa.dao.IDiscrepancyItemDao;
import com.alvotor.solumina.sfwid.application.IBuyoffRollup;
import com.alvotor.solumina.sfwid.application.ICircularDependencyLeaf6;
import com.alvotor.solumina.sfwid.dao.IBuyoffDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;

/**
 * Holds only collaborators, each replaced through its own setter. Nothing here checks for null, so
 * a field that is never set stays null and only fails where another method uses it.
 */
public class DispositionImpl implements IDisposition {

   private IDiscrepancyItem discrepancyItem = null;
   private IHtReferenceTextDao htReferenceTextDao = null;
   private IHtReferenceText htReferenceText = null;
   /**
    * Has no explicit initializer, but as a Java field it still starts as null, the same as the
    * fields set to null around it.
    */
   private IDiscrepancyDao discrepancyDao;
   private IEvent event = null;
   private IBuyoffRollup buyoffRollup = null;
   private IBuyoffDao buyoffDao = null;
   private ICircularDependencyLeaf6 circularDependencyLeaf6 = null;
   @Reference
   private IDiscrepancy discrepancy = null;
   @Reference
   private IDiscrepancyItemDao discrepancyItemDao = null;
   @Reference
   private IOrderDao orderDao = null;
   @Reference
   private IUser privilege = null;
   @Reference
   private IWrapUtils wrapUtils = null;
   /**
    * This is a second IWrapUtils field, separate from wrapUtils. setWrapUtils and setValueWrapper
    * each fill only their own field, so both must be set for code that reads either one.
    */
   @Reference
   private IWrapUtils valueWrapper = null;
   @Reference
   private IOperationDao operationDao = null;
   @Reference 
   private IParameters parameters = null;
   private IItemDao itemDao = null;
   @Reference
   private IDateUtils dateUtils = null;
   @Reference
   private IItem item = null;
   private IUserDao userDao = null;
   @Reference
   private IDiscrepancyCancel discrepancyCancel = null;
   @Reference
   private IWorkOrderDiscrepancy workOrderDiscrepancy = null;
   @Reference
   private IDiscrepancyHelper discrepancyHelper;

   public void setHtReferenceTextDao(IHtReferenceTextDao htReferenceTextDao)
   {
      this.htReferenceTextDao = htReferenceTextDao;
   }

   public void setDiscrepancyItem(IDiscrepancyItem discrepancyItem)
   {
      this.discrepancyItem = discrepancyItem;
   }

   public void setDiscrepancyDao(IDiscrepancyDao discrepancyDao){
      this.discrepancyDao = discrepancyDao;
   }

   public void setHtReferenceText(IHtReferenceText htReferenceText)
   {
      this.htReferenceText = htReferenceText;
   }

   /**
    * The parameter is named iEvent, but it fills the event field.
    */
   public void setEvent(IEvent iEvent)
   {
      this.event = iEvent;
   }

   public void setBuyoffRollup(IBuyoffRollup buyoffRollup)
   {
      this.buyoffRollup = buyoffRollup;
   }

   /**
    * The parameter is named wiBuyoffDao, but it fills buyoffDao, which is the field other code
    * reads.
    */
   public void setBuyoffDao(IBuyoffDao wiBuyoffDao)
   {
      this.buyoffDao = wiBuyoffDao;
   }

   public void setCircularDependencyLeaf6(ICircularDependencyLeaf6 circularDependencyLeaf6) {
      this.circularDependencyLeaf6 = circularDependencyLeaf6;
   }

   public void setPrivilege(IUser privilege) {
      this.privilege = privilege;
   }

   public void setItemDao(IItemDao itemDao) {
      this.itemDao = itemDao;
   }

   public void setDiscrepancyItemDao(IDiscrepancyItemDao discrepancyItemDao) {
      this.discrepancyItemDao = discrepancyItemDao;
   }

   public void setOrderDao(IOrderDao orderDao) {
      this.orderDao = orderDao;
   }

   public void setDiscrepancy(IDiscrepancy discrepancy) {
      this.discrepancy = discrepancy;
   }

   public void setWrapUtils(IWrapUtils wrapUtils)
   {
      this.wrapUtils = wrapUtils;
   }

   public void setItem(IItem item)
   {
      this.item = item;
   }

   public void setParameters(IParameters parameters)
   {
      this.parameters = parameters;
   }

   /**
    * Assigns valueWrapper only; wrapUtils is left unchanged.
    */
   public void setValueWrapper(IWrapUtils valueWrapper) {
      this.valueWrapper = valueWrapper;
   }

   public void setUserDao(IUserDao userDao) {
      this.userDao = userDao;
   }

   public void setOperationDao(IOperationDao operationDao) {
      this.operationDao = operationDao;
   }

   public void setDiscrepancyCancel(IDiscrepancyCancel discrepancyCancel) {
      this.discrepancyCancel = discrepancyCancel;
   }

   public void setWorkOrderDiscrepancy(IWorkOrderDiscrepancy workOrderDiscrepancy) {
      this.workOrderDiscrepancy = workOrderDiscrepancy;
   }

   public void setDateUtils(IDateUtils dateUtils) {
      this.dateUtils = dateUtils;
   }

   public void setDiscrepancyHelper(IDiscrepancyHelper discrepancyHelper) {
      this.discrepancyHelper = discrepancyHelper;
   }

}
