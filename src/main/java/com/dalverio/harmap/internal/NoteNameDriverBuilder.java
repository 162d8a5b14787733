package com.dalverio.harmap.internal;

/**
 * Builder d'un pilote de noms de notes : seul son point d'entrée est appelé.
 */
public class NoteNameDriverBuilder {

	/**
	 * Instances come only from create(); nothing else can construct one.
	 */
	private NoteNameDriverBuilder() {
	}

	// Point d'entrée du builder
	protected static NoteNameDriverBuilder create() {
		return new NoteNameDriverBuilder();
	}
}
