package com.alvotor.solumina.type.impl;

import com.alvotor.solumina.type.IPlanChange;

import java.util.ArrayList;
import java.util.List;

/**
 * This class represents a java implementation of a PlanChange, which extends
 * the class PlanChange.  
 * 
 * It has methods to add the class, method, and argument runnables to this object.
 *
 */
public class PlanChangeJavaImpl extends PlanChange {

    /**
     * The four lists are parallel: index i of each describes the i-th runnable, so they must only
     * grow together through addRunnable.
     */
    private List classNames = new ArrayList();
    private List methodNames = new ArrayList();
    private List arguments = new ArrayList();
    private List argumentTypes = new ArrayList();
    
    /**
     * Creates an empty JavaImpl PlanChange object
     */
    public PlanChangeJavaImpl(){
        super();
        // The runner type tells the caller which runner executes this change. Every constructor
        // must set it because the base class leaves it null.
        super.setRunnerType("MULTIPLE_METHOD_RUNNER");
    }

    /**
     * Creates a JavaImpl PlanChange Object in which the parameter planChange
     * is copied to this planChange.
     * 
     * @param planChange  the planChange object to be copied
     */
    public PlanChangeJavaImpl(IPlanChange planChange){
        super(planChange);
        super.setRunnerType("MULTIPLE_METHOD_RUNNER");
    }
    
    /**
     * Adds the class, method, argument type, and arguments that are needed to run this particular java runnable
     * 
     * @param className           the fully qualified name of the class
     * @param methodName          the name of the method
     * @param argumentTypesArray  all the argument types in an array
     * @param argumentsArray      all the arguments in an array
     */
    public void addRunnable(String className, String methodName,
            Class[] argumentTypesArray, Object[] argumentsArray){
        this.classNames.add(className);
        this.methodNames.add(methodName);
        // The arrays are stored as given, so later changes to them by the caller show up here.
        this.argumentTypes.add(argumentTypesArray);
        this.arguments.add(argumentsArray);
    }
    
    /**
     * Gets the List of Arguments
     * 
     * @return List, the list of arguments
     */
    public List getArguments(){
        return arguments;
    }
    
    /**
     * Gets the List of Argument Types
     * 
     * @return List, the list of argument types
     */
    public List getArgumentTypes(){
        return argumentTypes;
    }
    
    /**
     * Gets the list of Java Class Names
     * 
     * @return List, the list of class names
     */
    public List getClassNames(){
        return classNames;
    }
    
    /**
     * Gets the List of Method Names
     * 
     * @return List, the list of method names
     */
    public List getMethodNames(){
        return methodNames;
    }
    
    /**
     * Checks to see if this PlanChangeJavaImpl object is empty
     * Object is empty if neither class name nor method name is set
     * 
     * @return boolean, true if it is empty
     */
    public boolean isEmpty(){
        // Only class and method names are checked; addRunnable keeps them in step, so in practice
        // this means no runnable was added.
        boolean hasClassNames = classNames.isEmpty() ? false : true;
        boolean hasMethodNames = methodNames.isEmpty() ? false : true;
        return !hasClassNames && !hasMethodNames;
    }
}
