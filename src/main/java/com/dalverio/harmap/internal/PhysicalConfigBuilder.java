package com.dalverio.harmap.internal;

import com.dalverio.harmap.harmonica.physic.PhysicalConfig;
import com.dalverio.harmap.harmonica.physic.PhysicalConfigDefault;
import com.dalverio.harmap.harmonica.physic.PhysicalConfigWithValve;

/**
 * Cette classe permet de construire la configuration physique d'un trou,
 * par défaut sans valve.
 * 
 * Elle utilise le pattern builder.
 */
public class PhysicalConfigBuilder {
	private boolean valve = false;

	private PhysicalConfigBuilder() {
	}
	private PhysicalConfigBuilder(boolean pValve) {
		valve = pValve;
	}

	// Point d'entrée du builder, sur lequel on enchaîne les méthodes with...
	protected static PhysicalConfigBuilder create() {
		return new PhysicalConfigBuilder();
	}

	/**
	 * Returns a new builder rather than changing this one; discarding the result leaves the valve
	 * setting as it was.
	 */
	public PhysicalConfigBuilder withValve(boolean pValve) {
		return new PhysicalConfigBuilder(pValve);
	}

	/**
	 * @return  Une configuration, avec ou sans valve
	 */
	public PhysicalConfig build() {
		// The flag only chooses between the two implementations; nothing else is configured.
		return valve ? new PhysicalConfigWithValve() : new PhysicalConfigDefault();
	}
}
