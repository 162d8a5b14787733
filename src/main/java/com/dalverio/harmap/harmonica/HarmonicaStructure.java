/*
 * Holds a named tuning pattern in three parallel arrays, indexed by hole: blow pitch offsets, draw
 * pitch offsets and valve flags. Diato reads these per hole to build its holes, and
 * TuningCollection filters structures by name through nameContains.
 */
package com.dalverio.harmap.harmonica;

public final class HarmonicaStructure { 

    private final String name;
    private final int[] deltaBlow;
    private final int[] deltaDraw;
    private final boolean[] valved;

    public HarmonicaStructure(String pName,
            int[] pPatternBlow,
            int[] pPatternDraw,
            boolean[] pValved) {
        this.name = pName;
        // The arrays are kept as passed, not copied. size comes from the blow array alone, so the
        // draw and valve arrays must be at least that long for the accessors and toString.
        this.deltaBlow = pPatternBlow;
        this.deltaDraw = pPatternDraw;
        this.valved = pValved;
    }

    public int getDeltaBlow(int pIndex) {
        return deltaBlow[pIndex];
    }

    public int getDeltaDraw(int pIndex) {
        return deltaDraw[pIndex];
    }

    public boolean isValved(int i) {
        return valved[i];
    }

    public int size() {
        return deltaBlow.length;
    }

    /**
     * Plain substring test on the name, used by TuningCollection.get to filter tunings.
     */
    public boolean nameContains(String pSubstring) {
        return this.name.contains(pSubstring);
    }

    public String getName() {
        return name;
    }

    /**
     * Writes the given title, then three rows: blow offsets, draw offsets, and valves as 1 or 0.
     * The first value of each row is unpadded and the rest are right-aligned in width 3, so
     * offsets 0, 4, 7 print as "0  4  7".
     */
    public String toString(String pName) {

        StringBuffer buffer = new StringBuffer();
        buffer.append(pName).append("\n");

        for (int i = 0; i < this.size(); i++) {
            buffer.append(formatter(this.getDeltaBlow(i), i));
        }
        buffer.append("\n");

        for (int i = 0; i < this.size(); i++) {
            buffer.append(formatter(this.getDeltaDraw(i), i));
        }
        
        buffer.append("\n");

        for (int i = 0; i < this.size(); i++) {
            buffer.append(formatter(this.isValved(i)?"1":"0", i));
        }
        buffer.append("\n");

        return buffer.toString();
    }

    @Override
    public String toString() {
        return toString(name);
    }

    private String formatter(Object pValue, int pIndex) {
        if (pIndex == 0) {
            return String.valueOf(pValue);
        } else {
            return String.format("%3s", String.valueOf(pValue));
        }
    }
}
