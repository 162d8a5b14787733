package com.dalverio.harmap.internal;

public final class DomainObjectBuilder {


	/**
	 * @return Point d'entrée depuis lequel chaine on peut créer à la suite
	 * autant d'objets du domaine qu'on veut.
	 */
	public static DomainObjectBuilder aNew() {
		// Every call returns a new builder with no state of its own.
		return new DomainObjectBuilder();
	}

	/**
	 * Each factory method starts its own builder, so chained creations never share settings.
	 */
	public NoteNameDriverBuilder noteNameDriver() {
		return NoteNameDriverBuilder.create();
	}
	public HoleBuilder hole() {
		return HoleBuilder.create();
	}
	public MusicNoteBuilder musicNote() {
		return MusicNoteBuilder.create();
	}
	public PhysicalConfigBuilder physicalConfiguration() {
		return PhysicalConfigBuilder.create();
	}
	public DiatoBuilder diato() {
		return DiatoBuilder.create();
	}
	public StructureBuilder harmonicaStructure() {
		return StructureBuilder.create();
	}
	public GridBuilder grid() {
		return GridBuilder.create();
	}


}
