/*
 * Models one harmonica hole: a blow note, a draw note and a PhysicalConfig. For each bend query
 * the hole passes itself to its config, which decides bend types, counts and the bends themselves.
 * Valve state is not kept as a flag; it is read from the config's class. Setting or toggling a
 * valve replaces the config object. Diato owns a list of these and calls transpose to shift both
 * notes together.
 */
package com.dalverio.harmap.harmonica;

import com.dalverio.harmap.harmonica.physic.BendType;
import com.dalverio.harmap.harmonica.physic.PhysicalConfig;
import com.dalverio.harmap.harmonica.physic.PhysicalConfigDefault;
import com.dalverio.harmap.harmonica.physic.PhysicalConfigWithValve;
import com.dalverio.harmap.solfege.MusicNote;

public class Hole {

	private PhysicalConfig config;
	private MusicNote blowNote;
	private MusicNote drawNote;
	
	public Hole(MusicNote pBlowNote, MusicNote pDrawNote, PhysicalConfig pPhysicalConfig) {
		this.blowNote = pBlowNote;
		this.drawNote = pDrawNote;
		this.config = pPhysicalConfig;
	}
	
	public void setValved(boolean valve) {
		if (valve) {
			this.config = new PhysicalConfigWithValve();	
		} else {
			this.config = new PhysicalConfigDefault();
		}
	}
	
	public boolean isValved() {
		// Valve state comes only from which config class is installed.
		return this.config instanceof PhysicalConfigWithValve;
	}
	
	public Integer getBlowBendQuantity() {
		return config.getBlowBendQuantity(this);
	}
	
	public BendType getBlowBendsType() {
		return config.getBlowBendType(this);
	}

	public MusicNote getBlowNote() {
		return blowNote;
	}
	
	public Integer getBlowNotePitch() {
		return blowNote.getPitch();
	}
	
	public Integer getDrawBendQuantity() {
		return config.getDrawBendQuantity(this);
	}
	
	public BendType getDrawBendsType() {
		return config.getDrawBendType(this);
	}
	
	public MusicNote getDrawNote() {
		return drawNote;
	}
	
	public Integer getDrawNotePitch() {
		return drawNote.getPitch();
	}
	
	public void setBlowNote(MusicNote pNote) {
		this.blowNote = pNote;
	}
		
	public void setDrawNote(MusicNote pNote) {
		this.drawNote = pNote;
	}
	
	protected void transpose(int pDelta) {
		this.blowNote = blowNote.transposeNote(pDelta);
		this.drawNote = drawNote.transposeNote(pDelta);
	}

	public Bend getDrawBend(Integer pRank) {
		return config.getDrawBend(this, pRank);
	}

	public Bend getBlowBend(Integer pRank) {
		return config.getBlowBend(this, pRank);
	}

	/**
	 * When blow and draw pitches are equal, the draw note is returned here and by getLowestNote.
	 */
	public MusicNote getHighestNote() {
		if (this.blowNote.getPitch()>this.drawNote.getPitch()) {
			return this.blowNote;
		} else {
			return this.drawNote;
		}
	}

	public MusicNote getLowestNote() {
		if (this.blowNote.getPitch()<this.drawNote.getPitch()) {
			return this.blowNote;
		} else {
			return this.drawNote;
		}
	}
	
	public SetOfNotes getNaturalAndConventional() {
		SetOfNotes availableNotes = new SetOfNotes();
		
		// check every note from lowest to highest
		MusicNote note = this.getLowestNote();
		// Walks upward with getNext from the lowest note and stops at the highest note or at a
		// null note. The highest is added after the loop, so equal blow and draw notes yield one
		// note.
		while ((note.isNotNull()) && (!note.equals(this.getHighestNote()))) {
			availableNotes.add(note);
			note = note.getNext();
		}
		// add highest note
		availableNotes.add(this.getHighestNote());
		
		return availableNotes;
	}

	public void toggleValved() {
		// Any config that is not PhysicalConfigDefault, including the valve one, becomes default.
		if (config instanceof PhysicalConfigDefault) {
			config = new PhysicalConfigWithValve();
		} else {
			config = new PhysicalConfigDefault();
		}
	}
	
}
