package com.alvotor.common;

/**
 * Root of the constant classes of the framework. The product and feature constant classes
 * ({@link SoluminaConstants}, {@link IntraActionSoluminaConstants}) extend it, so constants put
 * here are reachable through each of them. It holds no constants of its own yet and is not meant
 * to be instantiated.
 */
public class FrameworkConstants {

	/**
	 * Protected so constant classes can extend it; not meant to be created.
	 */
	protected FrameworkConstants() {
	}
}
