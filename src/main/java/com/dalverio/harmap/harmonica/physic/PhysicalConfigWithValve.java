/*
 * Physical configuration whose unconventional bend type is VALVED.
 */
package com.dalverio.harmap.harmonica.physic;

public class PhysicalConfigWithValve extends AbstractPhysicalConfig {
	
	public PhysicalConfigWithValve() {
		setUnconventionalBendType(BendType.VALVED);
	}
}
