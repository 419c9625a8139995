/*
 * Presents a 3D model as a classified multimedia object by storing each named model attribute in a
 * numbered generic varchar slot inherited from the superclass. Every getter reads the same slot
 * its changer writes. The mapping is part number 1, part change 2, engineering revision 3, program
 * 5, model 6, operation number 7, work location 8, customer id 9, item type 10 and item subtype
 * 11; slot 4 is never touched here.
 */
package com.alvotor.solumina.multimedia;

public class ThreeDModelImpl extends ClassifiedMMObject implements ThreeDModel
{
    /**
     * Classification value that only the full constructor applies; the no-argument constructor
     * does not set any classification.
     */
    static final String DefaultClassification = "3D Models";

    /** Default constructor. */
    public ThreeDModelImpl()
    {
    }

    /**
     * Constructor that initializes all the fields of the 3D model.
     */    
    public ThreeDModelImpl(String partNumber, String partChange, String engineeringRevision, String program, String model,
            String operationNumber, String workLocation, String customerId, String itemType, String itemSubtype)
    {
        /* Set the classification */
        changeClassification(DefaultClassification);

        // Each argument is passed on unchanged to its slot with no checks, so the values read back
        // from the getters are exactly what the caller supplied here.
        changePartNumber(partNumber);
        changePartChange(partChange);
        changeEngineeringRevision(engineeringRevision);
        changeProgram(program);
        changeModel(model);
        changeOperationNumber(operationNumber);
        changeWorkLocation(workLocation);
        changeCustomerId(customerId);
        changeItemType(itemType);
        changeItemSubtype(itemSubtype);
    }

    public void changeCustomerId(String customerId)
    {
        changeFcfObjectClassVarchar9(customerId);
    }

    public void changeEngineeringRevision(String engineeringRevision)
    {
        changeFcfObjectClassVarchar3(engineeringRevision);
    }

    public void changeModel(String model)
    {
        changeFcfObjectClassVarchar6(model);
    }

    public void changeOperationNumber(String operationNumber)
    {
        changeFcfObjectClassVarchar7(operationNumber);
    }

    public void changePartChange(String partChange)
    {
        changeFcfObjectClassVarchar2(partChange);
    }

    public void changePartNumber(String partNumber)
    {
        changeFcfObjectClassVarchar1(partNumber);
    }

    public void changeProgram(String program)
    {
        changeFcfObjectClassVarchar5(program);
    }

    public void changeWorkLocation(String workLocation)
    {
        changeFcfObjectClassVarchar8(workLocation);
    }


    public void changeItemType(String itemType)
    {
        changeFcfObjectClassVarchar10(itemType);
    }

    public void changeItemSubtype(String itemSubtype)
    {
        changeFcfObjectClassVarchar11(itemSubtype);
    }


    /**
     * The slot numbers in these getters must match those in the changers above; if one side
     * changes without the other, values are written to one slot and read from another.
     */
    public String getCustomerId()
    {
        return getFcfObjectClassVarchar9();
    }

    public String getEngineeringRevision()
    {
        return getFcfObjectClassVarchar3();
    }

    public String getModel()
    {
        return getFcfObjectClassVarchar6();
    }

    public String getOperationNumber()
    {
        return getFcfObjectClassVarchar7();
    }

    public String getPartChange()
    {
        return getFcfObjectClassVarchar2();
    }

    public String getPartNumber()
    {
        return getFcfObjectClassVarchar1();
    }

    public String getProgram()
    {
        return getFcfObjectClassVarchar5();
    }

    public String getWorkLocation()
    {
        return getFcfObjectClassVarchar8();
    }


    public String getItemType()
    {
        return getFcfObjectClassVarchar10();
    }

    public String getItemSubtype()
    {
        return getFcfObjectClassVarchar11();
    }


}
