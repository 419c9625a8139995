package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.sql.DatabaseInformationHolder;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IMorphFormula;
import com.alvotor.solumina.sffnd.application.IPlanObject;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.IPlanObjectDao;
import com.alvotor.solumina.sfor.application.IWidSubject;
import com.alvotor.solumina.sfor.dao.ISfwidUndoDao;
import com.alvotor.solumina.sfor.dao.IWidSubjectDao;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfwid.application.IOrderDetails;
import com.alvotor.solumina.sfwid.dao.IOfdDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.IPlanChangeDao;
import com.alvotor.solumina.sfwid.dao.IStepDao;
import com.alvotor.solumina.type.impl.Buyoff;
import com.alvotor.solumina.type.impl.DataCollection;
import com.alvotor.solumina.type.impl.Drawing;
import com.alvotor.solumina.type.impl.Node;
import com.alvotor.solumina.type.impl.Operation;
import com.alvotor.solumina.type.impl.Part;
import com.alvotor.solumina.type.impl.PlanType;
import com.alvotor.solumina.type.impl.Precedence;
import com.alvotor.solumina.type.impl.Skill;
import com.alvotor.solumina.type.impl.Step;
import com.alvotor.solumina.type.impl.StepMmObjects;
import com.alvotor.solumina.type.impl.StepText;
import com.alvotor.solumina.type.impl.Tool;
import java.util.List;

/**
 * Removes every child item tied to one operation from a plan and, if given, from an order. Each
 * collection is filtered in place and then set back on its owner.
 */
public class PlanObjectImpl implements IPlanObject {

