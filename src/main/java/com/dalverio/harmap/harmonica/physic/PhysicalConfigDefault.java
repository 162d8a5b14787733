/*
 * Physical configuration whose unconventional bend type is OVERNOTE.
 */
package com.dalverio.harmap.harmonica.physic;

public class PhysicalConfigDefault extends AbstractPhysicalConfig {
	
	public PhysicalConfigDefault() {
		setUnconventionalBendType(BendType.OVERNOTE);
	}
}
