/*
 * Keeps a list of HarmonicaStructure tunings that can be filtered by a substring of the name.
 * get(String) returns a new collection holding the matching entries in insertion order, and
 * getDefault takes the first one whose name contains "default". logError keeps names in a separate
 * list.
 */
package com.dalverio.harmap.harmonica;

import java.util.ArrayList;
import java.util.List;

public class TuningCollection {

    private List<HarmonicaStructure> catalogue = new ArrayList<HarmonicaStructure>();
    private List<String> error = new ArrayList<String>();

    /**
     * Returns this so adds can be chained.
     */
    public TuningCollection add(HarmonicaStructure pTuning) {
        catalogue.add(pTuning);
        return this;
    }

    public TuningCollection get(String pSubstring) {
        TuningCollection subCatalogue = new TuningCollection();

        for (HarmonicaStructure tuning : catalogue) {
            if (tuning.nameContains(pSubstring)) {
                subCatalogue.add(tuning);
            }
        }

        return subCatalogue;
    }

    public HarmonicaStructure getDefault() {
        // ArrayList.get throws IndexOutOfBoundsException when no tuning name contains "default".
        return this.get("default").get(0);
    }

    public Integer size() {
        return catalogue.size();
    }

    public HarmonicaStructure get(int i) {
        return catalogue.get(i);
    }

    public void logError(String name) {
        error.add(name);
    }

    /**
     * Appends each tuning of the other collection in order, printing its name to standard output.
     */
    public void add(TuningCollection pTuningCollection) {
        for (int i = 0; i < pTuningCollection.size(); i++) {
            System.out.println("add" + pTuningCollection.get(i).getName());
            this.add(pTuningCollection.get(i));
        }
    }
}
