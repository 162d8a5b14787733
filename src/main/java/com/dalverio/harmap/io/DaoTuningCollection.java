package com.dalverio.harmap.io;

import com.dalverio.harmap.harmonica.TuningCollection;

import java.io.IOException;

/**
 * Interface qui charge les structures depuis un fichier ou une liste ...
 */
public interface DaoTuningCollection {
    
	/**
	 * Read failures reach the caller as an IOException.
	 */
	public TuningCollection load() throws IOException;
}
