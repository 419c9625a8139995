package com.alvotor.solumina.planning.plan.impl;

import com.alvotor.solumina.domain.SoluminaDataObject;
import com.alvotor.solumina.multimedia.MultimediaObject;
import com.alvotor.solumina.planning.plan.BlockInstructions;
import com.alvotor.solumina.planning.plan.Buyoff;
import com.alvotor.solumina.planning.plan.ParametricDataCollection;
import com.alvotor.solumina.planning.plan.PartDataCollection;
import com.alvotor.solumina.planning.plan.PartDataCollectionId;
import com.alvotor.solumina.planning.plan.Position;
import com.alvotor.solumina.planning.plan.ReferencedObject;
import com.alvotor.solumina.planning.plan.ToolDataCollection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Each child kind keeps a current list plus added, modified and removed lists so that a caller can
 * persist only the changes; positions and multimedia objects have no change tracking.
 */
public class BlockInstructionsImpl extends SoluminaDataObject implements BlockInstructions {

	private List buyoffList				= new ArrayList();
	private List addedBuyoffs			= new ArrayList();
	private List modifiedBuyoffs		= new ArrayList();
	private List removedBuyoffs			= new ArrayList();
	
	private List datColList				= new ArrayList();
	private List addedDatCols			= new ArrayList();
	private List modifiedDatCols		= new ArrayList();
	private List removedDatCols			= new ArrayList();
	
	private List partsList				= new ArrayList();
	private List addedParts				= new ArrayList();
	private List modifiedParts			= new ArrayList();
	private List removedParts			= new ArrayList();
	private List positionsList			= new ArrayList();
	
	private List toolsList				= new ArrayList();
	private List addedTools				= new ArrayList();
	private List modifiedTools			= new ArrayList();
	private List removedTools			= new ArrayList();
	
	private List refObjectList			= new ArrayList();
	private List addedRefObjects		= new ArrayList();
	private List modifiedRefObjects		= new ArrayList();
	private List removedRefObjects		= new ArrayList();

	private List<MultimediaObject> mmObjectsList	= new ArrayList<MultimediaObject>();
	private String instructionText;

	/**
	 * Treats a null list the same as an empty one, since the setters below accept any list
	 * including null.
	 */
	private boolean hasElement(final List elementList) {
		boolean hasElement = false;
		if (elementList != null) {
			if (!elementList.isEmpty()) {
				hasElement = true;
			}
		}
		return hasElement;
	}
	/** 
	 * Defines if exists buy off elements
	 * @return
	 */
	public boolean hasBuyoff() {
		return this.hasElement(this.buyoffList);
	}

	/** 
	 * Defines if exists data collection elements
	 * @return
	 */
	public boolean hasDataCollection() {
		return this.hasElement(this.datColList);
	}

	/** 
	 * Defines if exists component elements
	 * @return
	 */
	public boolean hasComponent() {
		return this.hasElement(this.partsList);
	}

	/** 
	 * Get all the positions of this BlockInstructions
	 *  
	 * @return
	 */
	public Iterator getAllPositions() {
		return this.positionsList.iterator();
	}

	/**
	 * Positions are only tracked in one list; there is no remove or change tracking for them.
	 */
	public void addPosition(Position position) {
		this.positionsList.add(position);
	}
	/** 
	 * Defines if exists position elements
	 * @return
	 */
	public boolean hasPosition() {
		return this.hasElement(this.positionsList);
	}

	/** 
	 * Defines if exists tool elements
	 * @return
	 */
	public boolean hasTool() {
		return this.hasElement(this.toolsList);
	}
	
	/** 
	 * Defines if exists Reference Objects 
	 * @return
	 */
	public boolean hasRefObject() {
		return this.hasElement(this.refObjectList);
	}
	
	/** 
	 * To add a Buyoff to the list 
	 * @param buyoff
	 */
	public void addBuyoff(Buyoff buyoff){
		this.buyoffList.add(buyoff);
		this.addedBuyoffs.add(buyoff);
	}

	/** 
	 * To add a DataCollection to the list 
	 * @param datCol
	 */
	public void addDataCollection(ParametricDataCollection datCol){
		this.datColList.add(datCol);
		this.addedDatCols.add(datCol);
	}

	/** 
	 * To add a Component to the list 
	 * @param comp
	 */
	public void addComponent(PartDataCollection comp){
		this.partsList.add(comp);
		this.addedParts.add(comp);
	}

	public void addTool(ToolDataCollection tool){
		this.toolsList.add(tool);
		this.addedTools.add(tool);
	}
	
