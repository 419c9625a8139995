package com.alvotor.solumina.planning.plan;

import com.alvotor.solumina.multimedia.MultimediaObject;

import java.util.Iterator;
import java.util.List;

/**
 * The instruction block of a plan, operation or step: its text and the components, tools,
 * data collections, buyoffs, referenced objects and multimedia objects it holds, with the lists of
 * those added since loading. Implemented by BlockInstructionsImpl.
 */
public interface BlockInstructions
{

  public void addBuyoff(Buyoff buyoff);

  public void addComponent(PartDataCollection comp);

  public void addDataCollection(ParametricDataCollection datCol);

  public void addMmObject(MultimediaObject mmObject);

  public void addRefObject(ReferencedObject refObject);

  public void addTool(ToolDataCollection tool);

  public void changeInstructionText(String instructionText);

  /**
   * Only components and tools have an added-since-loading view. Buyoffs, data collections and
   * reference objects have only getAll iterators.
   */
  public Iterator getAddedComponents();

  public Iterator getAddedTools();

  /**
   * These iterators are raw, so callers cast each element to the type given to the matching add
   * method.
   */
  public Iterator getAllBuyoffs();

  public Iterator getAllComponents();

  public Iterator getAllDataCollections();

  public Iterator getAllRefObjects();

  public Iterator getAllTools();

  public String getInstructionText();

  public List<MultimediaObject> getMmObjectsList();

  /**
   * Reference objects are reachable both as this raw List and through getAllRefObjects.
   */
  public List getRefObjectList();

  public boolean hasBuyoff();

  public boolean hasComponent();

  public boolean hasDataCollection();

  public boolean hasRefObject();

  public boolean hasTool();
}
