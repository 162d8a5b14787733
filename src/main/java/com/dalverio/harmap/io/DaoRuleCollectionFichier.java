/*
 * Loads a catalogue of scales and chords from a UTF-8 text stream, which is either a given file or
 * the classpath resource "ScalesAndChords". load() first collects the trimmed lines that are not
 * blank and do not start with '#'. It then puts a RuleNull first and turns each collected line
 * into a named rule of integer indexes.
 */
package com.dalverio.harmap.io;

import com.dalverio.harmap.solfege.RuleCollection;
import com.dalverio.harmap.solfege.RuleDefault;
import com.dalverio.harmap.solfege.RuleNull;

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
 * DAO qui charge les accords et gammes depuis un fichier.
 */
public class DaoRuleCollectionFichier {
	
	/**
	 * Closed by the try-with-resources at the end of load(), so an instance reads its source once.
	 */
	private InputStream inputStream;
	
	public DaoRuleCollectionFichier(File pFile) throws FileNotFoundException {
		inputStream = new FileInputStream(pFile);
	}

    public DaoRuleCollectionFichier() {
        inputStream = this
              .getClass()
              .getClassLoader()
              .getResourceAsStream("ScalesAndChords");
	}
	
	public RuleCollection load() {
		RuleCollection catalogue = new RuleCollection();
		List<String> lignes = new ArrayList<String>();
        
       try (DataInputStream instream = new DataInputStream(inputStream)) {
  	     BufferedReader buffer = new BufferedReader(
  	    		 new InputStreamReader(instream, Charset.forName("UTF8")));

  	     // Creation d'un buffer et récupération de chaque ligne dans une collection.
  	     // Ignore les commentaire (#) et les lignes vides.
  	     String strLine;
  	     while ( (strLine = buffer.readLine()) != null) {
  		     // The trimmed line is known to be non-empty by this point, so substring(0, 1) always
  		     // has a character to take.
  		     if (!"".equals(strLine.trim()) && !"#".equals(strLine.trim().substring(0, 1))) 
  		    	 lignes.add(strLine.trim());
  	     } 

       } catch (IOException e) {
           System.err.println("Error: " + e.getMessage());
           System.out.println("Error: " + e.getMessage());
           throw new RuntimeException("Erreur survenue lors de la lecture du catalogue", e);
       }
       

       // Added before any parsed line, so the RuleNull comes first even when the file holds no
       // rule.
       catalogue.add(new RuleNull());
       for (int i = 0; i < lignes.size(); i++) {
    	   // Format d'une ligne : "nom : index1 index2 ..."
    	   String[] split = lignes.get(i).trim().split(":");
    	   // For "Major : 0 4 7", split[0] is "Major " and splitIndex is {"0","4","7"}. A line
    	   // without ':' throws ArrayIndexOutOfBoundsException here.
    	   String[] splitIndex = split[1].trim().split("\\s+");
    	   
    	   RuleDefault rule = new RuleDefault();
    	   rule.setName(split[0].trim());
    	   
    	   for ( String index : splitIndex ) {
    		   // A token that is not an integer throws NumberFormatException, which load() does
    		   // not catch.
    		   rule.add(Integer.valueOf(index));
    	   }
    	   
    	   catalogue.add(rule);
	   }
		
	
		return catalogue;
	}


}