	public void addRefObject(ReferencedObject refObject){
		this.refObjectList.add(refObject);
		this.addedRefObjects.add(refObject);
		
	}

	
	/** 
	 * To remove an element from the list
	 * @param buyoff is added to removedBuyoffs list
	 */
	public void removeBuyoff(Buyoff buyoff){
		this.buyoffList.remove(buyoff);
		// An element removed after being added in the same session ends up in removedBuyoffs and
		// no longer in addedBuyoffs, so the added set only holds elements that are still present.
		this.removedBuyoffs.add(buyoff);
		// List.remove uses equals and drops only the first match, so if the same buyoff was added
		// twice one entry stays in addedBuyoffs.
		if (this.addedBuyoffs.contains(buyoff)) {
			this.addedBuyoffs.remove(buyoff);
		}
	}
	
	/** 
	 * To remove an element from the list
	 * @param datCol is added to removedDatCols list
	 */
	public void removeDataCollection(ParametricDataCollection datCol){
		this.datColList.remove(datCol);
		this.removedDatCols.add(datCol);
		if (this.addedDatCols.contains(datCol)) {
			this.addedDatCols.remove(datCol);
		}
	}
	
	/** 
	 * To remove an element from the list
	 * @param comp is added to removedParts list
	 */
	public void removeComponent(PartDataCollection comp){
		this.partsList.remove(comp);
		this.removedParts.add(comp);
		if (this.addedParts.contains(comp)) {
			this.addedParts.remove(comp);
		}
	}

	/** 
	 * To remove an element from the list
	 * @param tool is added to removedTools list
	 * 
	 */
	public void removeTool(ToolDataCollection tool){
		this.toolsList.remove(tool);
		this.removedTools.add(tool);
		if (this.addedTools.contains(tool)) {
			this.addedTools.remove(tool);
		}
	}
	
	/** 
	 * To remove an element from the list
	 * @param refObject is added to removedRefObjects list
	 */
	public void removeRefObject(ReferencedObject refObject){
		// Like the other remove methods, an object added and then removed is dropped from
		// addedRefObjects, so it appears only in the removed list.
		this.refObjectList.remove(refObject);
		this.removedRefObjects.add(refObject);
		if (this.addedRefObjects.contains(refObject)) {
			this.addedRefObjects.remove(refObject);
		}
	}

	
	/** 
	 * Get all the added buyoff elements
	 * @return
	 */
	public Iterator getAddedBuyoffs() {
		return this.addedBuyoffs.iterator();
	}

	/** 
	 * Get all the added data collection elements
	 * @return
	 */
	public Iterator getAddedDataCollections() {
		return this.addedDatCols.iterator();
	}

	/** 
	 * Get all the added component elements
	 * @return
	 */
	public Iterator getAddedComponents() {
		return this.addedParts.iterator();
	}

	/** 
	 * Get all the added tool elements
	 * @return
	 */
	public Iterator getAddedTools() {
		return this.addedTools.iterator();
	}
	
	/** 
	 * Get all the added Reference Objects
	 * @return
	 */
	public Iterator getAddedRefObjects() {
		return this.addedRefObjects.iterator();
	}
	
	/** 
	 * Get the buyoff list
	 * @return
	 */
	public Iterator getAllBuyoffs() {
		return this.buyoffList.iterator();
	}

	/** 
	 * Get the data collection list
	 * @return
	 */
	public Iterator getAllDataCollections() {
		return this.datColList.iterator();
	}

	/** 
	 * Get the component list
	 * @return
	 */
	public Iterator getAllComponents() {
		return this.partsList.iterator();
	}

	/** 
	 * Get the tools list
	 * @return
	 */
	public Iterator getAllTools() {
		return this.toolsList.iterator();
	}
	
	public Iterator getAllRefObjects() {
		return this.refObjectList.iterator();
	}
	
	/** 
	 * Get the removed buyoff elements
	 * @return
	 */
	public Iterator getRemovedBuyoffs() {
		return this.removedBuyoffs.iterator();
	}

	/** 
	 * Get the removed data collection elements
	 * @return
	 */
	public Iterator getRemovedDataCollections() {
		return this.removedDatCols.iterator();
	}

	/** 
	 * Get the removed component elements
	 * @return
	 */
	public Iterator getRemovedComponents() {
		return this.removedParts.iterator();
	}
	
	/** 
	 * Get the removed tool elements
	 * @return
	 */
	public Iterator getRemovedTools() {
		return this.removedTools.iterator();
	}
	
	/** 
	 * Get the removed Reference Objects
	 * @return
	 */
	public Iterator getRemovedRefObjects() {
		return this.removedRefObjects.iterator();
	}
	
	/** 
	 * Get all the modified buyoff elements
	 * @return
	 */
	public Iterator getModifiedBuyoffs() {
		return this.modifiedBuyoffs.iterator();
	}

