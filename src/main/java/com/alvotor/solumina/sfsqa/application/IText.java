package com.alvotor.solumina.sfsqa.application;

import java.util.List;

public interface IText {

	/**
	 * lineLength sets the most characters allowed on each wrapped line.
	 */
	public List lineWrapper(
			String text,
			Number lineLength);

}