  @Override
  public boolean removeFaiComponents(PlanType plan, Number planOperKey, PlanType order, Number orderOperKey) {
    List<Operation> planOperations;
    List<com.alvotor.solumina.type.impl.OperationText> planOperTexts;
    List<Node> planNodes;
    List<Part> planParts;
    List<Tool> planTools;
    List<DataCollection> planDataCollections;
    List<Buyoff> planBuyoffs;
    List<StepMmObjects> planImageLists;
    List<Drawing> planDrawings;
    List<Skill> planSkills;
    List<Precedence> planPrecedence;
    List<Step> planSteps;
    List<StepText> planStepTexts;

    // start deletion of plan Child items - list has variable length
    int operationListSize;
    planOperations = plan.getOperations();
    operationListSize = planOperations.size();
    // The bound checks both the size captured before the loop and the live size. Because items are
    // only removed, the live size always falls first, so get(i) never goes past the end. An empty
    // list runs no iterations.
    for (int i = 0; i < operationListSize && i < planOperations.size(); i++) {
      Operation planOperation = planOperations.get(i);
      // Keys are compared as Integer values through the validator rather than with ==. This lets
      // different Number types holding the same value still match.
      if (validator.isEqualNumber(planOperKey, planOperation.getOperKey(), Integer.class)) {
        planOperations.remove(i);
        i--;
      }
    }
    // The list was changed in place, and setting it back keeps the plan holding the filtered list.
    // This holds even if the getter returned a copy.
    plan.setOperations(planOperations);

    int operTextListSize;
    planOperTexts = plan.getOperationTexts();
    operTextListSize = planOperTexts.size();
    for (int i = 0; i < operTextListSize && i < planOperTexts.size(); i++) {
      com.alvotor.solumina.type.impl.OperationText planOperText = planOperTexts.get(i);
      if (validator.isEqualNumber(planOperKey, planOperText.getOperKey(), Integer.class)) {
        planOperTexts.remove(i);
        i--;
      }
    }
    plan.setOperationTexts(planOperTexts);

    int nodeListSize;
    planNodes = plan.getNodes();
    nodeListSize = planNodes.size();
    for (int i = 0; i < nodeListSize && i < planNodes.size(); i++) {
      Node planNode = planNodes.get(i);
      if (validator.isEqualNumber(planOperKey, planNode.getOperKey(), Integer.class)) {
        planNodes.remove(i);
        i--;
      }
    }
    plan.setNodes(planNodes);

    int partListSize;
    planParts = plan.getParts();
    partListSize = planParts.size();
    for (int i = 0; i < partListSize && i < planParts.size(); i++) {
      Part planPart = planParts.get(i);
      if (validator.isEqualNumber(planOperKey, planPart.getOperKey(), Integer.class)) {
        planParts.remove(i);
        i--;
      }
    }
    plan.setParts(planParts);

    int toolListSize;
    planTools = plan.getTools();
    toolListSize = planTools.size();
    for (int i = 0; i < toolListSize && i < planTools.size(); i++) {
      Tool planTool = planTools.get(i);
      if (validator.isEqualNumber(planOperKey, planTool.getOperKey(), Integer.class)) {
        planTools.remove(i);
        i--;
      }
    }
    plan.setTools(planTools);

    int dataCollectionListSize;
    planDataCollections = plan.getDataCollections();
    dataCollectionListSize = planDataCollections.size();
    for (int i = 0; i < dataCollectionListSize && i < planDataCollections.size(); i++) {
      DataCollection planDataCollection = planDataCollections.get(i);
      if (validator.isEqualNumber(planOperKey, planDataCollection.getOperKey(), Integer.class)) {
        planDataCollections.remove(i);
        i--;
      }
    }
    plan.setDataCollections(planDataCollections);

    int buyoffListSize;
    planBuyoffs = plan.getBuyoffs();
    buyoffListSize = planBuyoffs.size();
    for (int i = 0; i < buyoffListSize && i < planBuyoffs.size(); i++) {
      Buyoff planBuyoff = planBuyoffs.get(i);
      if (validator.isEqualNumber(planOperKey, planBuyoff.getOperKey(), Integer.class)) {
        planBuyoffs.remove(i);
        i--;
      }
    }
    plan.setBuyoffs(planBuyoffs);

    int imageListSize;
    // Image entries are kept as StepMmObjects and are matched by operation key like every other
    // child type.
    planImageLists = plan.getImageList();
    imageListSize = planImageLists.size();
    for (int i = 0; i < imageListSize && i < planImageLists.size(); i++) {
      StepMmObjects planImageList = planImageLists.get(i);
      if (validator.isEqualNumber(planOperKey, planImageList.getOperKey(), Integer.class)) {
        planImageLists.remove(i);
        i--;
      }
    }
    plan.setImageList(planImageLists);

    int drawingListSize;
    planDrawings = plan.getDrawings();
    drawingListSize = planDrawings.size();
    for (int i = 0; i < drawingListSize && i < planDrawings.size(); i++) {
      Drawing planDrawing = planDrawings.get(i);
      if (validator.isEqualNumber(planOperKey, planDrawing.getOperKey(), Integer.class)) {
        planDrawings.remove(i);
        i--;
      }
    }
    plan.setDrawings(planDrawings);

    int skillListSize;
    planSkills = plan.getSkills();
    skillListSize = planSkills.size();
    for (int i = 0; i < skillListSize && i < planSkills.size(); i++) {
      Skill planSkill = planSkills.get(i);
      if (validator.isEqualNumber(planOperKey, planSkill.getOperKey(), Integer.class)) {
        planSkills.remove(i);
        i--;
      }
    }
    plan.setSkills(planSkills);

    int precedenceListSize;
    planPrecedence = plan.getPrecedence();
    precedenceListSize = planPrecedence.size();
    for (int i = 0; i < precedenceListSize && i < planPrecedence.size(); i++) {
      // The element is named with a trailing 1 so it does not clash with the list variable
      // planPrecedence.
      Precedence planPrecedence1 = planPrecedence.get(i);
      if (validator.isEqualNumber(planOperKey, planPrecedence1.getOperKey(), Integer.class)) {
        planPrecedence.remove(i);
        i--;
      }
    }
    plan.setPrecedence(planPrecedence);

    int stepListSize;
    planSteps = plan.getSteps();
    stepListSize = planSteps.size();
    for (int i = 0; i < stepListSize && i < planSteps.size(); i++) {
      Step planStep = planSteps.get(i);
      // Step exposes its key through getOperkey, with a lowercase k, unlike the other types.
      if (validator.isEqualNumber(planOperKey, planStep.getOperkey(), Integer.class)) {
        planSteps.remove(i);
        i--;
      }
    }
    plan.setSteps(planSteps);

    int stepTextListSize;
    planStepTexts = plan.getStepTexts();
    stepTextListSize = planStepTexts.size();
    for (int i = 0; i < stepTextListSize && i < planStepTexts.size(); i++) {
      StepText planStepText = planStepTexts.get(i);
      if (validator.isEqualNumber(planOperKey, planStepText.getOperKey(), Integer.class)) {
        planStepTexts.remove(i);
        i--;
      }
    }
    plan.setStepTexts(planStepTexts);

    // The order pass is skipped entirely when no order is supplied, so a plan-only call leaves no
    // order to touch. It mirrors the plan pass block for block, but matches on orderOperKey
    // instead.
    if (order != null) {
      List<Operation> orderOperations;
      List<com.alvotor.solumina.type.impl.OperationText> orderOperTexts;
      List<Node> orderNodes;
      List<Part> orderParts;
      List<Tool> orderTools;
      List<DataCollection> orderDataCollections;
      List<Buyoff> orderBuyoffs;
      List<StepMmObjects> orderImageLists;
      List<Drawing> orderDrawings;
      List<Skill> orderSkills;
      List<Precedence> orderPrecedence;
      List<Step> orderSteps;
      List<StepText> orderStepTexts;

      orderOperations = order.getOperations();
      // This reuses the size variables declared in the plan pass, so each one is reassigned here
      // before its loop.
      operationListSize = orderOperations.size();
      for (int i = 0; i < operationListSize && i < orderOperations.size(); i++) {
        Operation orderOperation = orderOperations.get(i);
        if (validator.isEqualNumber(orderOperKey, orderOperation.getOperKey(), Integer.class)) {
          orderOperations.remove(i);
          i--;
        }
      }
      order.setOperations(orderOperations);

      orderOperTexts = order.getOperationTexts();
      operTextListSize = orderOperTexts.size();
      for (int i = 0; i < operTextListSize && i < orderOperTexts.size(); i++) {
        com.alvotor.solumina.type.impl.OperationText orderOperText = orderOperTexts.get(i);
        if (validator.isEqualNumber(orderOperKey, orderOperText.getOperKey(), Integer.class)) {
          orderOperTexts.remove(i);
          i--;
        }
      }
      order.setOperationTexts(orderOperTexts);

      orderNodes = order.getNodes();
      nodeListSize = orderNodes.size();
      for (int i = 0; i < nodeListSize && i < orderNodes.size(); i++) {
        Node orderNode = orderNodes.get(i);
        if (validator.isEqualNumber(orderOperKey, orderNode.getOperKey(), Integer.class)) {
          orderNodes.remove(i);
          i--;
        }
      }
      order.setNodes(orderNodes);

      orderParts = order.getParts();
      partListSize = orderParts.size();
      for (int i = 0; i < partListSize && i < orderParts.size(); i++) {
        Part orderPart = orderParts.get(i);
        if (validator.isEqualNumber(orderOperKey, orderPart.getOperKey(), Integer.class)) {
          orderParts.remove(i);
          i--;
        }
      }
      order.setParts(orderParts);

      orderTools = order.getTools();
      toolListSize = orderTools.size();
      for (int i = 0; i < toolListSize && i < orderTools.size(); i++) {
        Tool orderTool = orderTools.get(i);
        if (validator.isEqualNumber(orderOperKey, orderTool.getOperKey(), Integer.class)) {
          orderTools.remove(i);
          i--;
        }
      }
      order.setTools(orderTools);

      orderDataCollections = order.getDataCollections();
      dataCollectionListSize = orderDataCollections.size();
      for (int i = 0; i < dataCollectionListSize && i < orderDataCollections.size(); i++) {
        DataCollection orderDataCollection = orderDataCollections.get(i);
        if (validator.isEqualNumber(orderOperKey, orderDataCollection.getOperKey(), Integer.class)) {
          orderDataCollections.remove(i);
          i--;
        }
      }
      order.setDataCollections(orderDataCollections);

      orderBuyoffs = order.getBuyoffs();
      buyoffListSize = orderBuyoffs.size();
      for (int i = 0; i < buyoffListSize && i < orderBuyoffs.size(); i++) {
        Buyoff orderBuyoff = orderBuyoffs.get(i);
        if (validator.isEqualNumber(orderOperKey, orderBuyoff.getOperKey(), Integer.class)) {
          orderBuyoffs.remove(i);
          i--;
        }
      }
      order.setBuyoffs(orderBuyoffs);

      orderImageLists = order.getImageList();
      imageListSize = orderImageLists.size();
      for (int i = 0; i < imageListSize && i < orderImageLists.size(); i++) {
        StepMmObjects orderImageList = orderImageLists.get(i);
        if (validator.isEqualNumber(orderOperKey, orderImageList.getOperKey(), Integer.class)) {
          orderImageLists.remove(i);
          i--;
        }
      }
      order.setImageList(orderImageLists);

      orderDrawings = order.getDrawings();
      drawingListSize = orderDrawings.size();
      for (int i = 0; i < drawingListSize && i < orderDrawings.size(); i++) {
        Drawing orderDrawing = orderDrawings.get(i);
        if (validator.isEqualNumber(orderOperKey, orderDrawing.getOperKey(), Integer.class)) {
          orderDrawings.remove(i);
          i--;
        }
      }
      order.setDrawings(orderDrawings);

      orderSkills = order.getSkills();
      skillListSize = orderSkills.size();
      for (int i = 0; i < skillListSize && i < orderSkills.size(); i++) {
        Skill orderSkill = orderSkills.get(i);
        if (validator.isEqualNumber(orderOperKey, orderSkill.getOperKey(), Integer.class)) {
          orderSkills.remove(i);
          i--;
        }
      }
      order.setSkills(orderSkills);

      orderPrecedence = order.getPrecedence();
      precedenceListSize = orderPrecedence.size();
      for (int i = 0; i < precedenceListSize && i < orderPrecedence.size(); i++) {
        Precedence orderPrecedence1 = orderPrecedence.get(i);
        if (validator.isEqualNumber(orderOperKey, orderPrecedence1.getOperKey(), Integer.class)) {
          orderPrecedence.remove(i);
          i--;
        }
      }
      order.setPrecedence(orderPrecedence);

      orderSteps = order.getSteps();
      stepListSize = orderSteps.size();
      for (int i = 0; i < stepListSize && i < orderSteps.size(); i++) {
        Step orderStep = orderSteps.get(i);
        // As in the plan pass, steps use getOperkey.
        if (validator.isEqualNumber(orderOperKey, orderStep.getOperkey(), Integer.class)) {
          orderSteps.remove(i);
          i--;
        }
      }
      order.setSteps(orderSteps);

      orderStepTexts = order.getStepTexts();
      stepTextListSize = orderStepTexts.size();
      for (int i = 0; i < stepTextListSize && i < orderStepTexts.size(); i++) {
        StepText orderStepText = orderStepTexts.get(i);
        if (validator.isEqualNumber(orderOperKey, orderStepText.getOperKey(), Integer.class)) {
          orderStepTexts.remove(i);
          i--;
        }
      }
      order.setStepTexts(orderStepTexts);
    }

    // Nothing here can return false. Callers get true whether or not any item matched.
    return true;
  }

