package com.dalverio.harmap.internal;

/**
 * Builder d'un trou : seul son point d'entrée est appelé.
 */
public class HoleBuilder {

	/**
	 * Only create() makes instances; the private constructor also blocks subclassing.
	 */
	private HoleBuilder() {
	}

	// Point d'entrée du builder
	protected static HoleBuilder create() {
		return new HoleBuilder();
	}
}
