package com.dalverio.harmap.harmonica.physic;

/**
 * Sens du souffle : soufflé ou aspiré.
 */
public enum BreathDirection {
	/**
	 * Only two values. Cell tests each of them explicitly.
	 */
	BLOW, DRAW
}