  /**
   * Delegates straight to the injected widSubject. This class does no checking of its own on
   * orderId or operationKey.
   */
  @Override
  public void updateSubjectStandardFlagsAndDeleteSubject(String orderId, Number operationKey) {
    widSubject.updateSubjectStandardFlagsAndDeleteSubject(orderId, operationKey);
  }

  private DatabaseInformationHolder databaseInformation = null;

  private IItemDao itemDao = null;

  private IPlanObjectDao planObjectDao = null;

  /**
   * removeFaiComponents calls validator for every item, so it must be set before that method runs.
   */
  private IValidator validator = null;

  private IWrapUtils wrapUtils = null;

  private IPlanChangeDao planChangeDao = null;

  private IOrderDetails orderDetails = null;

  private IOfdDao ofdDao = null;

  private IMorphFormula morphFormula = null;

  private IStepDao stepDao = null;

  private  com.alvotor.solumina.sfpl.dao.IStepDao sfplStepDao = null;
  
  private IOperationDao operationDao = null;
  
  private IOrderDao orderDao = null;

  private IMessage message = null;
  
  private IWidSubjectDao widSubjectDao = null;

  /**
   * Obtain DatabaseInformation object.
   * 
   * @param databaseInformation
   *          the databaseInformation to set
   */
  public void setDatabaseInformationHolder(DatabaseInformationHolder databaseInformation) {
    this.databaseInformation = databaseInformation;
  }

