package com.alvotor.solumina.sfpl.application.impl;

/**
 * Holds only a mutable flag; callers read and write the public field directly.
 */
public class StandardOperationPackageImpl {

	/*
	 * Flag ("Y"/"N") telling whether standard operation errors are ignored.
	 */
	public String ignoreStdoperError = "N";

}
