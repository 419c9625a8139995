package com.alvotor.solumina.planning.bom;

import com.alvotor.solumina.exception.SoluminaApplicationException;
import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.planning.item.Item;
import com.alvotor.solumina.planning.plan.Plan;

import java.util.List;

/**
 * Application-level operations on manufacturing BOMs, also called MBOMs.
 */
public interface BomApplication {
	
	// Begin MBOM methods
	void removeMBoms(Bom [] mboms) throws ValidationException, Exception;
	/**
	 * Saves all the given BOMs and returns a raw List; validation failures are raised as
	 * ValidationException.
	 */
	List saveMBoms(Bom[] mboms) throws ValidationException, SoluminaApplicationException;
	Bom [] findMBoms(BomId [] bomIdentifiers) throws Exception;
	// End MBOM methods 

	Item [] findMbomPart(Bom [] boms);
	/**
	 * Creates the MBOM header for the given id only when it is not already there.
	 */
	void checkExistanceAndCreateMBomHeader(BomId bomId, Plan plan);
	/**
	 * integerFlag is boxed, so callers may pass null as well as true or false.
	 */
	Object checkExistanceAndCreateUom(String uom, Boolean integerFlag);
	/**
	 * Converts the BOM type and subtype coming from the PLM system into Solumina BOM types.
	 */
	void transformationOfPlmBomTypeSubtypeToSolumnaBomTypeSubType( BomId bomId );
	public void setPhantomKitFlagValue(BomItem bomItem, String phantomKitFlag);
	
	public Item getPartInstance( Bom bom, BomItem bomItem, BomItemAlternate bomCompAlt );

	/**
	 * Looks up a single BOM by its BOM id.
	 */
	public Bom getBomObjectByBomId(String bomId);

	/**
	 * Returns a new, unsaved MBOM object for the given id.
	 */
	public Bom createEmptyMBom(BomId bomId);

	/**
	 * Completes an inbound BOM alteration: moves the BOM's workflow task to the last queue of its
	 * task type and marks the revision COMPLETE.
	 */
	public void completeBomAlteration(Bom bom);

}