  /**
   * Set the item dao for this interface.
   * 
   * @param itemDao
   */
  public void setItemDao(IItemDao itemDao) {
    this.itemDao = itemDao;
  }

  /**
   * Set the plan object dao for this interface.
   * 
   * @param planObjectDao
   */
  public void setPlanObjectDao(IPlanObjectDao planObjectDao) {
    this.planObjectDao = planObjectDao;
  }

  /**
   * Obtain our validator object.
   * 
   * @param validator
   *          the validator to set
   */
  public void setValidator(IValidator validator) {
    this.validator = validator;
  }

  /**
   * Obtain wrapUtils object.
   * 
   * @param wrapUtils
   *          the wrapUtils to set
   */
  public void setWrapUtils(IWrapUtils wrapUtils) {
    this.wrapUtils = wrapUtils;
  }

  /**
   * Set the plan change dao for this interface.
   * 
   * @param planChangeDao
   */
  public void setPlanChangeDao(IPlanChangeDao planChangeDao) {
    this.planChangeDao = planChangeDao;
  }

  /**
   * Obtain OrderDetails object.
   * 
   * @param orderDetails
   *          the orderDetails to set
   */
  public void setOrderDetails(IOrderDetails orderDetails) {
    this.orderDetails = orderDetails;
  }

