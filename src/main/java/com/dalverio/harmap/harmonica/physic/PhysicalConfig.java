package com.dalverio.harmap.harmonica.physic;

import com.dalverio.harmap.harmonica.Bend;
import com.dalverio.harmap.harmonica.Hole;

/**
 * Physical configuration of a hole : which bends it plays, and how many.
 */
public interface PhysicalConfig {

	BendType getUnconventionalBendType();

	BendType getConventionalBendType();

	/**
	 * Bend type and count are asked per breath direction, for the hole passed in.
	 */
	BendType getDrawBendType(Hole pDiatoHole);

	BendType getBlowBendType(Hole pDiatoHole);

	Integer getDrawBendQuantity(Hole pDiatoHole);

	Integer getBlowBendQuantity(Hole pDiatoHole);

	Bend getDrawBend(Hole pDiatonicHole, Integer pRank);

	Bend getBlowBend(Hole pDiatonicHole, Integer pRank);
}
