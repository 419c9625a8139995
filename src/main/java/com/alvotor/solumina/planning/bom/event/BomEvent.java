/*
 * Carries an event source plus an ordered list of Bom objects gathered through the addBom
 * overloads, which listeners read back as an array from getBomList.
 */
package com.alvotor.solumina.planning.bom.event;

import com.alvotor.common.event.SoluminaApplicationEvent;
import com.alvotor.solumina.planning.bom.Bom;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class BomEvent extends SoluminaApplicationEvent {

	private static final long serialVersionUID = 1L;
	private List bomList;

    public BomEvent(Object source) {
        super(source);
        this.bomList = new ArrayList();
    }
    
    // Adds the elements in array order; a null array throws NullPointerException, while null
    // elements are stored as they are.
    public void addBom(Bom[] boms) {
        for (int i = 0; i < boms.length; i++) {
            this.addBom(boms[i]);
        }
    }

    public void addBom(Bom bom) {
        if (this.bomList == null) {
            this.bomList = new ArrayList();
        }
        this.bomList.add(bom);
    }

    public Bom[] getBomList() {
        return ((Bom[])bomList.toArray(new Bom[bomList.size()]));
    }
    
}