  /**
   * Obtain Ofd dao object.
   * 
   * @param ofdDao
   *          the ofdDao to set
   */
  public void setOfdDao(IOfdDao ofdDao) {
    this.ofdDao = ofdDao;
  }
  
  /**
   * @param orderDao the orderDao to set
   */
  public void setOrderDao(IOrderDao orderDao) {
    this.orderDao = orderDao;
  }

  /** Set morphFormula object
   * 
   * @param morphFormula
   * 
   */
  public void setMorphFormula(IMorphFormula morphFormula) {
      this.morphFormula = morphFormula;
    }

  /** Obtain Step Dao object
   * @param stepDao the Step Dao to set
   */
  public void setStepDao(IStepDao stepDao) {
    this.stepDao = stepDao;
  }
  
  /**
   * @param sfplStepDao
   */
  public void setSfplStepDao(com.alvotor.solumina.sfpl.dao.IStepDao sfplStepDao) {
    this.sfplStepDao = sfplStepDao;
  }

  /**
   * @param operationDao
   */
  public void setOperationDao(IOperationDao operationDao) {
    this.operationDao = operationDao;
   }
  
  /**
   * Obtain message object.
   * @param message
   */
  public void setMessage(IMessage message) {
    this.message = message;
  }

  /**
   * @param widSubjectDao the widSubjectDao to set
   */
  public void setWidSubjectDao(IWidSubjectDao widSubjectDao) {
    this.widSubjectDao = widSubjectDao;
  }

  private ISfwidUndoDao sfwidUndoDao = null;

  /**
   * @param sfwidUndoDao the sfwidUndoDao to set
   */
  public void setSfwidUndoDao(ISfwidUndoDao sfwidUndoDao) {
    this.sfwidUndoDao = sfwidUndoDao;
  }
  
  @Reference
  private  IWidSubject widSubject;

}
