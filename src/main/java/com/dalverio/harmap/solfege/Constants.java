/*
 * Shared numeric constants for pitch and octave arithmetic.
 */
package com.dalverio.harmap.solfege;

final class Constants
{
	protected static final int CHROMATIQUE_SCALE_SIZE = 12 ;
	/**
	 * Adding 8 makes the octave division roll over at C: (4 + 8) / 12 = 1.
	 */
	protected static final int OFFSET_FROM_A0 = CHROMATIQUE_SCALE_SIZE - 4 ;

	// limits for keyboard purpose
	public static final Integer LOWEST_PITCH  = 21  ;
	public static final Integer HIGHEST_PITCH = 85  ;

	private Constants()
	{
		// Rien
	}
}
