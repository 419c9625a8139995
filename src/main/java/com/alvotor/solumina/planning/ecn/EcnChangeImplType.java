/*
 * Describes one implementation record as three strings: type, number and description. Each is read
 * by a get method and written by a change method.
 */
package com.alvotor.solumina.planning.ecn;

/**
 * Interface for Engineering Change Order Implementation classes
 */
public interface EcnChangeImplType {

		public String getImplementationType();

		public void changeImplementationType(String implementationType);
		

		public String getImplementationNo();

		public void changeImplementationNo(String implementationNo);
		
		public String getImplementationDesc();

		public void changeImplementationDesc(String implementationDesc);
}