	/** 
	 * Get all the modified data collection elements
	 * @return
	 */
	public Iterator getModifiedDataCollections() {
		return this.modifiedDatCols.iterator();
	}

	
	/** 
	 * Get all the modified component elements
	 * @return
	 */
	public Iterator getModifiedComponents() {
		return this.modifiedParts.iterator();
	}

	/** 
	 * Get all the modified tool elements
	 * @return
	 */
	public Iterator getModifiedTools() {
		return this.modifiedTools.iterator();
	}
	
	/** 
	 * Get all the modified Ref Objects
	 * @return
	 */
	public Iterator getModifiedRefObjects() {
		return this.modifiedRefObjects.iterator();
	}
	
	
	/** 
	 * To create a new instance of Buyoff
	 * @return
	 */
	public Buyoff newBuyoffInstance() {
		return new BuyoffImpl();
	}
	
	/** 
	 * To create a new instance of ParametricDataCollection
	 * @return
	 */
	public ParametricDataCollection newDataCollectionInstance() {
		return new ParametricDataCollectionImpl();
	}

	/** 
	 * To create a new instance of PartDataCollection
	 * @return
	 */
	public PartDataCollection newComponentInstance() {
		return new PartDataCollectionImpl();
	}
	
	/** 
	 * To create a new instance of ToolDataCollection
	 * @return
	 */
	public ToolDataCollection newToolInstance() {
		return new ToolDataCollectionImpl();
	}
	
	/** 
	 * To create a new instance of ReferencedObject
	 * @return
	 */
	public ReferencedObject newRefObjectInstance() {
		return new ReferencedObjectImpl();
	}

	/**
	 * Returns the live list, so changes made through it bypass the added and removed tracking.
	 */
	public List getBuyoffList() {
		return this.buyoffList;
	}

	/**
	 * Replaces the current list only; the added, modified and removed lists are left as they are.
	 */
	public void setBuyoffList (List buyoffList) {
		this.buyoffList = buyoffList;
	}
	
	public List getDatColList() {
		return this.datColList;
	}
	public void setDatColList(List datColList) {
		this.datColList = datColList;
	}
	
	public List getPartsList() {
		return this.partsList;
	}
	
	public void setPartsList(List partsList) {
		this.partsList = partsList;
	}
	
	public List getToolsList() {
		return this.toolsList;
	}
	
	public void setToolsList(List toolsList) {
		this.toolsList = toolsList;
	}
	
	public List getRefObjectList() {
		return this.refObjectList;
	}
	
	public void setRefObjectList(List refObjectList) {
		this.refObjectList = refObjectList;
	}
	
	public void addMmObject(MultimediaObject mmObject) {
		// Goes through the inherited helper rather than a plain add, so any duplicate or null
		// handling it has applies to multimedia objects.
		addDTOToList(mmObject, this.mmObjectsList);
	}
	
	public List<MultimediaObject> getMmObjectsList() {
		return this.mmObjectsList;
	}
	
	public void removeAllTools() {	
		// The old live list is appended to removedTools, so anything removed earlier in this
		// instance stays in removedTools; a fresh list is then installed so later adds do not land
		// in the removed set.
		if (this.toolsList != null) {
			this.removedTools.addAll(this.toolsList);
		}
		this.toolsList = new ArrayList();
		// Tools added since the last load are discarded without being reported as removed
		// individually, because the whole former list is already reported in removedTools.
		this.addedTools = new ArrayList();		
	}
	
	public void removeAllComponents() {	
		// Same pattern as removeAllTools: the former parts are appended to removedParts,
		// keeping any parts removed one at a time before this call.
		if (this.partsList != null) {
			this.removedParts.addAll(this.partsList);
		}
		this.partsList = new ArrayList();
		this.addedParts = new ArrayList();		
	}
	
	public String getInstructionText() {
		return instructionText;
	}
	
	public void setInstructionText(String instructionText) {
		this.instructionText = instructionText;
	}

	/**
	 * Behaves exactly like setInstructionText in this class.
	 */
	public void changeInstructionText(String instructionText) {
		this.instructionText = instructionText;
	}
	
	public PartDataCollection getComponent(PartDataCollectionId partDataCollectionId){
		PartDataCollection returnComponent = null;
		if ((partDataCollectionId != null) && (partsList != null)) {
			Iterator i = partsList.iterator();
			PartDataCollection nextComponent = null;
			// The loop stops at the first match, so with duplicate ids the earliest component in
			// partsList is returned; null is returned when the id is null, the list is null, or
			// nothing matches.
			while ((i.hasNext()) && (returnComponent == null)) {
				nextComponent = (PartDataCollection)i.next(); 
				// Each stored component must have a non-null id, otherwise this call throws a
				// NullPointerException.
				if (nextComponent.getPartDataCollectionId().equals(partDataCollectionId)) {
					returnComponent = nextComponent;
				}
			}
		}
		return returnComponent;
	}
	
}
