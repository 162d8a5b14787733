/*
 * Loads harmonica tunings from a UTF-8 text stream, which is either a given file or the classpath
 * resource "AlteredStates". load() first keeps the trimmed lines that are not blank and do not
 * start with '#'. It then reads those lines four at a time: name, blow intervals, draw intervals
 * and valve flags. Each group becomes a HarmonicaStructure, unless its three arrays differ in
 * length, in which case only its name is logged on the catalogue.
 */
package com.dalverio.harmap.io;

import com.dalverio.harmap.harmonica.HarmonicaStructure;
import com.dalverio.harmap.harmonica.TuningCollection;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * Implement pour charger les altered tunings (Structures) depuis un fichier ...
 */
public final class DaoTuningCollectionFichier implements DaoTuningCollection {
	
	/**
	 * Closed by the try-with-resources at the end of load(), so an instance reads its source once.
	 */
	private InputStream inputStream;

	public DaoTuningCollectionFichier(File pFile) throws FileNotFoundException {
		inputStream = new FileInputStream(pFile);
	}

    public DaoTuningCollectionFichier() {
        inputStream = this
              .getClass()
              .getClassLoader()
              .getResourceAsStream("AlteredStates");
	}
	
	@Override
	public TuningCollection load() {
		TuningCollection catalogue = new TuningCollection();
		List<String> lignes = new ArrayList<String>();
				
		// Index of the name line of the current group; it advances by 4 after each group.
		int i = 0;
        
		try (DataInputStream instream = new DataInputStream(inputStream)) {
			BufferedReader buffer = new BufferedReader(
					new InputStreamReader(instream, Charset.forName("UTF8")));

			// Creation d'un buffer et récupération de chaque ligne dans une collection.
			// Ignore les commentaire (#) et les lignes vides.
			String strLine;
			while ( (strLine = buffer.readLine()) != null) {
				if (!"".equals(strLine.trim()) && !strLine.trim().startsWith("#")) 
					lignes.add(strLine.trim());
			} 

		} catch (IOException e) {
			System.err.println("Error: " + e.getMessage());
			System.out.println("Error: " + e.getMessage());
			throw new RuntimeException("Erreur survenue lors de la lecture du catalogue", e);
		}


		// Création d'une structure à partie de la lecture d'une chaine de 4 lignes
		while ( i < lignes.size()) {
			String name  = lignes.get(i);
			int[] blow  = arrayStringToArrayInt(lignes.get(i+1).split("\\s+") );
			int[] draw  = arrayStringToArrayInt(lignes.get(i+2).split("\\s+") );
			boolean[] valve = arrayStringToArrayBool(lignes.get(i+3).split("\\s+") );
			
			// With 10 blow values, 10 draw values and 9 valve flags, the group is not added and
			// only its name is logged.
			if ( blow.length != draw.length || blow.length != valve.length ) {
				catalogue.logError(name);
			} else {
				catalogue.add( new HarmonicaStructure(name, blow, draw, valve) );
			}
			
			i = i+4;
		}

		return catalogue;
	}

	private static boolean[] arrayStringToArrayBool(String[] split) {
		boolean[] retour = new boolean[split.length];
		for (int i = 0; i < split.length; i++) {
			// Only the token "1" gives true; "0" or any other token gives false.
			retour[i] = split[i].equals("1");
		}
		return retour;
	}

	private static int[] arrayStringToArrayInt(String[] split) {
		int[] retour = new int[split.length];
		for (int i = 0; i < split.length; i++) {
			// A non-numeric token throws NumberFormatException. The lines are already trimmed, so
			// split gives no empty leading token.
			retour[i] = Integer.valueOf(split[i]);
		}
		return retour;
	}

}
