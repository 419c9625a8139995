/*
 * Holder whose only state is a DatColSpcDataId; every value of the record lives in that id object,
 * which getId returns and setId replaces.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;

public class DatColSpcData  implements Serializable 
{

    private DatColSpcDataId id;

    public DatColSpcData() 
    {
    }
	
    public DatColSpcData(DatColSpcDataId id) 
    {
        this.id = id;
    }

    public DatColSpcDataId getId() 
    {
        return this.id;
    }

    public void setId(DatColSpcDataId id) 
    {
        this.id = id;
    }

}
